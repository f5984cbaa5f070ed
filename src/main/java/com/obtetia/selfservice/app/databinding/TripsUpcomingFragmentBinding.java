/*
 * Declares the binding type for the trips_upcoming_fragment layout. Final fields hold its views
 * and five nested bindings, and five @Bindable fields hold the values the layout shows. Setters
 * are abstract, so storing a value and refreshing the views is left to a subclass. Getters return
 * the stored field, which is null until set. Static inflate and bind methods create an instance
 * through ViewDataBinding with the default or a given binding component.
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
 * The Upcoming tab: the next trip (normal or will-call), the later trips and the no-trip message.
 */
public abstract class TripsUpcomingFragmentBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor from a value the subclass located in the inflated
   * layout.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton agencyPhoneWillCallButton;

  @NonNull
  public final android.widget.TextView futureHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView futureTrips;

  @NonNull
  public final android.widget.TextView instructionNoTrip;

  /**
   * This and mapButtonWillcall are two distinct instances of the same binding type, so updating
   * one does not touch the other.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.MapViewButtonBinding mapButtonLayout;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.MapViewButtonBinding mapButtonWillcall;

  /**
   * These fields are binding objects rather than views: each nested layout's own views are reached
   * through them.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.NextTripDetailsBinding nextTripDetails;

  @NonNull
  public final android.widget.LinearLayout nextTripSection;

  @NonNull
  public final android.widget.TextView shareTripLink;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemTripNextBinding tripDetailsButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView tripsScrollView;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemNextTripWillcallBinding willCallTripDetailsButton;

  /**
   * These are nullable wrapper types, so each value stays null until its setter is called.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mNoTrip;

  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.NextTripFormatted mNextTrip;

  @Bindable
  @Nullable
  protected java.lang.String mNextTripDate;

  @Bindable
  @Nullable
  protected java.lang.CharSequence mCallAgencyExplanation;

  @Bindable
  @Nullable
  protected java.lang.String mAgencyPhoneNumber;

  /**
   * The arguments arrive in the order listed and are stored unchanged, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected TripsUpcomingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton agencyPhoneWillCallButton,
      android.widget.TextView futureHeader,
      androidx.recyclerview.widget.RecyclerView futureTrips,
      android.widget.TextView instructionNoTrip,
      com.obtetia.selfservice.app.databinding.MapViewButtonBinding mapButtonLayout,
      com.obtetia.selfservice.app.databinding.MapViewButtonBinding mapButtonWillcall,
      com.obtetia.selfservice.app.databinding.NextTripDetailsBinding nextTripDetails,
      android.widget.LinearLayout nextTripSection,
      android.widget.TextView shareTripLink,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.obtetia.selfservice.app.databinding.ItemTripNextBinding tripDetailsButton,
      androidx.core.widget.NestedScrollView tripsScrollView,
      com.obtetia.selfservice.app.databinding.ItemNextTripWillcallBinding willCallTripDetailsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyPhoneWillCallButton = agencyPhoneWillCallButton;
    this.futureHeader = futureHeader;
    this.futureTrips = futureTrips;
    this.instructionNoTrip = instructionNoTrip;
    this.mapButtonLayout = mapButtonLayout;
    this.mapButtonWillcall = mapButtonWillcall;
    this.nextTripDetails = nextTripDetails;
    this.nextTripSection = nextTripSection;
    this.shareTripLink = shareTripLink;
    this.swipeRefresh = swipeRefresh;
    this.tripDetailsButton = tripDetailsButton;
    this.tripsScrollView = tripsScrollView;
    this.willCallTripDetailsButton = willCallTripDetailsButton;
  }

  /**
   * The setter is abstract, so when the value is stored and how the views react depend on the
   * subclass; the getter below sees only what that subclass writes to mNoTrip.
   */
  public abstract void setNoTrip(@Nullable java.lang.Boolean noTrip);

  @Nullable
  public java.lang.Boolean getNoTrip() {
    return mNoTrip;
  }

  public abstract void setNextTrip(@Nullable com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip);

  @Nullable
  public com.obtetia.selfservice.app.utils.NextTripFormatted getNextTrip() {
    return mNextTrip;
  }

  public abstract void setNextTripDate(@Nullable java.lang.String nextTripDate);

  @Nullable
  public java.lang.String getNextTripDate() {
    return mNextTripDate;
  }

  /**
   * Takes a CharSequence, so styled text can be passed as well as a plain String.
   */
  public abstract void setCallAgencyExplanation(@Nullable java.lang.CharSequence callAgencyExplanation);

  @Nullable
  public java.lang.CharSequence getCallAgencyExplanation() {
    return mCallAgencyExplanation;
  }

  public abstract void setAgencyPhoneNumber(@Nullable java.lang.String agencyPhoneNumber);

  @Nullable
  public java.lang.String getAgencyPhoneNumber() {
    return mAgencyPhoneNumber;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static TripsUpcomingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.trips_upcoming_fragment through inflateInternal, using the given component.
   */
  @NonNull
  @Deprecated
  public static TripsUpcomingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsUpcomingFragmentBinding>inflateInternal(inflater, R.layout.trips_upcoming_fragment, root, attachToRoot, component);
  }

  /**
   * Has no parent: the new root is detached and gets no parent layout parameters.
   */
  @NonNull
  public static TripsUpcomingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsUpcomingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripsUpcomingFragmentBinding>inflateInternal(inflater, R.layout.trips_upcoming_fragment, null, false, component);
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  public static TripsUpcomingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsUpcomingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripsUpcomingFragmentBinding)bind(component, view, R.layout.trips_upcoming_fragment);
  }
}
