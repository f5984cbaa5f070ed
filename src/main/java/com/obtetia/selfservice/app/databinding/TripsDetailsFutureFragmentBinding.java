/*
 * Gives typed access to the upcoming-trip layout: ten views or nested section bindings, plus
 * fourteen nullable bound values, each with a getter. The setters are abstract, so the subclass
 * can track a dirty bit per value and rebind only the affected views. The inflate overloads build
 * the trips_details_future_fragment layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view of that layout that is already inflated. Overloads without a component use
 * DataBindingUtil's default component.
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
 * An upcoming trip's details: map, header, will-call block, vehicle card, locations, specifics, payment and the actions.
 */
public abstract class TripsDetailsFutureFragmentBinding extends ViewDataBinding {
  /**
   * Shown only when mIsBookingAllowed is true, and disabled while mIsLoading is true.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton bookAgainButton;

  /**
   * Labelled with mAgencyPhone and visible whenever that phone is non-null, even if it is empty.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton callAgencyButton;

  /**
   * Also labelled with mAgencyPhone, but its visibility follows only mIsWillCall, so it can appear
   * with null text.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton callAgencyButtonWillcall;

  /**
   * Visible only when mCancellable is true, and disabled while loading.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelTripButton;

  /**
   * Found by id and exposed; no bound value writes to it.
   */
  @NonNull
  public final android.widget.TextView header;

  /**
   * Receives the trip in the subclass's pass and then runs its own bindings.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding locationsSection;

  /**
   * Exposed for callers; nothing in this binding writes to the map.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView map;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding paymentSection;

  /**
   * Visible only while mIsLoading unboxes to true.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding specificsSection;

  /**
   * Written as text to a TextView in the vehicle area; its visibility is not tied to any bound
   * value.
   */
  @Bindable
  @Nullable
  protected java.lang.CharSequence mContactAgencyTextStr;

  @Bindable
  @Nullable
  protected java.lang.Boolean mIsBookingAllowed;

  /**
   * Shows or hides the container that holds the driver name, vehicle id, provider and contact
   * text.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mIsVehicleCardVisible;

  /**
   * Sets the driver-name text, while mIsDriverInfoVisible separately controls whether that same
   * view is shown.
   */
  @Bindable
  @Nullable
  protected java.lang.String mDriverName;

  @Bindable
  @Nullable
  protected java.lang.String mVehiclePublicId;

  @Bindable
  @Nullable
  protected java.lang.String mTransportationProvider;

  /**
   * Hides only the driver-name line; the vehicle id and provider stay visible while the card is
   * visible.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mIsDriverInfoVisible;

  /**
   * While true, the progress bar is shown and the cancel and Book Again buttons are disabled; the
   * two call buttons are not affected.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mIsLoading;

  /**
   * Passed unchanged to the three section bindings rather than rendered here.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.DetailedTripFormatted mTrip;

  @Bindable
  @Nullable
  protected java.lang.String mDate;

  @Bindable
  @Nullable
  protected java.lang.Boolean mCancellable;

  /**
   * The one value that labels both call buttons.
   */
  @Bindable
  @Nullable
  protected java.lang.String mAgencyPhone;

  /**
   * Controls the visibility of both the explanation text and the will-call call button.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mIsWillCall;

  /**
   * The text of the explanation view whose visibility mIsWillCall controls.
   */
  @Bindable
  @Nullable
  protected java.lang.CharSequence mCallAgencyExplanation;

  /**
   * Receives views the subclass has already cast from its mapped array; the local field count is
   * passed through to ViewDataBinding.
   */
  protected TripsDetailsFutureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton bookAgainButton,
      com.google.android.material.button.MaterialButton callAgencyButton,
      com.google.android.material.button.MaterialButton callAgencyButtonWillcall,
      com.google.android.material.button.MaterialButton cancelTripButton,
      android.widget.TextView header,
      com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding locationsSection,
      com.google.android.gms.maps.MapView map,
      com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding paymentSection,
      android.widget.ProgressBar progressBar,
      com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding specificsSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAgainButton = bookAgainButton;
    this.callAgencyButton = callAgencyButton;
    this.callAgencyButtonWillcall = callAgencyButtonWillcall;
    this.cancelTripButton = cancelTripButton;
    this.header = header;
    this.locationsSection = locationsSection;
    this.map = map;
    this.paymentSection = paymentSection;
    this.progressBar = progressBar;
    this.specificsSection = specificsSection;
  }

  /**
   * Abstract so that the subclass can record a dirty bit; the getter returns the last stored
   * value, null until set.
   */
  public abstract void setContactAgencyTextStr(@Nullable java.lang.CharSequence contactAgencyTextStr);

  @Nullable
  public java.lang.CharSequence getContactAgencyTextStr() {
    return mContactAgencyTextStr;
  }

  public abstract void setIsBookingAllowed(@Nullable java.lang.Boolean isBookingAllowed);

  @Nullable
  public java.lang.Boolean getIsBookingAllowed() {
    return mIsBookingAllowed;
  }

  public abstract void setIsVehicleCardVisible(@Nullable java.lang.Boolean isVehicleCardVisible);

  @Nullable
  public java.lang.Boolean getIsVehicleCardVisible() {
    return mIsVehicleCardVisible;
  }

  public abstract void setDriverName(@Nullable java.lang.String driverName);

  @Nullable
  public java.lang.String getDriverName() {
    return mDriverName;
  }

  public abstract void setVehiclePublicId(@Nullable java.lang.String vehiclePublicId);

  @Nullable
  public java.lang.String getVehiclePublicId() {
    return mVehiclePublicId;
  }

  public abstract void setTransportationProvider(@Nullable java.lang.String transportationProvider);

  @Nullable
  public java.lang.String getTransportationProvider() {
    return mTransportationProvider;
  }

  public abstract void setIsDriverInfoVisible(@Nullable java.lang.Boolean isDriverInfoVisible);

  @Nullable
  public java.lang.Boolean getIsDriverInfoVisible() {
    return mIsDriverInfoVisible;
  }

  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    return mIsLoading;
  }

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

  public abstract void setCancellable(@Nullable java.lang.Boolean cancellable);

  @Nullable
  public java.lang.Boolean getCancellable() {
    return mCancellable;
  }

  public abstract void setAgencyPhone(@Nullable java.lang.String agencyPhone);

  @Nullable
  public java.lang.String getAgencyPhone() {
    return mAgencyPhone;
  }

  public abstract void setIsWillCall(@Nullable java.lang.Boolean isWillCall);

  @Nullable
  public java.lang.Boolean getIsWillCall() {
    return mIsWillCall;
  }

  public abstract void setCallAgencyExplanation(@Nullable java.lang.CharSequence callAgencyExplanation);

  @Nullable
  public java.lang.CharSequence getCallAgencyExplanation() {
    return mCallAgencyExplanation;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TripsDetailsFutureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsDetailsFutureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsDetailsFutureFragmentBinding>inflateInternal(inflater, R.layout.trips_details_future_fragment, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static TripsDetailsFutureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsDetailsFutureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripsDetailsFutureFragmentBinding>inflateInternal(inflater, R.layout.trips_details_future_fragment, null, false, component);
  }

  /**
   * The view must be the root of a trips_details_future_fragment layout; the result is cast to
   * this type.
   */
  public static TripsDetailsFutureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsDetailsFutureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripsDetailsFutureFragmentBinding)bind(component, view, R.layout.trips_details_future_fragment);
  }
}
