/*
 * Holds the views of the item_trip_no_show row and the two values bound into it: a formatted past
 * trip and a click listener. A subclass supplies setTrip and setClickListener, and the getters
 * here read back mTrip and mClickListener as they stand. The static inflate and bind methods
 * create an instance from R.layout.item_trip_no_show or attach one to a view already inflated from
 * it. Every overload without a component argument passes DataBindingUtil's default component.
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
 * A no-show row of the Past tab; a tap hands the trip to clickListener.
 */
public abstract class ItemTripNoShowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView endLocationShort;

  @NonNull
  public final android.widget.TextView pickupShort;

  @NonNull
  public final android.widget.TextView tripId;

  @NonNull
  public final android.widget.ImageView tripStatusImage;

  /**
   * Bindable, so changes can be announced by property id; getTrip returns whatever was last
   * stored, which may be null.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.PastTripFormatted mTrip;

  /**
   * Filled in by the subclass's setClickListener and read back by getClickListener; it stays null
   * until a listener is set.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener mClickListener;

  /**
   * Each view field is final and assigned once here, from the views the subclass located in the
   * inflated layout. _localFieldCount tells the base class how many observable local fields the
   * subclass tracks.
   */
  protected ItemTripNoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView endLocationShort,
      android.widget.TextView pickupShort,
      android.widget.TextView tripId,
      android.widget.ImageView tripStatusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLocationShort = endLocationShort;
    this.pickupShort = pickupShort;
    this.tripId = tripId;
    this.tripStatusImage = tripStatusImage;
  }

  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.PastTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.PastTripFormatted getTrip() {
    return mTrip;
  }

  public abstract void setClickListener(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener clickListener);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemTripNoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, as in LayoutInflater, and the
    // caller adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripNoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripNoShowBinding>inflateInternal(inflater, R.layout.item_trip_no_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripNoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripNoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned row has no parent and no
    // parent layout parameters.
    return ViewDataBinding.<ItemTripNoShowBinding>inflateInternal(inflater, R.layout.item_trip_no_show, null, false, component);
  }

  public static ItemTripNoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripNoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_trip_no_show, because the result is cast to this binding type.
    return (ItemTripNoShowBinding)bind(component, view, R.layout.item_trip_no_show);
  }
}
