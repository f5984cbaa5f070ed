/*
 * Inflates or wraps the trip_details_payment layout and holds the single trip value its views
 * show, while a concrete subclass supplies setTrip and the view updates. Callers get an instance
 * from one of the inflate overloads, or from bind on a view that already exists, and then call
 * setTrip. Each overload without a component argument hands off to its deprecated twin, passing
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
 * A trip's payment: method, funding, copay, additional-passenger cost and total.
 */
public abstract class TripDetailsPaymentBinding extends ViewDataBinding {
  /**
   * Trip shown by the layout. It stays null until setTrip runs, and getTrip returns it as stored.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.DetailedTripFormatted mTrip;

  protected TripDetailsPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mTrip, because getTrip reads only that field.
   */
  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.DetailedTripFormatted getTrip() {
    return mTrip;
  }

  @NonNull
  public static TripDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripDetailsPaymentBinding>inflateInternal(inflater, R.layout.trip_details_payment, root, attachToRoot, component);
  }

  @NonNull
  public static TripDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<TripDetailsPaymentBinding>inflateInternal(inflater, R.layout.trip_details_payment, null, false, component);
  }

  public static TripDetailsPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripDetailsPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to create for the view, and the result is cast
    // to this type.
    return (TripDetailsPaymentBinding)bind(component, view, R.layout.trip_details_payment);
  }
}
