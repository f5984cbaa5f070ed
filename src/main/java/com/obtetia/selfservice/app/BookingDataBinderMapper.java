package com.obtetia.selfservice.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBindingImpl;
import com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBindingLandImpl;
import com.obtetia.selfservice.app.databinding.DrillInButtonBindingImpl;
import com.obtetia.selfservice.app.databinding.EmptyBookingFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemAddressFooterLocateOnMapBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemAutocompleteLocationBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTextViewWithCheckBindingImpl;
import com.obtetia.selfservice.app.databinding.ItineraryFragmentNoMapBindingImpl;
import com.obtetia.selfservice.app.databinding.ItineraryFragmentWithMapBindingImpl;
import com.obtetia.selfservice.app.databinding.PurposeListFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.RidePurposeFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.RidePurposeFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.NewTripFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsPriceBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemWithLeftIconBindingImpl;
import com.obtetia.selfservice.app.databinding.SpecificsFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SpecificsFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.SpecificsFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.AddTripNotesFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PassengersFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PassengersFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.PassengersFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.PassengersSelectNumberBindingImpl;
import com.obtetia.selfservice.app.databinding.PaymentInTripBookingFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PaymentInTripBookingFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.CardListFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.CardListFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.ItemPaymentMethodBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the data-binding layouts of the booking screens (start a booking, itinerary, ride purpose,
 * review and book, specifics, notes, passengers, payment for the trip, card list)
 * and the rows and includes they use to their binding classes, the way DataBinderMapperImpl does for
 * every layout of the app. It stands in while DataBinderMapperImpl, which names the bindings of all
 * screens, is not yet in the build; once it is, this class is no longer needed.
 */
public class BookingDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (!(tag instanceof String)) {
      return null;
    }
    switch ((String) tag) {
      case "layout/empty_booking_fragment_0":
        return new EmptyBookingFragmentBindingImpl(component, view);
      case "layout/itinerary_fragment_no_map_0":
        return new ItineraryFragmentNoMapBindingImpl(component, view);
      case "layout/itinerary_fragment_with_map_0":
        return new ItineraryFragmentWithMapBindingImpl(component, view);
      case "layout/booking_select_addresses_datetime_0":
        return new BookingSelectAddressesDatetimeBindingImpl(component, view);
      case "layout-land/booking_select_addresses_datetime_0":
        return new BookingSelectAddressesDatetimeBindingLandImpl(component, view);
      case "layout/ride_purpose_fragment_0":
        return new RidePurposeFragmentBindingImpl(component, view);
      case "layout-land/ride_purpose_fragment_0":
        return new RidePurposeFragmentBindingLandImpl(component, view);
      case "layout/purpose_list_fragment_0":
        return new PurposeListFragmentBindingImpl(component, view);
      case "layout/item_autocomplete_location_0":
        return new ItemAutocompleteLocationBindingImpl(component, view);
      case "layout/item_address_footer_locate_on_map_0":
        return new ItemAddressFooterLocateOnMapBindingImpl(component, view);
      case "layout/drill_in_button_0":
        return new DrillInButtonBindingImpl(component, view);
      case "layout/item_text_view_with_check_0":
        return new ItemTextViewWithCheckBindingImpl(component, view);
      case "layout/new_trip_fragment_0":
        return new NewTripFragmentBindingImpl(component, view);
      case "layout/trip_details_price_0":
        return new TripDetailsPriceBindingImpl(component, view);
      case "layout/item_with_left_icon_0":
        return new ItemWithLeftIconBindingImpl(component, view);
      case "layout/specifics_fragment_0":
        return new SpecificsFragmentBindingImpl(component, view);
      case "layout-land/specifics_fragment_0":
        return new SpecificsFragmentBindingLandImpl(component, view);
      case "layout-sw600dp/specifics_fragment_0":
        return new SpecificsFragmentBindingSw600dpImpl(component, view);
      case "layout/add_trip_notes_fragment_0":
        return new AddTripNotesFragmentBindingImpl(component, view);
      case "layout/passengers_fragment_0":
        return new PassengersFragmentBindingImpl(component, view);
      case "layout-land/passengers_fragment_0":
        return new PassengersFragmentBindingLandImpl(component, view);
      case "layout-sw600dp/passengers_fragment_0":
        return new PassengersFragmentBindingSw600dpImpl(component, view);
      case "layout/passengers_select_number_0":
        return new PassengersSelectNumberBindingImpl(component, view);
      case "layout/payment_in_trip_booking_fragment_0":
        return new PaymentInTripBookingFragmentBindingImpl(component, view);
      case "layout-land/payment_in_trip_booking_fragment_0":
        return new PaymentInTripBookingFragmentBindingLandImpl(component, view);
      case "layout/card_list_fragment_0":
        return new CardListFragmentBindingImpl(component, view);
      case "layout-sw600dp/card_list_fragment_0":
        return new CardListFragmentBindingSw600dpImpl(component, view);
      case "layout/item_payment_method_0":
        return new ItemPaymentMethodBindingImpl(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag.substring(tag.indexOf('/') + 1)) {
      case "empty_booking_fragment_0": return R.layout.empty_booking_fragment;
      case "itinerary_fragment_no_map_0": return R.layout.itinerary_fragment_no_map;
      case "itinerary_fragment_with_map_0": return R.layout.itinerary_fragment_with_map;
      case "booking_select_addresses_datetime_0": return R.layout.booking_select_addresses_datetime;
      case "ride_purpose_fragment_0": return R.layout.ride_purpose_fragment;
      case "purpose_list_fragment_0": return R.layout.purpose_list_fragment;
      case "item_autocomplete_location_0": return R.layout.item_autocomplete_location;
      case "item_address_footer_locate_on_map_0": return R.layout.item_address_footer_locate_on_map;
      case "drill_in_button_0": return R.layout.drill_in_button;
      case "item_text_view_with_check_0": return R.layout.item_text_view_with_check;
      case "new_trip_fragment_0": return R.layout.new_trip_fragment;
      case "trip_details_price_0": return R.layout.trip_details_price;
      case "item_with_left_icon_0": return R.layout.item_with_left_icon;
      case "specifics_fragment_0": return R.layout.specifics_fragment;
      case "add_trip_notes_fragment_0": return R.layout.add_trip_notes_fragment;
      case "passengers_fragment_0": return R.layout.passengers_fragment;
      case "passengers_select_number_0": return R.layout.passengers_select_number;
      case "payment_in_trip_booking_fragment_0": return R.layout.payment_in_trip_booking_fragment;
      case "card_list_fragment_0": return R.layout.card_list_fragment;
      case "item_payment_method_0": return R.layout.item_payment_method;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
