/*
 * Holds the card, two short text views and status image of the item_trip_next layout, together
 * with one @Bindable NextTripFormatted value. getNextTrip returns the stored field, while
 * setNextTrip is abstract and left to the concrete subclass. The static inflate and bind methods
 * create or locate the holder for R.layout.item_trip_next, with the non-deprecated forms supplying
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
 * The next trip's card: pickup window and destination.
 */
public abstract class ItemTripNextBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView endLocationShort;

  @NonNull
  public final android.widget.TextView pickupShort;

  @NonNull
  public final android.widget.ImageView tripStatusImage;

  /**
   * This is null until the subclass's setNextTrip stores a trip, and getNextTrip returns the same
   * reference.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.NextTripFormatted mNextTrip;

  /**
   * Unlike the future and canceled trip rows, there is no tripId view here, so only four views are
   * passed.
   */
  protected ItemTripNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.TextView endLocationShort,
      android.widget.TextView pickupShort,
      android.widget.ImageView tripStatusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.endLocationShort = endLocationShort;
    this.pickupShort = pickupShort;
    this.tripStatusImage = tripStatusImage;
  }

  public abstract void setNextTrip(@Nullable com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip);

  @Nullable
  public com.obtetia.selfservice.app.utils.NextTripFormatted getNextTrip() {
    return mNextTrip;
  }

  @NonNull
  public static ItemTripNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripNextBinding>inflateInternal(inflater, R.layout.item_trip_next, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the card is returned detached and its layout_ attributes are not applied.
    return ViewDataBinding.<ItemTripNextBinding>inflateInternal(inflater, R.layout.item_trip_next, null, false, component);
  }

  public static ItemTripNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from item_trip_next.
    return (ItemTripNextBinding)bind(component, view, R.layout.item_trip_next);
  }
}
