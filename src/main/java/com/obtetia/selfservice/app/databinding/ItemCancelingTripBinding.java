/*
 * Declares the views of item_canceling_trip and its one variable, trip. The drop-off row is held
 * as a nested ItemDropoffRowBinding, so its time, location and arrive-by views are reached through
 * that binding rather than through fields here. setTrip is left to a subclass, and getTrip returns
 * mTrip as it stands. The inflate overloads create the item with or without a parent, and the bind
 * overloads wrap a view already inflated from this layout.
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
 * One trip of the cancel screen: its pickup and drop-off rows, the destination, and the icons that
 * show whether it is selected.
 */
public abstract class ItemCancelingTripBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cancelingTripLayout;

  @NonNull
  public final android.widget.ImageView checkIcon;

  @NonNull
  public final android.widget.TextView destination;

  /**
   * This is the binding of an included layout, not a view. Its six variables are set through its
   * own setters. Until they are set, the row falls back to its own defaults.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding dropoffTimeRow;

  @NonNull
  public final android.widget.LinearLayout selectTrip;

  @NonNull
  public final android.widget.ImageView tripIcon;

  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.CancelingTripFormatted mTrip;

  protected ItemCancelingTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout cancelingTripLayout,
      android.widget.ImageView checkIcon,
      android.widget.TextView destination,
      com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding dropoffTimeRow,
      android.widget.LinearLayout selectTrip,
      android.widget.ImageView tripIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelingTripLayout = cancelingTripLayout;
    this.checkIcon = checkIcon;
    this.destination = destination;
    this.dropoffTimeRow = dropoffTimeRow;
    this.selectTrip = selectTrip;
    this.tripIcon = tripIcon;
  }

  /**
   * A null trip is accepted by the signature. How the value reaches the views is up to the
   * subclass.
   */
  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.CancelingTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.CancelingTripFormatted getTrip() {
    // Returns the field directly, null until a subclass stores a value. It does not read anything
    // back from the views.
    return mTrip;
  }

  @NonNull
  public static ItemCancelingTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelingTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object's type comes from inflateInternal's lookup for this layout id. With
    // attachToRoot false, the caller adds the view itself.
    return ViewDataBinding.<ItemCancelingTripBinding>inflateInternal(inflater, R.layout.item_canceling_trip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelingTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item has no parent layout params until it is added.
    return ViewDataBinding.<ItemCancelingTripBinding>inflateInternal(inflater, R.layout.item_canceling_trip, null, false, component);
  }

  public static ItemCancelingTripBinding bind(@NonNull View view) {
    // Use this when the item view is already inflated, for example when a recycled view is reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCancelingTripBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCancelingTripBinding)bind(component, view, R.layout.item_canceling_trip);
  }
}
