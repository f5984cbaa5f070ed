/*
 * Declares the binding type for the trips_details_past_fragment layout. Final fields hold the
 * views and four nested bindings, which a subclass constructor hands in, and @Bindable fields hold
 * the values the layout shows. Setters are abstract, so storing a value and refreshing the views
 * is left to the subclass. Getters just return the stored field, which is null until set. Static
 * inflate and bind methods create an instance through ViewDataBinding, either with the default
 * binding component or one passed in.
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
 * A past trip's details: map, header, no-show block, rating, locations, specifics, payment and the actions.
 */
public abstract class TripsDetailsPastFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and stays fixed for the binding's
   * lifetime; the subclass resolves it from the inflated layout.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton bookAgainButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton callAgencyButton;

  @NonNull
  public final android.widget.TextView header;

  /**
   * This is a nested binding, not a view: the nested layout's own views and values are reached
   * through this object.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding locationsSection;

  @NonNull
  public final com.google.android.gms.maps.MapView map;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding paymentSection;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemStarsBinding ratingStars;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding specificsSection;

  @NonNull
  public final com.google.android.material.button.MaterialButton tripRatingButton;

  /**
   * When the subclass applies a null Boolean, safeUnbox reads it as false, so an unset flag hides
   * whatever it controls.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mIsBookingAllowed;

  @Bindable
  @Nullable
  protected java.lang.Boolean mIsLoading;

  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.DetailedTripFormatted mTrip;

  @Bindable
  @Nullable
  protected java.lang.String mDate;

  @Bindable
  @Nullable
  protected java.lang.Boolean mIsNoShow;

  @Bindable
  @Nullable
  protected java.lang.CharSequence mNoShowExplanationStr;

  @Bindable
  @Nullable
  protected java.lang.CharSequence mContactAgencyTextNoShow;

  @Bindable
  @Nullable
  protected java.lang.String mAgencyPhone;

  @Bindable
  @Nullable
  protected java.lang.Boolean mIsRatingEnabled;

  /**
   * The subclass passes views it has already located in the inflated hierarchy, and
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected TripsDetailsPastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton bookAgainButton,
      com.google.android.material.button.MaterialButton callAgencyButton,
      android.widget.TextView header,
      com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding locationsSection,
      com.google.android.gms.maps.MapView map,
      com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding paymentSection,
      android.widget.ProgressBar progressBar,
      com.obtetia.selfservice.app.databinding.ItemStarsBinding ratingStars,
      com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding specificsSection,
      com.google.android.material.button.MaterialButton tripRatingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAgainButton = bookAgainButton;
    this.callAgencyButton = callAgencyButton;
    this.header = header;
    this.locationsSection = locationsSection;
    this.map = map;
    this.paymentSection = paymentSection;
    this.progressBar = progressBar;
    this.ratingStars = ratingStars;
    this.specificsSection = specificsSection;
    this.tripRatingButton = tripRatingButton;
  }

  /**
   * The subclass stores the value, marks it changed and schedules a rebind, so the views update on
   * the next binding pass rather than inside this call.
   */
  public abstract void setIsBookingAllowed(@Nullable java.lang.Boolean isBookingAllowed);

  /**
   * Returns the last value given to the setter, or null if none was set.
   */
  @Nullable
  public java.lang.Boolean getIsBookingAllowed() {
    return mIsBookingAllowed;
  }

  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * The subclass forwards this same trip object to the locations, specifics and payment sections.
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

  public abstract void setIsNoShow(@Nullable java.lang.Boolean isNoShow);

  @Nullable
  public java.lang.Boolean getIsNoShow() {
    return mIsNoShow;
  }

  public abstract void setNoShowExplanationStr(@Nullable java.lang.CharSequence noShowExplanationStr);

  @Nullable
  public java.lang.CharSequence getNoShowExplanationStr() {
    return mNoShowExplanationStr;
  }

  public abstract void setContactAgencyTextNoShow(@Nullable java.lang.CharSequence contactAgencyTextNoShow);

  @Nullable
  public java.lang.CharSequence getContactAgencyTextNoShow() {
    return mContactAgencyTextNoShow;
  }

  public abstract void setAgencyPhone(@Nullable java.lang.String agencyPhone);

  @Nullable
  public java.lang.String getAgencyPhone() {
    return mAgencyPhone;
  }

  public abstract void setIsRatingEnabled(@Nullable java.lang.Boolean isRatingEnabled);

  @Nullable
  public java.lang.Boolean getIsRatingEnabled() {
    return mIsRatingEnabled;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TripsDetailsPastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.trips_details_past_fragment through inflateInternal and returns the binding
   * tied to the new root view.
   */
  @NonNull
  @Deprecated
  public static TripsDetailsPastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsDetailsPastFragmentBinding>inflateInternal(inflater, R.layout.trips_details_past_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent layout parameters.
   */
  @NonNull
  public static TripsDetailsPastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsDetailsPastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripsDetailsPastFragmentBinding>inflateInternal(inflater, R.layout.trips_details_past_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of this layout.
   */
  public static TripsDetailsPastFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsDetailsPastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows the result to
    // this type.
    return (TripsDetailsPastFragmentBinding)bind(component, view, R.layout.trips_details_past_fragment);
  }
}
