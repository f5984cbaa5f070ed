/*
 * Gives typed access to the cancelled-trip layout: six views or nested section bindings, plus five
 * nullable bound values, each with a getter. The setters are abstract, so the concrete subclass
 * can mark each value dirty and schedule a rebind. The static inflate overloads build the
 * trips_details_canceled_fragment layout through ViewDataBinding.inflateInternal. The bind
 * overloads attach a binding to a view of that layout that is already inflated. Overloads that
 * take no component pass DataBindingUtil's default component.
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
 * A cancelled trip's details: map, the no-charge note, locations, specifics, payment and Book Again.
 */
public abstract class TripsDetailsCanceledFragmentBinding extends ViewDataBinding {
  /**
   * The subclass shows this button only when mIsBookingAllowed unboxes to true, and disables it
   * while mIsLoading is true.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton bookAgainButton;

  /**
   * Child binding of an included layout; the subclass hands it the trip and runs its bindings
   * within its own pass.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding locationsSection;

  /**
   * Nothing in this binding writes to the map; it is only exposed for callers.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView map;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding paymentSection;

  /**
   * Visible only while mIsLoading unboxes to true, otherwise GONE.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding specificsSection;

  /**
   * Not rendered here directly; the subclass passes the same object to the locations, specifics
   * and payment sections.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.DetailedTripFormatted mTrip;

  @Bindable
  @Nullable
  protected java.lang.String mDate;

  /**
   * Shown verbatim in a TextView with no formatting applied, so the caller supplies the final
   * text.
   */
  @Bindable
  @Nullable
  protected java.lang.String mZeroMoney;

  /**
   * A null value counts as false when the subclass unboxes it.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mIsLoading;

  @Bindable
  @Nullable
  protected java.lang.Boolean mIsBookingAllowed;

  /**
   * Receives the views the subclass already pulled out of its mapped binding array; the local
   * field count goes to ViewDataBinding unchanged.
   */
  protected TripsDetailsCanceledFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton bookAgainButton,
      com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding locationsSection,
      com.google.android.gms.maps.MapView map,
      com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding paymentSection,
      android.widget.ProgressBar progressBar,
      com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding specificsSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAgainButton = bookAgainButton;
    this.locationsSection = locationsSection;
    this.map = map;
    this.paymentSection = paymentSection;
    this.progressBar = progressBar;
    this.specificsSection = specificsSection;
  }

  /**
   * Abstract so that the subclass can record a dirty bit and request a rebind; the getter only
   * returns the last stored value, null until set.
   */
  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.DetailedTripFormatted getTrip() {
    return mTrip;
  }

  public abstract void setDate(@Nullable java.lang.String date);

  @Nullable
  public java.lang.String getDate() {
    return mDate;
  }

  public abstract void setZeroMoney(@Nullable java.lang.String zeroMoney);

  @Nullable
  public java.lang.String getZeroMoney() {
    return mZeroMoney;
  }

  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsBookingAllowed(@Nullable java.lang.Boolean isBookingAllowed);

  @Nullable
  public java.lang.Boolean getIsBookingAllowed() {
    return mIsBookingAllowed;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TripsDetailsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsDetailsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsDetailsCanceledFragmentBinding>inflateInternal(inflater, R.layout.trips_details_canceled_fragment, root, attachToRoot, component);
  }

  /**
   * Always inflates detached: it passes a null parent and false for attachToRoot.
   */
  @NonNull
  public static TripsDetailsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsDetailsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripsDetailsCanceledFragmentBinding>inflateInternal(inflater, R.layout.trips_details_canceled_fragment, null, false, component);
  }

  /**
   * The view must be the root of a trips_details_canceled_fragment layout; the result is cast to
   * this type.
   */
  public static TripsDetailsCanceledFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsDetailsCanceledFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripsDetailsCanceledFragmentBinding)bind(component, view, R.layout.trips_details_canceled_fragment);
  }
}
