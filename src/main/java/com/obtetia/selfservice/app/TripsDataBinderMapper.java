package com.obtetia.selfservice.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.DrillInButtonBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemDropoffRowBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemFutureTripWillcallBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemNextTripWillcallBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemPickupRowBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemStarsBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripCanceledBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripFutureBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripNextBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripNoShowBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripPastBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemVehicleStatusBindingImpl;
import com.obtetia.selfservice.app.databinding.MapViewButtonBindingImpl;
import com.obtetia.selfservice.app.databinding.NextTripDetailsBindingImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsLocationsBindingImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsPaymentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsCanceledFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsCollectionFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsDetailsCanceledFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsDetailsFutureFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsDetailsPastFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsPastFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsUpcomingFragmentBindingImpl;

/**
 * Maps the data-binding layouts of the Trips screens (tabs, upcoming, past, cancelled, details and
 * their rows and parts) to their binding classes, the way DataBinderMapperImpl does for every layout
 * of the app. It stands in while DataBinderMapperImpl, which names the bindings of all screens, is not
 * yet in the build; once it is, this class is no longer needed.
 */
public class TripsDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.trips_collection_fragment && "layout/trips_collection_fragment_0".equals(tag)) {
      return new TripsCollectionFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.trips_upcoming_fragment && "layout/trips_upcoming_fragment_0".equals(tag)) {
      return new TripsUpcomingFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.trips_past_fragment && "layout/trips_past_fragment_0".equals(tag)) {
      return new TripsPastFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.trips_canceled_fragment && "layout/trips_canceled_fragment_0".equals(tag)) {
      return new TripsCanceledFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.trips_details_future_fragment && "layout/trips_details_future_fragment_0".equals(tag)) {
      return new TripsDetailsFutureFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.trips_details_past_fragment && "layout/trips_details_past_fragment_0".equals(tag)) {
      return new TripsDetailsPastFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.trips_details_canceled_fragment && "layout/trips_details_canceled_fragment_0".equals(tag)) {
      return new TripsDetailsCanceledFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_trip_next && "layout/item_trip_next_0".equals(tag)) {
      return new ItemTripNextBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_trip_future && "layout/item_trip_future_0".equals(tag)) {
      return new ItemTripFutureBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_future_trip_willcall && "layout/item_future_trip_willcall_0".equals(tag)) {
      return new ItemFutureTripWillcallBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_next_trip_willcall && "layout/item_next_trip_willcall_0".equals(tag)) {
      return new ItemNextTripWillcallBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_trip_past && "layout/item_trip_past_0".equals(tag)) {
      return new ItemTripPastBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_trip_no_show && "layout/item_trip_no_show_0".equals(tag)) {
      return new ItemTripNoShowBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_trip_canceled && "layout/item_trip_canceled_0".equals(tag)) {
      return new ItemTripCanceledBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_vehicle_status && "layout/item_vehicle_status_0".equals(tag)) {
      return new ItemVehicleStatusBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_pickup_row && "layout/item_pickup_row_0".equals(tag)) {
      return new ItemPickupRowBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_dropoff_row && "layout/item_dropoff_row_0".equals(tag)) {
      return new ItemDropoffRowBindingImpl(component, view);
    }
    if (layoutId == R.layout.next_trip_details && "layout/next_trip_details_0".equals(tag)) {
      return new NextTripDetailsBindingImpl(component, view);
    }
    if (layoutId == R.layout.map_view_button && "layout/map_view_button_0".equals(tag)) {
      return new MapViewButtonBindingImpl(component, view);
    }
    if (layoutId == R.layout.drill_in_button && "layout/drill_in_button_0".equals(tag)) {
      return new DrillInButtonBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_stars && "layout/item_stars_0".equals(tag)) {
      return new ItemStarsBindingImpl(component, view);
    }
    if (layoutId == R.layout.trip_details_specifics && "layout/trip_details_specifics_0".equals(tag)) {
      return new TripDetailsSpecificsBindingImpl(component, view);
    }
    if (layoutId == R.layout.trip_details_locations && "layout/trip_details_locations_0".equals(tag)) {
      return new TripDetailsLocationsBindingImpl(component, view);
    }
    if (layoutId == R.layout.trip_details_payment && "layout/trip_details_payment_0".equals(tag)) {
      return new TripDetailsPaymentBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/trips_collection_fragment_0".equals(tag)) {
      return R.layout.trips_collection_fragment;
    }
    if ("layout/trips_upcoming_fragment_0".equals(tag)) {
      return R.layout.trips_upcoming_fragment;
    }
    if ("layout/trips_past_fragment_0".equals(tag)) {
      return R.layout.trips_past_fragment;
    }
    if ("layout/trips_canceled_fragment_0".equals(tag)) {
      return R.layout.trips_canceled_fragment;
    }
    if ("layout/trips_details_future_fragment_0".equals(tag)) {
      return R.layout.trips_details_future_fragment;
    }
    if ("layout/trips_details_past_fragment_0".equals(tag)) {
      return R.layout.trips_details_past_fragment;
    }
    if ("layout/trips_details_canceled_fragment_0".equals(tag)) {
      return R.layout.trips_details_canceled_fragment;
    }
    if ("layout/item_trip_next_0".equals(tag)) {
      return R.layout.item_trip_next;
    }
    if ("layout/item_trip_future_0".equals(tag)) {
      return R.layout.item_trip_future;
    }
    if ("layout/item_future_trip_willcall_0".equals(tag)) {
      return R.layout.item_future_trip_willcall;
    }
    if ("layout/item_next_trip_willcall_0".equals(tag)) {
      return R.layout.item_next_trip_willcall;
    }
    if ("layout/item_trip_past_0".equals(tag)) {
      return R.layout.item_trip_past;
    }
    if ("layout/item_trip_no_show_0".equals(tag)) {
      return R.layout.item_trip_no_show;
    }
    if ("layout/item_trip_canceled_0".equals(tag)) {
      return R.layout.item_trip_canceled;
    }
    if ("layout/item_vehicle_status_0".equals(tag)) {
      return R.layout.item_vehicle_status;
    }
    if ("layout/item_pickup_row_0".equals(tag)) {
      return R.layout.item_pickup_row;
    }
    if ("layout/item_dropoff_row_0".equals(tag)) {
      return R.layout.item_dropoff_row;
    }
    if ("layout/next_trip_details_0".equals(tag)) {
      return R.layout.next_trip_details;
    }
    if ("layout/map_view_button_0".equals(tag)) {
      return R.layout.map_view_button;
    }
    if ("layout/drill_in_button_0".equals(tag)) {
      return R.layout.drill_in_button;
    }
    if ("layout/item_stars_0".equals(tag)) {
      return R.layout.item_stars;
    }
    if ("layout/trip_details_specifics_0".equals(tag)) {
      return R.layout.trip_details_specifics;
    }
    if ("layout/trip_details_locations_0".equals(tag)) {
      return R.layout.trip_details_locations;
    }
    if ("layout/trip_details_payment_0".equals(tag)) {
      return R.layout.trip_details_payment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
