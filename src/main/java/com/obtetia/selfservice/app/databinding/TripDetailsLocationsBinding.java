/*
 * Declares the binding for trip_details_locations: an included pickup row, an included drop-off
 * row and one nullable trip value that a subclass spreads across both rows. inflate and bind
 * obtain the concrete subclass from the data binding library using
 * R.layout.trip_details_locations. The overloads without a component use the library default.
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
 * A trip's pickup and drop-off rows.
 */
public abstract class TripDetailsLocationsBinding extends ViewDataBinding {
  /**
   * The two row fields are child bindings of the included layouts; the subclass pushes trip values
   * into them, then runs their bindings after its own.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding dropoffTimeRow;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemPickupRowBinding pickupTimeRow;

  /**
   * Null until setTrip is called. While it is null, the subclass passes null to every row field
   * and false to both display flags.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.DetailedTripFormatted mTrip;

  protected TripDetailsLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding dropoffTimeRow,
      com.obtetia.selfservice.app.databinding.ItemPickupRowBinding pickupTimeRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropoffTimeRow = dropoffTimeRow;
    this.pickupTimeRow = pickupTimeRow;
  }

  /**
   * Implementations store the trip, mark it dirty and request a rebind, so the rows change only on
   * the next binding pass.
   */
  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.DetailedTripFormatted getTrip() {
    return mTrip;
  }

  @NonNull
  public static TripDetailsLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent may be null, and the layout is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDetailsLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripDetailsLocationsBinding>inflateInternal(inflater, R.layout.trip_details_locations, root, attachToRoot, component);
  }

  @NonNull
  public static TripDetailsLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDetailsLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripDetailsLocationsBinding>inflateInternal(inflater, R.layout.trip_details_locations, null, false, component);
  }

  public static TripDetailsLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripDetailsLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripDetailsLocationsBinding)bind(component, view, R.layout.trip_details_locations);
  }
}
