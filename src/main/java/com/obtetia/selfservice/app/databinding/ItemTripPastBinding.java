/*
 * Holds the views of the item_trip_past row and the two values bound into it: a formatted past
 * trip and a click listener. Its layout differs from the no-show row in having a destination, a
 * pickup time, a rating and a trip icon arranged with a ConstraintLayout Flow. The abstract
 * setters are implemented by a subclass, and the getters return the stored fields unchanged. The
 * static inflate and bind methods tie an instance to R.layout.item_trip_past, and the overloads
 * without a component argument use DataBindingUtil's default component.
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
 * A past trip row with its rating; a tap hands the trip to clickListener.
 */
public abstract class ItemTripPastBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView destination;

  /**
   * A ConstraintLayout Flow helper that lays out the views it references as a chain or a wrapping
   * row; it is kept so code can reach it by name.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Flow flow1;

  @NonNull
  public final android.widget.TextView pickupTime;

  @NonNull
  public final android.widget.TextView rating;

  @NonNull
  public final android.widget.ImageView tripIcon;

  @NonNull
  public final android.widget.TextView tripId;

  /**
   * Bindable past-trip value, written by the subclass's setTrip; getTrip may return null before a
   * trip is bound.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.PastTripFormatted mTrip;

  /**
   * Bindable listener that a tap passes the trip to; null until setClickListener stores one.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener mClickListener;

  /**
   * Assigns the six final view fields once, from views the subclass found in item_trip_past; their
   * order must match the parameter list.
   */
  protected ItemTripPastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView destination,
      androidx.constraintlayout.helper.widget.Flow flow1,
      android.widget.TextView pickupTime,
      android.widget.TextView rating,
      android.widget.ImageView tripIcon,
      android.widget.TextView tripId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destination = destination;
    this.flow1 = flow1;
    this.pickupTime = pickupTime;
    this.rating = rating;
    this.tripIcon = tripIcon;
    this.tripId = tripId;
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
  public static ItemTripPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot follows LayoutInflater, so false keeps
    // the row out of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripPastBinding>inflateInternal(inflater, R.layout.item_trip_past, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag give a detached row that the caller must place in a
    // hierarchy.
    return ViewDataBinding.<ItemTripPastBinding>inflateInternal(inflater, R.layout.item_trip_past, null, false, component);
  }

  public static ItemTripPastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripPastBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view has to be inflated from item_trip_past.
    return (ItemTripPastBinding)bind(component, view, R.layout.item_trip_past);
  }
}
