/*
 * Declares the typed views of the cancelled-trips layout and the static ways to obtain them:
 * inflate builds a new view tree from trips_canceled_fragment, while bind attaches to a view that
 * already exists. The overloads without a component pass DataBindingUtil's default component, and
 * the deprecated ones take it explicitly. The concrete subclass fills the three final fields once
 * through the protected constructor.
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
 * The Canceled tab: a pull-to-refresh list of cancelled trips and the no-trip message.
 */
public abstract class TripsCanceledFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noCancel;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView trips;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected TripsCanceledFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView noCancel,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.recyclerview.widget.RecyclerView trips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noCancel = noCancel;
    this.swipeRefresh = swipeRefresh;
    this.trips = trips;
  }

  @NonNull
  public static TripsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsCanceledFragmentBinding>inflateInternal(inflater, R.layout.trips_canceled_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TripsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<TripsCanceledFragmentBinding>inflateInternal(inflater, R.layout.trips_canceled_fragment, null, false, component);
  }

  public static TripsCanceledFragmentBinding bind(@NonNull View view) {
    // The view should come from trips_canceled_fragment, because bind looks up the binding
    // registered for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsCanceledFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be a TripsCanceledFragmentBinding.
    return (TripsCanceledFragmentBinding)bind(component, view, R.layout.trips_canceled_fragment);
  }
}
