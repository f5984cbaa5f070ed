/*
 * Declares the views of the item_future_trip_willcall card and its two variables: the trip shown
 * and the listener that receives it. ItemFutureTripWillcallBindingImpl fills the three texts from
 * the trip. It also sends a tap on cardView to clickListener, reading both fields at tap time, so
 * the two setters may be called in either order. The inflate and bind overloads return an instance
 * for this layout.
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
 * A will-call row of the Upcoming list; a tap hands the trip to clickListener.
 */
public abstract class ItemFutureTripWillcallBinding extends ViewDataBinding {
  /**
   * This is the root of the card. The click handler is attached to it, so a tap anywhere on the
   * card counts, not only on the texts.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView endLocationShort;

  /**
   * Shows the trip's pickup time interval. It is set to null when the trip is null.
   */
  @NonNull
  public final android.widget.TextView pickupShort;

  @NonNull
  public final android.widget.TextView tripId;

  /**
   * Read again when the card is tapped, so the listener receives the trip set most recently, even
   * before a binding pass has run.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.FutureTripFormatted mTrip;

  /**
   * If this stays null, a tap on the card does nothing and raises no exception.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripOnClickListener mClickListener;

  protected ItemFutureTripWillcallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.TextView endLocationShort,
      android.widget.TextView pickupShort,
      android.widget.TextView tripId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.endLocationShort = endLocationShort;
    this.pickupShort = pickupShort;
    this.tripId = tripId;
  }

  /**
   * Changing the trip rewrites all three texts on the next pass.
   */
  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.FutureTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.FutureTripFormatted getTrip() {
    return mTrip;
  }

  /**
   * Changing only the listener updates no view, because the click handler looks the field up on
   * each tap.
   */
  public abstract void setClickListener(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripOnClickListener clickListener);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripOnClickListener getClickListener() {
    // Returns the field as it stands, null until a subclass stores one.
    return mClickListener;
  }

  @NonNull
  public static ItemFutureTripWillcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFutureTripWillcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFutureTripWillcallBinding>inflateInternal(inflater, R.layout.item_future_trip_willcall, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFutureTripWillcallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFutureTripWillcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the card has no parent layout params until it is added.
    return ViewDataBinding.<ItemFutureTripWillcallBinding>inflateInternal(inflater, R.layout.item_future_trip_willcall, null, false, component);
  }

  public static ItemFutureTripWillcallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFutureTripWillcallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated card view, narrowed to this type.
    return (ItemFutureTripWillcallBinding)bind(component, view, R.layout.item_future_trip_willcall);
  }
}
