package com.obtetia.selfservice.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.CancelingTripsFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemCancelingTripBindingImpl;
import com.obtetia.selfservice.app.databinding.MapFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripRatingFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripRatingFragmentBindingLandImpl;

/**
 * Maps the data-binding layouts of the trip actions (cancel screen and its rows, rating screen, live
 * map) to their binding classes, the way DataBinderMapperImpl does for every layout of the app. It
 * stands in while DataBinderMapperImpl, which names the bindings of all screens, is not yet in the
 * build; once it is, this class is no longer needed.
 */
public class ActionsDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.canceling_trips_fragment && "layout/canceling_trips_fragment_0".equals(tag)) {
      return new CancelingTripsFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_canceling_trip && "layout/item_canceling_trip_0".equals(tag)) {
      return new ItemCancelingTripBindingImpl(component, view);
    }
    if (layoutId == R.layout.map_fragment && "layout/map_fragment_0".equals(tag)) {
      return new MapFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.trip_rating_fragment) {
      if ("layout/trip_rating_fragment_0".equals(tag)) {
        return new TripRatingFragmentBindingImpl(component, view);
      }
      if ("layout-land/trip_rating_fragment_0".equals(tag)) {
        return new TripRatingFragmentBindingLandImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/canceling_trips_fragment_0".equals(tag)) {
      return R.layout.canceling_trips_fragment;
    }
    if ("layout/item_canceling_trip_0".equals(tag)) {
      return R.layout.item_canceling_trip;
    }
    if ("layout/map_fragment_0".equals(tag)) {
      return R.layout.map_fragment;
    }
    if (tag != null && tag.endsWith("/trip_rating_fragment_0")) {
      return R.layout.trip_rating_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
