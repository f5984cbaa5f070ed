/*
 * Exposes the cancel screen's four views and two bindable values, date and isLoading, to the code
 * that shows it. The getters read the protected fields. The setters are abstract, so each concrete
 * binding decides how storing a value updates the views. Creation follows the usual pair: inflate
 * for a new tree, and bind for one that already exists, both tied to canceling_trips_fragment.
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
 * The cancel screen: the trips' date, the same-day trips to select, and the confirm button that
 * the loading state disables while its progress bar shows.
 */
public abstract class CancelingTripsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton confirmCancelButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * MKLoader comes from the mkloader library rather than the Android framework.
   */
  @NonNull
  public final com.tuyenmonkey.mkloader.MKLoader progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView trips;

  @Bindable
  @Nullable
  protected String mDate;

  /**
   * A boxed Boolean that can be null. Code that unboxes getIsLoading directly would throw a
   * NullPointerException on null.
   */
  @Bindable
  @Nullable
  protected Boolean mIsLoading;

  protected CancelingTripsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton confirmCancelButton,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.tuyenmonkey.mkloader.MKLoader progressBar,
      androidx.recyclerview.widget.RecyclerView trips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCancelButton = confirmCancelButton;
    this.container = container;
    this.progressBar = progressBar;
    this.trips = trips;
  }

  /** Nothing of this layout is observed (the Impl has no local fields). */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no change in an observed field starts a rebind from this class.
    return false;
  }

  /**
   * Implementations must write mDate, because getDate reads only that field.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    // Null until an implementation of setDate assigns it.
    return mDate;
  }

  /**
   * Same rule as setDate: the value must land in mIsLoading for getIsLoading to see it.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static CancelingTripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's root and attach choice through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelingTripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload arrives here or at the one below, with
    // R.layout.canceling_trips_fragment fixed.
    return ViewDataBinding.<CancelingTripsFragmentBinding>inflateInternal(inflater, R.layout.canceling_trips_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CancelingTripsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelingTripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached, so the caller adds the root view to its container, for instance by
    // returning it from a fragment's onCreateView.
    return ViewDataBinding.<CancelingTripsFragmentBinding>inflateInternal(inflater, R.layout.canceling_trips_fragment, null, false, component);
  }

  public static CancelingTripsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelingTripsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of canceling_trips_fragment.
    return (CancelingTripsFragmentBinding)bind(component, view, R.layout.canceling_trips_fragment);
  }
}
