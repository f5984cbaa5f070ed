/*
 * Declares the shape of the next-trip details binding: public fields for three included row
 * bindings and a Chronometer, plus one bindable NextTripFormatted value. Static factories inflate
 * or bind the next_trip_details layout and return the concrete binding.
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
 * The next trip's details: vehicle status, pickup and drop-off rows, and the "updated ago" chronometer.
 */
public abstract class NextTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding dropoffTimeRow;

  @NonNull
  public final android.widget.Chronometer infoRefresh;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemPickupRowBinding pickupTimeRow;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemVehicleStatusBinding vehicleStatusRow;

  /**
   * Written only through setNextTrip in the subclass and null until then; getNextTrip returns it
   * unchanged.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.NextTripFormatted mNextTrip;

  /**
   * Receives the already-mapped child views and bindings from the subclass, which must pass them
   * in this order.
   */
  protected NextTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding dropoffTimeRow,
      android.widget.Chronometer infoRefresh,
      com.obtetia.selfservice.app.databinding.ItemPickupRowBinding pickupTimeRow,
      com.obtetia.selfservice.app.databinding.ItemVehicleStatusBinding vehicleStatusRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropoffTimeRow = dropoffTimeRow;
    this.infoRefresh = infoRefresh;
    this.pickupTimeRow = pickupTimeRow;
    this.vehicleStatusRow = vehicleStatusRow;
  }

  /**
   * Implementations store the value and schedule a rebind that pushes it into the included rows.
   */
  public abstract void setNextTrip(@Nullable com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip);

  @Nullable
  public com.obtetia.selfservice.app.utils.NextTripFormatted getNextTrip() {
    return mNextTrip;
  }

  @NonNull
  public static NextTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NextTripDetailsBinding>inflateInternal(inflater, R.layout.next_trip_details, root, attachToRoot, component);
  }

  @NonNull
  public static NextTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NextTripDetailsBinding>inflateInternal(inflater, R.layout.next_trip_details, null, false, component);
  }

  public static NextTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NextTripDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from next_trip_details; the result is cast to this type.
    return (NextTripDetailsBinding)bind(component, view, R.layout.next_trip_details);
  }
}
