/*
 * Declares the typed handle for the live-map layout: it exposes the location button, the sliding
 * details container, its swipe-up header and the included next-trip details, and holds the trip to
 * show. Callers inflate or bind it and pass a NextTripFormatted to setNextTrip; the subclass fills
 * the sheet from it on the next rebind.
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
 * The live map: the map itself, the own-location button and the next trip's details in a bottom
 * sheet whose header invites a swipe up.
 */
public abstract class MapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton customLocationButton;

  @NonNull
  public final android.widget.LinearLayout detailsSlider;

  @NonNull
  public final android.widget.LinearLayout swipeUp;

  /**
   * A nested binding, not a view: it has its own variables and is rebound along with this one.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.NextTripDetailsBinding tripDetails;

  /**
   * Null until setNextTrip is first called.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.utils.NextTripFormatted mNextTrip;

  /**
   * The subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton customLocationButton,
      android.widget.LinearLayout detailsSlider,
      android.widget.LinearLayout swipeUp,
      com.obtetia.selfservice.app.databinding.NextTripDetailsBinding tripDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLocationButton = customLocationButton;
    this.detailsSlider = detailsSlider;
    this.swipeUp = swipeUp;
    this.tripDetails = tripDetails;
  }

  public abstract void setNextTrip(@Nullable com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip);

  @Nullable
  public com.obtetia.selfservice.app.utils.NextTripFormatted getNextTrip() {
    return mNextTrip;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view comes back detached, without layout params from a container.
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from map_fragment; a view from another layout fails the cast.
   */
  public static MapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapFragmentBinding)bind(component, view, R.layout.map_fragment);
  }
}
