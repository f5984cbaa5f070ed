/*
 * Declares the binding type for the trips_past_fragment layout, which exposes three views and no
 * bindable values; static inflate and bind methods create an instance through ViewDataBinding with
 * the default or a given binding component.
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
 * The Past tab: a pull-to-refresh list of past trips and the no-trip message.
 */
public abstract class TripsPastFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noPast;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pastTrips;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass passes the views it located in the inflated layout, and each is stored once and
   * never replaced.
   */
  protected TripsPastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView noPast,
      androidx.recyclerview.widget.RecyclerView pastTrips,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPast = noPast;
    this.pastTrips = pastTrips;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static TripsPastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.trips_past_fragment through inflateInternal, using the given component.
   */
  @NonNull
  @Deprecated
  public static TripsPastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsPastFragmentBinding>inflateInternal(inflater, R.layout.trips_past_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached.
   */
  @NonNull
  public static TripsPastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsPastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripsPastFragmentBinding>inflateInternal(inflater, R.layout.trips_past_fragment, null, false, component);
  }

  /**
   * The view must be the root of trips_past_fragment, and the result is cast to this type.
   */
  public static TripsPastFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsPastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripsPastFragmentBinding)bind(component, view, R.layout.trips_past_fragment);
  }
}
