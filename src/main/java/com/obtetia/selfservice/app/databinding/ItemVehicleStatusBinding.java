/*
 * Declares the views and the nullable NextTripFormatted variable of the vehicle status row and the
 * entry points that produce a binding for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.item_vehicle_status, and bind wraps an existing
 * view of that layout. The overloads without a component use DataBindingUtil's default component.
 * setNextTrip is abstract, so the concrete binding decides how a new value is stored and written
 * into the views.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;
import com.obtetia.selfservice.app.utils.NextTripFormatted;

public abstract class ItemVehicleStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView rideDetails;

  @NonNull
  public final TextView rideStatus;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * Bindable, so changes to this value can be reported with notifyPropertyChanged; it is null
   * until a trip is set.
   */
  @Bindable
  @Nullable
  protected NextTripFormatted mNextTrip;

  protected ItemVehicleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout_2, TextView rideDetails, TextView rideStatus, ImageView vehicleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.rideDetails = rideDetails;
    this.rideStatus = rideStatus;
    this.vehicleImage = vehicleImage;
  }

  public abstract void setNextTrip(@Nullable NextTripFormatted nextTrip);

  @Nullable
  public NextTripFormatted getNextTrip() {
    return mNextTrip;
  }

  @NonNull
  public static ItemVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemVehicleStatusBinding>inflateInternal(inflater, R.layout.item_vehicle_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemVehicleStatusBinding>inflateInternal(inflater, R.layout.item_vehicle_status, null, false, component);
  }

  public static ItemVehicleStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_vehicle_status.
    return (ItemVehicleStatusBinding)bind(component, view, R.layout.item_vehicle_status);
  }
}
