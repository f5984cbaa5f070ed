/*
 * Holds the card, the three text views and the status image of the item_trip_canceled layout, plus
 * two @Bindable values: a CanceledTripFormatted trip and a CanceledTripOnClickListener. Getters
 * return the stored fields, and the setters are abstract, so the concrete subclass decides how a
 * new trip or listener reaches the views. Static inflate and bind methods create or find the
 * holder, with the non-deprecated ones supplying DataBindingUtil.getDefaultComponent().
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
 * A trip row of the trips lists; a tap hands the trip to clickListener.
 */
public abstract class ItemTripCanceledBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView endLocationShort;

  @NonNull
  public final android.widget.TextView pickupShort;

  @NonNull
  public final android.widget.TextView tripId;

  @NonNull
  public final android.widget.ImageView tripStatusImage;

  /**
   * This is null until setTrip runs in the subclass, and getTrip returns exactly this field.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.CanceledTripFormatted mTrip;

  /**
   * This is null until the subclass's setClickListener stores a listener; getClickListener reads
   * it directly.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener mClickListener;

  /**
   * The view arguments arrive in alphabetical order of their field names, and the subclass must
   * keep that order when it passes its binding slots.
   */
  protected ItemTripCanceledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.TextView endLocationShort,
      android.widget.TextView pickupShort,
      android.widget.TextView tripId,
      android.widget.ImageView tripStatusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.endLocationShort = endLocationShort;
    this.pickupShort = pickupShort;
    this.tripId = tripId;
    this.tripStatusImage = tripStatusImage;
  }

  /**
   * Because it is declared abstract, calling setTrip on this type always dispatches to the
   * concrete binding.
   */
  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.CanceledTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.CanceledTripFormatted getTrip() {
    return mTrip;
  }

  public abstract void setClickListener(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener clickListener);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemTripCanceledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripCanceledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated four-argument form does the inflating, and its component may be null.
    return ViewDataBinding.<ItemTripCanceledBinding>inflateInternal(inflater, R.layout.item_trip_canceled, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripCanceledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached and its layout_ attributes are
    // not applied.
    return ViewDataBinding.<ItemTripCanceledBinding>inflateInternal(inflater, R.layout.item_trip_canceled, null, false, component);
  }

  public static ItemTripCanceledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripCanceledBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_trip_canceled for this cast to hold.
    return (ItemTripCanceledBinding)bind(component, view, R.layout.item_trip_canceled);
  }
}
