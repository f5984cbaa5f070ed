/*
 * Declares the two views of the item_next_trip_willcall card and its one variable, nextTrip.
 * setNextTrip is left to a subclass, and getNextTrip returns the stored field as it stands. The
 * inflate overloads create the card from this layout, with or without a parent. The bind overloads
 * wrap a view already inflated from it.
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
 * The will-call next trip's card: its destination; a tap opens the details.
 */
public abstract class ItemNextTripWillcallBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView endLocationShort;

  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.NextTripFormatted mNextTrip;

  protected ItemNextTripWillcallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.TextView endLocationShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.endLocationShort = endLocationShort;
  }

  /**
   * A null trip is accepted by the signature. What the views show in that case is up to the
   * subclass.
   */
  public abstract void setNextTrip(@Nullable com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip);

  @Nullable
  public com.obtetia.selfservice.app.utils.NextTripFormatted getNextTrip() {
    return mNextTrip;
  }

  @NonNull
  public static ItemNextTripWillcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNextTripWillcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the card takes root's layout params but is not
    // added to it.
    return ViewDataBinding.<ItemNextTripWillcallBinding>inflateInternal(inflater, R.layout.item_next_trip_willcall, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNextTripWillcallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNextTripWillcallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the card has no parent layout params until it is added.
    return ViewDataBinding.<ItemNextTripWillcallBinding>inflateInternal(inflater, R.layout.item_next_trip_willcall, null, false, component);
  }

  public static ItemNextTripWillcallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNextTripWillcallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from. The result is narrowed to
    // this type.
    return (ItemNextTripWillcallBinding)bind(component, view, R.layout.item_next_trip_willcall);
  }
}
