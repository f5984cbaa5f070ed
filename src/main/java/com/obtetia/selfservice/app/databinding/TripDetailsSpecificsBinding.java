/*
 * Declares the trip_details_specifics binding around one DetailedTripFormatted value. It exposes
 * the trip id text and two nested drill-in button bindings for the pickup and drop-off notes. A
 * concrete subclass implements setTrip and pushes the trip into the text and the nested bindings.
 * The inflate and bind overloads build or attach an instance, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * A trip's specifics: trip number, mobility aid, passengers and the pickup and drop-off notes.
 */
public abstract class TripDetailsSpecificsBinding extends ViewDataBinding {
  /**
   * Nested binding for an included drill_in_button layout. It keeps its own dirty state, which the
   * subclass refreshes together with this binding.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding dropoffNotesButton;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding pickupNotesButton;

  @NonNull
  public final android.widget.TextView tripId;

  /**
   * Set only through setTrip. The views read it during each binding pass.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.DetailedTripFormatted mTrip;

  /**
   * Takes the nested bindings already built for the included layouts, so callers can reach them
   * through these fields without further lookups.
   */
  protected TripDetailsSpecificsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding dropoffNotesButton,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding pickupNotesButton,
      android.widget.TextView tripId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropoffNotesButton = dropoffNotesButton;
    this.pickupNotesButton = pickupNotesButton;
    this.tripId = tripId;
  }

  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.DetailedTripFormatted getTrip() {
    return mTrip;
  }

  @NonNull
  public static TripDetailsSpecificsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDetailsSpecificsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripDetailsSpecificsBinding>inflateInternal(inflater, R.layout.trip_details_specifics, root, attachToRoot, component);
  }

  @NonNull
  public static TripDetailsSpecificsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDetailsSpecificsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<TripDetailsSpecificsBinding>inflateInternal(inflater, R.layout.trip_details_specifics, null, false, component);
  }

  public static TripDetailsSpecificsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripDetailsSpecificsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripDetailsSpecificsBinding)bind(component, view, R.layout.trip_details_specifics);
  }
}
