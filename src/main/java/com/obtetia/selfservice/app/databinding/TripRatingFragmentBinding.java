/*
 * Declares the trip_rating_fragment binding with three bindable values: a TripRatingViewModel, a
 * PastTripFormatted trip and a date string. It also exposes four views to callers, among them a
 * nested ItemStarsBinding for the stars. A concrete subclass implements the three setters, and
 * each getter returns the last value stored in its field. The inflate and bind overloads build or
 * attach an instance, and those without a component use DataBindingUtil.getDefaultComponent().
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
 * The rating screen: the completed trip, five stars, Done and Skip, and a progress bar while the
 * rating is sent.
 */
public abstract class TripRatingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton doneButton;

  @NonNull
  public final com.tuyenmonkey.mkloader.MKLoader progressBar;

  /**
   * Nested binding for the stars' own layout, with its own variables and its own binding pass.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.ItemStarsBinding ratingStars;

  @NonNull
  public final com.google.android.material.button.MaterialButton skipButton;

  /**
   * Null until setViewModel runs, and getViewModel returns it as stored.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingViewModel mViewModel;

  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.PastTripFormatted mTrip;

  /**
   * The date text is set on its own, as a separate value from the trip object.
   */
  @Bindable
  @Nullable
  protected String mDateString;

  /**
   * Receives the views and the nested star binding already located, and keeps them as final fields
   * for the binding's whole life.
   */
  protected TripRatingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton doneButton,
      com.tuyenmonkey.mkloader.MKLoader progressBar,
      com.obtetia.selfservice.app.databinding.ItemStarsBinding ratingStars,
      com.google.android.material.button.MaterialButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.progressBar = progressBar;
    this.ratingStars = ratingStars;
    this.skipButton = skipButton;
  }

  public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingViewModel viewModel);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTrip(@Nullable com.obtetia.selfservice.app.utils.PastTripFormatted trip);

  @Nullable
  public com.obtetia.selfservice.app.utils.PastTripFormatted getTrip() {
    return mTrip;
  }

  /**
   * Implementations must store into mDateString, because getDateString reads only that field.
   */
  public abstract void setDateString(@Nullable String dateString);

  @Nullable
  public String getDateString() {
    return mDateString;
  }

  @NonNull
  public static TripRatingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload, which inflates
    // R.layout.trip_rating_fragment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripRatingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripRatingFragmentBinding>inflateInternal(inflater, R.layout.trip_rating_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TripRatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripRatingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<TripRatingFragmentBinding>inflateInternal(inflater, R.layout.trip_rating_fragment, null, false, component);
  }

  public static TripRatingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripRatingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to create for the view, and the result is cast
    // to this type.
    return (TripRatingFragmentBinding)bind(component, view, R.layout.trip_rating_fragment);
  }
}
