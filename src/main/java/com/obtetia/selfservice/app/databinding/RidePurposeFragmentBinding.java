/*
 * Base type for the ride_purpose_fragment binding. It holds the screen's views, including the
 * included drill-in button binding, and two bindable Boolean flags whose setters the subclass
 * implements to mark a dirty bit and request a rebind. Every static inflate and bind overload ends
 * in ViewDataBinding with R.layout.ride_purpose_fragment, using DataBindingUtil's default
 * component when none is given.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binding of the ride purpose screen: the purpose drill-in button, its help text, and the next or update
 * button (isUpdateChanges picks which) with the loader.
 */
public abstract class RidePurposeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView expandButton;

  @NonNull
  public final android.widget.TextView instructionText;

  @NonNull
  public final com.google.android.material.button.MaterialButton nextButton;

  @NonNull
  public final com.tuyenmonkey.mkloader.MKLoader progressBar;

  @NonNull
  public final android.widget.TextView purposeHelp;

  /**
   * This is the included drill_in_button binding; the subclass sets its label and text on a full
   * invalidate.
   */
  @NonNull
  public final DrillInButtonBinding purposeSelectButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton updateButton;

  /**
   * Null is allowed; the subclass reads null as false, which shows nextButton and hides
   * updateButton.
   */
  @Bindable
  @Nullable
  protected Boolean mIsUpdateChanges;

  /**
   * Null reads as false in the subclass, which hides the loader.
   */
  @Bindable
  @Nullable
  protected Boolean mIsLoading;

  protected RidePurposeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView expandButton,
      android.widget.TextView instructionText,
      com.google.android.material.button.MaterialButton nextButton,
      com.tuyenmonkey.mkloader.MKLoader progressBar,
      android.widget.TextView purposeHelp,
      DrillInButtonBinding purposeSelectButton,
      com.google.android.material.button.MaterialButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = expandButton;
    this.instructionText = instructionText;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.purposeHelp = purposeHelp;
    this.purposeSelectButton = purposeSelectButton;
    this.updateButton = updateButton;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setIsUpdateChanges(@Nullable Boolean isUpdateChanges);

  @Nullable
  public Boolean getIsUpdateChanges() {
    return mIsUpdateChanges;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x4 and requests a rebind.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static RidePurposeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidePurposeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<RidePurposeFragmentBinding>inflateInternal(inflater, R.layout.ride_purpose_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RidePurposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidePurposeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view comes back unattached.
    return ViewDataBinding.<RidePurposeFragmentBinding>inflateInternal(inflater, R.layout.ride_purpose_fragment, null, false, component);
  }

  public static RidePurposeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RidePurposeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from ride_purpose_fragment instead of inflating a new one.
    return (RidePurposeFragmentBinding)bind(component, view, R.layout.ride_purpose_fragment);
  }
}
