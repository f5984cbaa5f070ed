/*
 * Holds the two views of the agency_selector layout and offers the ways to get a binding for it:
 * inflating the layout anew, or wrapping a view tree that is already inflated. Every overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.agency_selector. The concrete
 * subclass then fills the two final view fields through the protected constructor.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * The agency card included by the login and reset-password screens. selectedAgency is the
 * clickable card and agencyName shows the chosen agency.
 */
public abstract class AgencySelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView agencyName;

  @NonNull
  public final LinearLayout selectedAgency;

  /**
   * Subclasses pass in the views they located. The fields are final, so the card and label cannot
   * be replaced once the binding exists.
   */
  protected AgencySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agencyName, LinearLayout selectedAgency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyName = agencyName;
    this.selectedAgency = selectedAgency;
  }

  @NonNull
  public static AgencySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgencySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgencySelectorBinding>inflateInternal(inflater, R.layout.agency_selector, root, attachToRoot, component);
  }

  @NonNull
  public static AgencySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgencySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<AgencySelectorBinding>inflateInternal(inflater, R.layout.agency_selector, null, false, component);
  }

  public static AgencySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgencySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist. The cast expects the view to come from agency_selector.
    return (AgencySelectorBinding)bind(component, view, R.layout.agency_selector);
  }
}
