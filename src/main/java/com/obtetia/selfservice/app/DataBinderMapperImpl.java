/*
 * Resolves an inflated view and a layout resource id to the matching ViewDataBinding subclass, and
 * answers the reverse lookups that the data binding base class asks for. getDataBinder first turns
 * the resource id into a dense internal id from 1 to 70 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * sends that id to one of two switch methods in blocks of 50, where the root view's tag string
 * picks the variant to construct: default, land or sw600dp. getLayoutId goes the other way, from a
 * tag string to the resource id, and convertBrIdToString turns a bindable property id into its
 * name, each through its own nested holder class. All tables are static, filled once in static
 * initializers and only read afterwards. The tag strings in the switch methods and in
 * InnerLayoutIdLookup must therefore be kept in step by hand.
 */
package com.obtetia.selfservice.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.AboutAppFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.AccountFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.AccountFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.AddTripNotesFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.AgencyListFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.AgencySelectorBindingImpl;
import com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBindingImpl;
import com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBindingLandImpl;
import com.obtetia.selfservice.app.databinding.CancelingTripsFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.CannotSignupFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.CardListFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.CardListFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.ChangeMobilityAidFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.ChangePasswordFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.DrillInButtonBindingImpl;
import com.obtetia.selfservice.app.databinding.DrillInButtonWithLeftIconBindingImpl;
import com.obtetia.selfservice.app.databinding.EmptyBookingFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.GridItemTextViewBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemAddressFooterLocateOnMapBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemAutocompleteLocationBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemCancelingTripBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemDropoffRowBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemFutureTripWillcallBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemNextTripWillcallBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemPaymentMethodBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemPickupRowBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemSignupReviewBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemStarsBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTextViewWithCheckBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripCanceledBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripFutureBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripNextBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripNoShowBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTripPastBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemVehicleStatusBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemWithLeftIconBindingImpl;
import com.obtetia.selfservice.app.databinding.ItineraryFragmentNoMapBindingImpl;
import com.obtetia.selfservice.app.databinding.ItineraryFragmentWithMapBindingImpl;
import com.obtetia.selfservice.app.databinding.LoggedinResetPasswordFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.LoginFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.MapFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.MapViewButtonBindingImpl;
import com.obtetia.selfservice.app.databinding.NewTripFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.NextTripDetailsBindingImpl;
import com.obtetia.selfservice.app.databinding.PassengersFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PassengersFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.PassengersFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.PassengersSelectNumberBindingImpl;
import com.obtetia.selfservice.app.databinding.PaymentFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PaymentFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.PaymentFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.PaymentInTripBookingFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PaymentInTripBookingFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.PersonalFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PurposeListFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.ResetPasswordFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.RidePurposeFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.RidePurposeFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.SignupBirthdayFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupLoginNameFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupMobilityAidFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupPasswordFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupProgressBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupReviewInfoFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SpecificsFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SpecificsFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.SpecificsFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.TestModeBannerBindingImpl;
import com.obtetia.selfservice.app.databinding.TitleScreenFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TitleScreenFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.TitleScreenFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsLocationsBindingImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsPaymentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsPriceBindingImpl;
import com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBindingImpl;
import com.obtetia.selfservice.app.databinding.TripRatingFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripRatingFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.TripsCanceledFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsCollectionFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsDetailsCanceledFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsDetailsFutureFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsDetailsPastFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsPastFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TripsUpcomingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookup methods. Instances
 * carry no fields of their own, so every instance answers identically from the shared static
 * tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 and follow the alphabetical order of the layout names. 0 is never used
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not
   * handled by this mapper".
   */
  private static final int LAYOUT_ABOUTAPPFRAGMENT = 1;

  private static final int LAYOUT_ACCOUNTFRAGMENT = 2;

  private static final int LAYOUT_ADDTRIPNOTESFRAGMENT = 3;

  private static final int LAYOUT_AGENCYLISTFRAGMENT = 4;

  private static final int LAYOUT_AGENCYSELECTOR = 5;

  /**
   * One internal id stands for a layout name, not for a resource folder.
   * booking_select_addresses_datetime has both a default and a land variant, yet it gets only this
   * single id; the tag later tells the two apart.
   */
  private static final int LAYOUT_BOOKINGSELECTADDRESSESDATETIME = 6;

  private static final int LAYOUT_CANCELINGTRIPSFRAGMENT = 7;

  private static final int LAYOUT_CANNOTSIGNUPFRAGMENT = 8;

  private static final int LAYOUT_CARDLISTFRAGMENT = 9;

  private static final int LAYOUT_CHANGEMOBILITYAIDFRAGMENT = 10;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 11;

  private static final int LAYOUT_DRILLINBUTTON = 12;

  private static final int LAYOUT_DRILLINBUTTONWITHLEFTICON = 13;

  private static final int LAYOUT_EMPTYBOOKINGFRAGMENT = 14;

  private static final int LAYOUT_GRIDITEMTEXTVIEW = 15;

  private static final int LAYOUT_ITEMADDRESSFOOTERLOCATEONMAP = 16;

  private static final int LAYOUT_ITEMAUTOCOMPLETELOCATION = 17;

  private static final int LAYOUT_ITEMCANCELINGTRIP = 18;

  private static final int LAYOUT_ITEMDROPOFFROW = 19;

  private static final int LAYOUT_ITEMFUTURETRIPWILLCALL = 20;

  private static final int LAYOUT_ITEMNEXTTRIPWILLCALL = 21;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 22;

  private static final int LAYOUT_ITEMPICKUPROW = 23;

  private static final int LAYOUT_ITEMSIGNUPREVIEW = 24;

  private static final int LAYOUT_ITEMSTARS = 25;

  private static final int LAYOUT_ITEMTEXTVIEWWITHCHECK = 26;

  private static final int LAYOUT_ITEMTRIPCANCELED = 27;

  private static final int LAYOUT_ITEMTRIPFUTURE = 28;

  private static final int LAYOUT_ITEMTRIPNEXT = 29;

  private static final int LAYOUT_ITEMTRIPNOSHOW = 30;

  private static final int LAYOUT_ITEMTRIPPAST = 31;

  private static final int LAYOUT_ITEMVEHICLESTATUS = 32;

  private static final int LAYOUT_ITEMWITHLEFTICON = 33;

  private static final int LAYOUT_ITINERARYFRAGMENTNOMAP = 34;

  private static final int LAYOUT_ITINERARYFRAGMENTWITHMAP = 35;

  private static final int LAYOUT_LOGGEDINRESETPASSWORDFRAGMENT = 36;

  private static final int LAYOUT_LOGINFRAGMENT = 37;

  private static final int LAYOUT_MAPFRAGMENT = 38;

  private static final int LAYOUT_MAPVIEWBUTTON = 39;

  private static final int LAYOUT_NEWTRIPFRAGMENT = 40;

  private static final int LAYOUT_NEXTTRIPDETAILS = 41;

  /**
   * passengers_fragment has three folder variants but still only one internal id. The three-way
   * choice happens inside the LAYOUT_PASSENGERSFRAGMENT case by tag comparison.
   */
  private static final int LAYOUT_PASSENGERSFRAGMENT = 42;

  private static final int LAYOUT_PASSENGERSSELECTNUMBER = 43;

  private static final int LAYOUT_PAYMENTFRAGMENT = 44;

  private static final int LAYOUT_PAYMENTINTRIPBOOKINGFRAGMENT = 45;

  private static final int LAYOUT_PERSONALFRAGMENT = 46;

  private static final int LAYOUT_PURPOSELISTFRAGMENT = 47;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 48;

  private static final int LAYOUT_RIDEPURPOSEFRAGMENT = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in integer
   * division. Its case therefore sits at the end of that method.
   */
  private static final int LAYOUT_SIGNUPBIRTHDAYFRAGMENT = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1.
   * Renumbering a layout across this boundary means moving its case into the other switch method,
   * otherwise the wrong method's trailing return null is reached.
   */
  private static final int LAYOUT_SIGNUPLOGINNAMEFRAGMENT = 51;

  private static final int LAYOUT_SIGNUPMOBILITYAIDFRAGMENT = 52;

  private static final int LAYOUT_SIGNUPPASSWORDFRAGMENT = 53;

  private static final int LAYOUT_SIGNUPPROGRESS = 54;

  private static final int LAYOUT_SIGNUPREVIEWINFOFRAGMENT = 55;

  private static final int LAYOUT_SPECIFICSFRAGMENT = 56;

  private static final int LAYOUT_TESTMODEBANNER = 57;

  private static final int LAYOUT_TITLESCREENFRAGMENT = 58;

  private static final int LAYOUT_TRIPDETAILSLOCATIONS = 59;

  private static final int LAYOUT_TRIPDETAILSPAYMENT = 60;

  private static final int LAYOUT_TRIPDETAILSPRICE = 61;

  private static final int LAYOUT_TRIPDETAILSSPECIFICS = 62;

  private static final int LAYOUT_TRIPRATINGFRAGMENT = 63;

  private static final int LAYOUT_TRIPSCANCELEDFRAGMENT = 64;

  private static final int LAYOUT_TRIPSCOLLECTIONFRAGMENT = 65;

  private static final int LAYOUT_TRIPSDETAILSCANCELEDFRAGMENT = 66;

  private static final int LAYOUT_TRIPSDETAILSFUTUREFRAGMENT = 67;

  private static final int LAYOUT_TRIPSDETAILSPASTFRAGMENT = 68;

  private static final int LAYOUT_TRIPSPASTFRAGMENT = 69;

  /**
   * 70 is the highest id. getDataBinder has routing cases only for blocks 0 and 1, so ids up to
   * 100 can be reached. An id of 101 would give (101 - 1) / 50 = 2, which has no case and silently
   * yields null.
   */
  private static final int LAYOUT_TRIPSUPCOMINGFRAGMENT = 70;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 70 matches the 70 puts in the static block, one per layout name however many configuration
   * variants that layout has.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout missing from this block is never bound here even if it has a case below, because its
    // lookup returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_app_fragment, LAYOUT_ABOUTAPPFRAGMENT);
    // Every folder variant of a layout shares a single R.layout id, so one entry per name is
    // enough. Here the land and default account_fragment both resolve to internal id 2, and the
    // view tag separates them later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_trip_notes_fragment, LAYOUT_ADDTRIPNOTESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_list_fragment, LAYOUT_AGENCYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_selector, LAYOUT_AGENCYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_select_addresses_datetime, LAYOUT_BOOKINGSELECTADDRESSESDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canceling_trips_fragment, LAYOUT_CANCELINGTRIPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cannot_signup_fragment, LAYOUT_CANNOTSIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_fragment, LAYOUT_CARDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_mobility_aid_fragment, LAYOUT_CHANGEMOBILITYAIDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drill_in_button, LAYOUT_DRILLINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drill_in_button_with_left_icon, LAYOUT_DRILLINBUTTONWITHLEFTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_booking_fragment, LAYOUT_EMPTYBOOKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_text_view, LAYOUT_GRIDITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_footer_locate_on_map, LAYOUT_ITEMADDRESSFOOTERLOCATEONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_location, LAYOUT_ITEMAUTOCOMPLETELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_canceling_trip, LAYOUT_ITEMCANCELINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropoff_row, LAYOUT_ITEMDROPOFFROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_future_trip_willcall, LAYOUT_ITEMFUTURETRIPWILLCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_next_trip_willcall, LAYOUT_ITEMNEXTTRIPWILLCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pickup_row, LAYOUT_ITEMPICKUPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_signup_review, LAYOUT_ITEMSIGNUPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stars, LAYOUT_ITEMSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_view_with_check, LAYOUT_ITEMTEXTVIEWWITHCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_canceled, LAYOUT_ITEMTRIPCANCELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_future, LAYOUT_ITEMTRIPFUTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_next, LAYOUT_ITEMTRIPNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_no_show, LAYOUT_ITEMTRIPNOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_past, LAYOUT_ITEMTRIPPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_status, LAYOUT_ITEMVEHICLESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_with_left_icon, LAYOUT_ITEMWITHLEFTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_fragment_no_map, LAYOUT_ITINERARYFRAGMENTNOMAP);
    // itinerary_fragment_no_map and itinerary_fragment_with_map are separate layout resources, so
    // each gets its own resource id and its own internal id (34 and 35). They are not folder
    // variants of one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_fragment_with_map, LAYOUT_ITINERARYFRAGMENTWITHMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loggedin_reset_password_fragment, LAYOUT_LOGGEDINRESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_view_button, LAYOUT_MAPVIEWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_trip_fragment, LAYOUT_NEWTRIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.next_trip_details, LAYOUT_NEXTTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passengers_fragment, LAYOUT_PASSENGERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passengers_select_number, LAYOUT_PASSENGERSSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_fragment, LAYOUT_PAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_in_trip_booking_fragment, LAYOUT_PAYMENTINTRIPBOOKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment, LAYOUT_PERSONALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purpose_list_fragment, LAYOUT_PURPOSELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_purpose_fragment, LAYOUT_RIDEPURPOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_birthday_fragment, LAYOUT_SIGNUPBIRTHDAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_login_name_fragment, LAYOUT_SIGNUPLOGINNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_mobility_aid_fragment, LAYOUT_SIGNUPMOBILITYAIDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_password_fragment, LAYOUT_SIGNUPPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_progress, LAYOUT_SIGNUPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_review_info_fragment, LAYOUT_SIGNUPREVIEWINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specifics_fragment, LAYOUT_SPECIFICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_mode_banner, LAYOUT_TESTMODEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_screen_fragment, LAYOUT_TITLESCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_details_locations, LAYOUT_TRIPDETAILSLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_details_payment, LAYOUT_TRIPDETAILSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_details_price, LAYOUT_TRIPDETAILSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_details_specifics, LAYOUT_TRIPDETAILSSPECIFICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_rating_fragment, LAYOUT_TRIPRATINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_canceled_fragment, LAYOUT_TRIPSCANCELEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_collection_fragment, LAYOUT_TRIPSCOLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_details_canceled_fragment, LAYOUT_TRIPSDETAILSCANCELEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_details_future_fragment, LAYOUT_TRIPSDETAILSFUTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_details_past_fragment, LAYOUT_TRIPSDETAILSPASTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_past_fragment, LAYOUT_TRIPSPASTFRAGMENT);
    // Last of the 70 entries. Adding a layout means adding a constant, an entry here, a case in
    // the switch method for its block, and its tags in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_upcoming_fragment, LAYOUT_TRIPSUPCOMINGFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag strings
   * listed for that layout and constructs the matching class with the given component and view. A
   * tag that matches none throws IllegalArgumentException naming the layout and the tag received.
   * An id with no case falls through to the trailing return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next
    // one despite the absence of break statements.
    switch(internalId) {
      case  LAYOUT_ABOUTAPPFRAGMENT: {
        // Calling equals on the string literal keeps this comparison null-tolerant: a null tag
        // simply fails to match. getDataBinder already rejects a null tag before reaching this
        // method.
        if ("layout/about_app_fragment_0".equals(tag)) {
          return new AboutAppFragmentBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates a known layout with an unexpected
        // tag from a layout this mapper does not handle at all. The unknown layout ends in null,
        // while the bad tag surfaces as an error carrying the received value.
        throw new IllegalArgumentException("The tag for about_app_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTFRAGMENT: {
        // account_fragment has a land and a default variant. The two tags are distinct exact
        // strings, so the order of the checks only decides which comparison runs first, never
        // which class is built.
        if ("layout-land/account_fragment_0".equals(tag)) {
          // Each resource folder variant has its own binding class. The folder prefix in the tag,
          // here "layout-land/", is what selects it, even though the resource id passed to
          // getDataBinder was the same for both.
          return new AccountFragmentBindingLandImpl(component, view);
        }
        if ("layout/account_fragment_0".equals(tag)) {
          return new AccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDTRIPNOTESFRAGMENT: {
        if ("layout/add_trip_notes_fragment_0".equals(tag)) {
          return new AddTripNotesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_trip_notes_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENCYLISTFRAGMENT: {
        if ("layout/agency_list_fragment_0".equals(tag)) {
          return new AgencyListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agency_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENCYSELECTOR: {
        if ("layout/agency_selector_0".equals(tag)) {
          return new AgencySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agency_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGSELECTADDRESSESDATETIME: {
        if ("layout/booking_select_addresses_datetime_0".equals(tag)) {
          return new BookingSelectAddressesDatetimeBindingImpl(component, view);
        }
        // Here the default tag is tested before the land one, the reverse of account_fragment. For
        // any given tag the result is the same either way.
        if ("layout-land/booking_select_addresses_datetime_0".equals(tag)) {
          return new BookingSelectAddressesDatetimeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_select_addresses_datetime is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELINGTRIPSFRAGMENT: {
        if ("layout/canceling_trips_fragment_0".equals(tag)) {
          return new CancelingTripsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for canceling_trips_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CANNOTSIGNUPFRAGMENT: {
        if ("layout/cannot_signup_fragment_0".equals(tag)) {
          return new CannotSignupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cannot_signup_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTFRAGMENT: {
        // The "layout-sw600dp/" prefix marks the resource folder qualified by a smallest width of
        // 600dp. A view inflated from it gets the Sw600dp class. card_list_fragment has no land
        // variant, so a "layout-land/" tag for it throws below.
        if ("layout-sw600dp/card_list_fragment_0".equals(tag)) {
          return new CardListFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/card_list_fragment_0".equals(tag)) {
          return new CardListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEMOBILITYAIDFRAGMENT: {
        if ("layout/change_mobility_aid_fragment_0".equals(tag)) {
          return new ChangeMobilityAidFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_mobility_aid_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
        if ("layout/change_password_fragment_0".equals(tag)) {
          return new ChangePasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
      }
      // Single-variant layouts such as this one accept only the plain "layout/" prefix. A view of
      // the same name carrying any other folder prefix throws below rather than falling back to
      // the default class.
      case  LAYOUT_DRILLINBUTTON: {
        if ("layout/drill_in_button_0".equals(tag)) {
          return new DrillInButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drill_in_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DRILLINBUTTONWITHLEFTICON: {
        if ("layout/drill_in_button_with_left_icon_0".equals(tag)) {
          return new DrillInButtonWithLeftIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drill_in_button_with_left_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYBOOKINGFRAGMENT: {
        if ("layout/empty_booking_fragment_0".equals(tag)) {
          return new EmptyBookingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_booking_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMTEXTVIEW: {
        if ("layout/grid_item_text_view_0".equals(tag)) {
          return new GridItemTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFOOTERLOCATEONMAP: {
        if ("layout/item_address_footer_locate_on_map_0".equals(tag)) {
          return new ItemAddressFooterLocateOnMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_footer_locate_on_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETELOCATION: {
        if ("layout/item_autocomplete_location_0".equals(tag)) {
          return new ItemAutocompleteLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_autocomplete_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCANCELINGTRIP: {
        if ("layout/item_canceling_trip_0".equals(tag)) {
          return new ItemCancelingTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_canceling_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDROPOFFROW: {
        if ("layout/item_dropoff_row_0".equals(tag)) {
          return new ItemDropoffRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dropoff_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUTURETRIPWILLCALL: {
        if ("layout/item_future_trip_willcall_0".equals(tag)) {
          return new ItemFutureTripWillcallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_future_trip_willcall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEXTTRIPWILLCALL: {
        if ("layout/item_next_trip_willcall_0".equals(tag)) {
          return new ItemNextTripWillcallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_next_trip_willcall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHOD: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKUPROW: {
        if ("layout/item_pickup_row_0".equals(tag)) {
          return new ItemPickupRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pickup_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNUPREVIEW: {
        if ("layout/item_signup_review_0".equals(tag)) {
          return new ItemSignupReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_signup_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARS: {
        if ("layout/item_stars_0".equals(tag)) {
          return new ItemStarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stars is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTVIEWWITHCHECK: {
        if ("layout/item_text_view_with_check_0".equals(tag)) {
          return new ItemTextViewWithCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_view_with_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPCANCELED: {
        if ("layout/item_trip_canceled_0".equals(tag)) {
          return new ItemTripCanceledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_canceled is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPFUTURE: {
        if ("layout/item_trip_future_0".equals(tag)) {
          return new ItemTripFutureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_future is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPNEXT: {
        if ("layout/item_trip_next_0".equals(tag)) {
          return new ItemTripNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPNOSHOW: {
        if ("layout/item_trip_no_show_0".equals(tag)) {
          return new ItemTripNoShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_no_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPPAST: {
        if ("layout/item_trip_past_0".equals(tag)) {
          return new ItemTripPastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_past is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLESTATUS: {
        if ("layout/item_vehicle_status_0".equals(tag)) {
          return new ItemVehicleStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHLEFTICON: {
        if ("layout/item_with_left_icon_0".equals(tag)) {
          return new ItemWithLeftIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_with_left_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITINERARYFRAGMENTNOMAP: {
        // Each of the two itinerary layouts accepts only its own tag. A view inflated from
        // itinerary_fragment_with_map but looked up under the no_map resource id would fail this
        // comparison and throw.
        if ("layout/itinerary_fragment_no_map_0".equals(tag)) {
          return new ItineraryFragmentNoMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itinerary_fragment_no_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITINERARYFRAGMENTWITHMAP: {
        if ("layout/itinerary_fragment_with_map_0".equals(tag)) {
          return new ItineraryFragmentWithMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itinerary_fragment_with_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGGEDINRESETPASSWORDFRAGMENT: {
        if ("layout/loggedin_reset_password_fragment_0".equals(tag)) {
          return new LoggedinResetPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loggedin_reset_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPFRAGMENT: {
        if ("layout/map_fragment_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPVIEWBUTTON: {
        if ("layout/map_view_button_0".equals(tag)) {
          return new MapViewButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_view_button is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWTRIPFRAGMENT: {
        if ("layout/new_trip_fragment_0".equals(tag)) {
          return new NewTripFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_trip_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEXTTRIPDETAILS: {
        if ("layout/next_trip_details_0".equals(tag)) {
          return new NextTripDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for next_trip_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSENGERSFRAGMENT: {
        // Three variants are tested in the order land, sw600dp, default. For example
        // "layout-sw600dp/passengers_fragment_0" fails the first comparison and matches the
        // second. A tag with any other prefix, such as one combining both qualifiers, matches none
        // and throws.
        if ("layout-land/passengers_fragment_0".equals(tag)) {
          return new PassengersFragmentBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/passengers_fragment_0".equals(tag)) {
          return new PassengersFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/passengers_fragment_0".equals(tag)) {
          return new PassengersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for passengers_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSENGERSSELECTNUMBER: {
        if ("layout/passengers_select_number_0".equals(tag)) {
          return new PassengersSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for passengers_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTFRAGMENT: {
        // payment_fragment tests land, then default, then sw600dp. The position of the default
        // check has no effect on the result because each comparison is an exact match.
        if ("layout-land/payment_fragment_0".equals(tag)) {
          return new PaymentFragmentBindingLandImpl(component, view);
        }
        if ("layout/payment_fragment_0".equals(tag)) {
          return new PaymentFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/payment_fragment_0".equals(tag)) {
          return new PaymentFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTINTRIPBOOKINGFRAGMENT: {
        // payment_in_trip_booking_fragment has only land and default variants. An sw600dp tag for
        // it reaches the throw, unlike payment_fragment, which accepts one.
        if ("layout-land/payment_in_trip_booking_fragment_0".equals(tag)) {
          return new PaymentInTripBookingFragmentBindingLandImpl(component, view);
        }
        if ("layout/payment_in_trip_booking_fragment_0".equals(tag)) {
          return new PaymentInTripBookingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_in_trip_booking_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALFRAGMENT: {
        if ("layout/personal_fragment_0".equals(tag)) {
          return new PersonalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PURPOSELISTFRAGMENT: {
        if ("layout/purpose_list_fragment_0".equals(tag)) {
          return new PurposeListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purpose_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RESETPASSWORDFRAGMENT: {
        if ("layout/reset_password_fragment_0".equals(tag)) {
          return new ResetPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDEPURPOSEFRAGMENT: {
        // ride_purpose_fragment checks the default tag before the land one. Only these two
        // prefixes are accepted.
        if ("layout/ride_purpose_fragment_0".equals(tag)) {
          return new RidePurposeFragmentBindingImpl(component, view);
        }
        if ("layout-land/ride_purpose_fragment_0".equals(tag)) {
          return new RidePurposeFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_purpose_fragment is invalid. Received: " + tag);
      }
      // Last case of the first block (id 50). signup_login_name_fragment, the next name
      // alphabetically, lives in internalGetViewDataBinding1.
      case  LAYOUT_SIGNUPBIRTHDAYFRAGMENT: {
        if ("layout/signup_birthday_fragment_0".equals(tag)) {
          return new SignupBirthdayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_birthday_fragment is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case in this method, for example 0 or an id from 51 upward.
    // getDataBinder never routes such ids here, so in practice the switch always returns or
    // throws.
    return null;
  }

  /**
   * Same scheme as internalGetViewDataBinding0, but for internal ids 51 to 70. The split into two
   * methods of at most 50 cases each is mirrored by the block arithmetic in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SIGNUPLOGINNAMEFRAGMENT: {
        if ("layout/signup_login_name_fragment_0".equals(tag)) {
          return new SignupLoginNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_login_name_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPMOBILITYAIDFRAGMENT: {
        if ("layout/signup_mobility_aid_fragment_0".equals(tag)) {
          return new SignupMobilityAidFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_mobility_aid_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPPASSWORDFRAGMENT: {
        if ("layout/signup_password_fragment_0".equals(tag)) {
          return new SignupPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPPROGRESS: {
        if ("layout/signup_progress_0".equals(tag)) {
          return new SignupProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPREVIEWINFOFRAGMENT: {
        if ("layout/signup_review_info_fragment_0".equals(tag)) {
          return new SignupReviewInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_review_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPECIFICSFRAGMENT: {
        // specifics_fragment has three variants, tested as default, land, sw600dp. Each returns a
        // different class built from the same component and view.
        if ("layout/specifics_fragment_0".equals(tag)) {
          return new SpecificsFragmentBindingImpl(component, view);
        }
        if ("layout-land/specifics_fragment_0".equals(tag)) {
          return new SpecificsFragmentBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/specifics_fragment_0".equals(tag)) {
          return new SpecificsFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for specifics_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTMODEBANNER: {
        if ("layout/test_mode_banner_0".equals(tag)) {
          return new TestModeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_mode_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLESCREENFRAGMENT: {
        // title_screen_fragment follows the same three-way default, land, sw600dp order as
        // specifics_fragment.
        if ("layout/title_screen_fragment_0".equals(tag)) {
          return new TitleScreenFragmentBindingImpl(component, view);
        }
        if ("layout-land/title_screen_fragment_0".equals(tag)) {
          return new TitleScreenFragmentBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/title_screen_fragment_0".equals(tag)) {
          return new TitleScreenFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPDETAILSLOCATIONS: {
        if ("layout/trip_details_locations_0".equals(tag)) {
          return new TripDetailsLocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_details_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPDETAILSPAYMENT: {
        if ("layout/trip_details_payment_0".equals(tag)) {
          return new TripDetailsPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_details_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPDETAILSPRICE: {
        if ("layout/trip_details_price_0".equals(tag)) {
          return new TripDetailsPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_details_price is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPDETAILSSPECIFICS: {
        if ("layout/trip_details_specifics_0".equals(tag)) {
          return new TripDetailsSpecificsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_details_specifics is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPRATINGFRAGMENT: {
        // trip_rating_fragment accepts default and land only; an sw600dp tag for it throws.
        if ("layout/trip_rating_fragment_0".equals(tag)) {
          return new TripRatingFragmentBindingImpl(component, view);
        }
        if ("layout-land/trip_rating_fragment_0".equals(tag)) {
          return new TripRatingFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_rating_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPSCANCELEDFRAGMENT: {
        if ("layout/trips_canceled_fragment_0".equals(tag)) {
          return new TripsCanceledFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_canceled_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPSCOLLECTIONFRAGMENT: {
        if ("layout/trips_collection_fragment_0".equals(tag)) {
          return new TripsCollectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_collection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPSDETAILSCANCELEDFRAGMENT: {
        if ("layout/trips_details_canceled_fragment_0".equals(tag)) {
          return new TripsDetailsCanceledFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_details_canceled_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPSDETAILSFUTUREFRAGMENT: {
        if ("layout/trips_details_future_fragment_0".equals(tag)) {
          return new TripsDetailsFutureFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_details_future_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPSDETAILSPASTFRAGMENT: {
        if ("layout/trips_details_past_fragment_0".equals(tag)) {
          return new TripsDetailsPastFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_details_past_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPSPASTFRAGMENT: {
        if ("layout/trips_past_fragment_0".equals(tag)) {
          return new TripsPastFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_past_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPSUPCOMINGFRAGMENT: {
        // Last case overall (id 70). Adding a layout with id 71 or more requires a new case here,
        // and beyond 100 a new method plus a routing case in getDataBinder.
        if ("layout/trips_upcoming_fragment_0".equals(tag)) {
          return new TripsUpcomingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_upcoming_fragment is invalid. Received: " + tag);
      }
    }
    // As in the first block, reached only for ids without a case here, which getDataBinder does
    // not send.
    return null;
  }

  /**
   * Entry point for a single root view. It translates layoutId, requires a tag on the view, picks
   * the switch method by block of 50, and lets that method construct the binding or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = 0;
    // The assignment replaces the initial 0 right away. SparseIntArray.get returns 0 for a
    // resource id that was never put, such as a layout without bindings, and that case falls
    // through to the final return null.
    localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are treated as handled, which is why no internal id is 0.
    if(localizedLayoutId > 0) {
      // The root view's tag names the resource folder and the layout. It is read once and passed
      // unchanged to the switch method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is a hard error rather than null. Without the tag the
        // folder variant cannot be chosen, and returning null would look the same as an unknown
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the ids into blocks of 50. Id 1 gives (1 - 1) / 50 = 0, id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 70 gives 69 / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and for any block number
    // without a case.
    return null;
  }

  /**
   * Overload for a binding whose layout spans several root views. It returns null for a null or
   * empty array and for an unknown layout, and throws when the first view has no tag. Otherwise it
   * also returns null, since no layout in this mapper has a case on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int internalId = 0;
    // The length check comes before the lookup, so views[0] below is only read when at least one
    // element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId <= 0) {
      return null;
    }
    // Only the first view's tag is examined; tags on the other views are not read.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached for every known layout that has a tagged first view, so this overload returns null
    // for all layouts listed here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the shared R.layout id. All folder variants of a layout
   * map to one id: both "layout-land/account_fragment_0" and "layout/account_fragment_0" give
   * R.layout.account_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null here ensures the map is never queried with a null tag, and the answer 0
    // matches the unknown-tag case.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here initializes that nested class on first use. Its
    // 84-entry map is therefore built only once a tag lookup is first requested, not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing so that an unknown tag does
    // not throw a NullPointerException. 0 is the same "unknown" signal used by the other lookups.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name through InnerBrLookup. Ids outside 0 to 115 return
   * null, because SparseArray.get yields null for an absent key. The first call initializes the
   * nested holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding the mapper from the library's
   * baseAdapters package. The capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for bindable properties. The capacity of 116 matches the entries 0
   * to 115, which are numbered consecutively.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(116);

    static {
      // Id 0, "_all", is the only name not shaped like a single property; in data binding it
      // conventionally stands for every property at once. After it the names run in character-code
      // order, so "hiUser" precedes "hiddenPassword" because an uppercase U sorts before a
      // lowercase d.
      sKeys.put(0, "_all");
      sKeys.put(1, "additionalPassengers");
      sKeys.put(2, "additionalPassengersCost");
      sKeys.put(3, "additionalPassengersCostText");
      sKeys.put(4, "additionalPassengersText");
      sKeys.put(5, "addressButtonCD");
      sKeys.put(6, "addressFormatted");
      sKeys.put(7, "agencyButtonCD");
      sKeys.put(8, "agencyLabel");
      sKeys.put(9, "agencyPhone");
      sKeys.put(10, "agencyPhoneNumber");
      sKeys.put(11, "apButtonContentDescription");
      sKeys.put(12, "arriveByText");
      sKeys.put(13, "balanceText");
      sKeys.put(14, "bgColor");
      sKeys.put(15, "birthdayButtonCD");
      sKeys.put(16, "birthdayFormatted");
      sKeys.put(17, "callAgencyExplanation");
      sKeys.put(18, "cancellable");
      sKeys.put(19, "childSelectorText");
      sKeys.put(20, "clickListener");
      sKeys.put(21, "companionSelectorText");
      sKeys.put(22, "contactAgencyTextNoShow");
      sKeys.put(23, "contactAgencyTextStr");
      sKeys.put(24, "creditCard");
      sKeys.put(25, "creditCardText");
      sKeys.put(26, "date");
      sKeys.put(27, "dateString");
      sKeys.put(28, "displayArriveByText");
      sKeys.put(29, "displayLeaveByText");
      sKeys.put(30, "driverName");
      sKeys.put(31, "dropoffLocation");
      sKeys.put(32, "dropoffLocationText");
      sKeys.put(33, "dropoffNotesText");
      sKeys.put(34, "dropoffSelected");
      sKeys.put(35, "dropoffTimeInterval");
      sKeys.put(36, "emailButtonCD");
      sKeys.put(37, "extraPassengerSelectorText");
      sKeys.put(38, "firstNameButtonCD");
      sKeys.put(39, "fragment");
      sKeys.put(40, "hasAdditionalPassengers");
      sKeys.put(41, "hiUser");
      sKeys.put(42, "hiddenPassword");
      sKeys.put(43, "hidePaymentEditButton");
      sKeys.put(44, "iconContentDescription");
      sKeys.put(45, "isAdditionalPassengersAllowed");
      sKeys.put(46, "isArriveBy");
      sKeys.put(47, "isBalanceAllowed");
      sKeys.put(48, "isBookingAllowed");
      sKeys.put(49, "isChildAllowed");
      sKeys.put(50, "isCompanionAllowed");
      sKeys.put(51, "isDrillInButtonPassengers");
      sKeys.put(52, "isDrillInButtonPurpose");
      sKeys.put(53, "isDriverInfoVisible");
      sKeys.put(54, "isExternalPaymentEnabled");
      sKeys.put(55, "isExtraPassengerAllowed");
      sKeys.put(56, "isListEmpty");
      sKeys.put(57, "isLoading");
      sKeys.put(58, "isMobAidAllowed");
      sKeys.put(59, "isNoShow");
      sKeys.put(60, "isPayWithCreditCard");
      sKeys.put(61, "isPermissionGranted");
      sKeys.put(62, "isPersonalAssistantAllowed");
      sKeys.put(63, "isRatingEnabled");
      sKeys.put(64, "isSmallScreen");
      sKeys.put(65, "isTestingMode");
      sKeys.put(66, "isTypingDropoff");
      sKeys.put(67, "isTypingPickup");
      sKeys.put(68, "isUpdateChanges");
      sKeys.put(69, "isUpperLineVisible");
      sKeys.put(70, "isVehicleCardVisible");
      sKeys.put(71, "isWhiteLabeledProduction");
      sKeys.put(72, "isWillCall");
      sKeys.put(73, "label");
      sKeys.put(74, "lastNameButtonCD");
      sKeys.put(75, "leaveByText");
      sKeys.put(76, "leftIconSrc");
      sKeys.put(77, "loginNameButtonCD");
      sKeys.put(78, "mobAidButtonCD");
      sKeys.put(79, "mobilityAidText");
      sKeys.put(80, "nextTrip");
      sKeys.put(81, "nextTripDate");
      sKeys.put(82, "noShowExplanationStr");
      sKeys.put(83, "noTrip");
      sKeys.put(84, "noteCharCountText");
      sKeys.put(85, "passwordButtonCD");
      sKeys.put(86, "phoneButtonCD");
      sKeys.put(87, "phoneFormatted");
      sKeys.put(88, "pickupLocation");
      sKeys.put(89, "pickupLocationText");
      sKeys.put(90, "pickupNotesText");
      sKeys.put(91, "pickupSelected");
      sKeys.put(92, "pickupTimeInterval");
      sKeys.put(93, "purpose");
      sKeys.put(94, "purposeButtonContentDescription");
      sKeys.put(95, "purposeCost");
      sKeys.put(96, "purposeCostText");
      sKeys.put(97, "purposeText");
      sKeys.put(98, "showAlert");
      sKeys.put(99, "showBalance");
      sKeys.put(100, "showCard");
      sKeys.put(101, "termsButtonCD");
      sKeys.put(102, "text");
      sKeys.put(103, "timeString");
      sKeys.put(104, "timeTextSize");
      sKeys.put(105, "totalCost");
      sKeys.put(106, "totalCostText");
      sKeys.put(107, "transportationProvider");
      sKeys.put(108, "trip");
      sKeys.put(109, "user");
      sKeys.put(110, "userInfo");
      sKeys.put(111, "userShortName");
      sKeys.put(112, "vehiclePublicId");
      sKeys.put(113, "versionInfo");
      sKeys.put(114, "viewModel");
      // 115 is the highest id, so convertBrIdToString(116) returns null.
      sKeys.put(115, "zeroMoney");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its 84 entries cover 70 layouts because ten layouts
   * carry extra land or sw600dp tags, 14 in all. The initial capacity of 84 equals that entry
   * count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      sKeys.put("layout/about_app_fragment_0", R.layout.about_app_fragment);
      // Both account_fragment tags map to the same resource id. The folder prefix is dropped by
      // this lookup and only matters in the switch methods.
      sKeys.put("layout-land/account_fragment_0", R.layout.account_fragment);
      sKeys.put("layout/account_fragment_0", R.layout.account_fragment);
      sKeys.put("layout/add_trip_notes_fragment_0", R.layout.add_trip_notes_fragment);
      sKeys.put("layout/agency_list_fragment_0", R.layout.agency_list_fragment);
      sKeys.put("layout/agency_selector_0", R.layout.agency_selector);
      sKeys.put("layout/booking_select_addresses_datetime_0", R.layout.booking_select_addresses_datetime);
      sKeys.put("layout-land/booking_select_addresses_datetime_0", R.layout.booking_select_addresses_datetime);
      sKeys.put("layout/canceling_trips_fragment_0", R.layout.canceling_trips_fragment);
      sKeys.put("layout/cannot_signup_fragment_0", R.layout.cannot_signup_fragment);
      sKeys.put("layout-sw600dp/card_list_fragment_0", R.layout.card_list_fragment);
      sKeys.put("layout/card_list_fragment_0", R.layout.card_list_fragment);
      sKeys.put("layout/change_mobility_aid_fragment_0", R.layout.change_mobility_aid_fragment);
      sKeys.put("layout/change_password_fragment_0", R.layout.change_password_fragment);
      sKeys.put("layout/drill_in_button_0", R.layout.drill_in_button);
      sKeys.put("layout/drill_in_button_with_left_icon_0", R.layout.drill_in_button_with_left_icon);
      sKeys.put("layout/empty_booking_fragment_0", R.layout.empty_booking_fragment);
      sKeys.put("layout/grid_item_text_view_0", R.layout.grid_item_text_view);
      sKeys.put("layout/item_address_footer_locate_on_map_0", R.layout.item_address_footer_locate_on_map);
      sKeys.put("layout/item_autocomplete_location_0", R.layout.item_autocomplete_location);
      sKeys.put("layout/item_canceling_trip_0", R.layout.item_canceling_trip);
      sKeys.put("layout/item_dropoff_row_0", R.layout.item_dropoff_row);
      sKeys.put("layout/item_future_trip_willcall_0", R.layout.item_future_trip_willcall);
      sKeys.put("layout/item_next_trip_willcall_0", R.layout.item_next_trip_willcall);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_pickup_row_0", R.layout.item_pickup_row);
      sKeys.put("layout/item_signup_review_0", R.layout.item_signup_review);
      sKeys.put("layout/item_stars_0", R.layout.item_stars);
      sKeys.put("layout/item_text_view_with_check_0", R.layout.item_text_view_with_check);
      sKeys.put("layout/item_trip_canceled_0", R.layout.item_trip_canceled);
      sKeys.put("layout/item_trip_future_0", R.layout.item_trip_future);
      sKeys.put("layout/item_trip_next_0", R.layout.item_trip_next);
      sKeys.put("layout/item_trip_no_show_0", R.layout.item_trip_no_show);
      sKeys.put("layout/item_trip_past_0", R.layout.item_trip_past);
      sKeys.put("layout/item_vehicle_status_0", R.layout.item_vehicle_status);
      sKeys.put("layout/item_with_left_icon_0", R.layout.item_with_left_icon);
      sKeys.put("layout/itinerary_fragment_no_map_0", R.layout.itinerary_fragment_no_map);
      sKeys.put("layout/itinerary_fragment_with_map_0", R.layout.itinerary_fragment_with_map);
      sKeys.put("layout/loggedin_reset_password_fragment_0", R.layout.loggedin_reset_password_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/map_fragment_0", R.layout.map_fragment);
      sKeys.put("layout/map_view_button_0", R.layout.map_view_button);
      sKeys.put("layout/new_trip_fragment_0", R.layout.new_trip_fragment);
      sKeys.put("layout/next_trip_details_0", R.layout.next_trip_details);
      // passengers_fragment contributes three keys here, one per folder variant accepted by its
      // case in internalGetViewDataBinding0. A tag added to the switch but not here would bind
      // correctly yet give 0 from getLayoutId.
      sKeys.put("layout-land/passengers_fragment_0", R.layout.passengers_fragment);
      sKeys.put("layout-sw600dp/passengers_fragment_0", R.layout.passengers_fragment);
      sKeys.put("layout/passengers_fragment_0", R.layout.passengers_fragment);
      sKeys.put("layout/passengers_select_number_0", R.layout.passengers_select_number);
      sKeys.put("layout-land/payment_fragment_0", R.layout.payment_fragment);
      sKeys.put("layout/payment_fragment_0", R.layout.payment_fragment);
      sKeys.put("layout-sw600dp/payment_fragment_0", R.layout.payment_fragment);
      sKeys.put("layout-land/payment_in_trip_booking_fragment_0", R.layout.payment_in_trip_booking_fragment);
      sKeys.put("layout/payment_in_trip_booking_fragment_0", R.layout.payment_in_trip_booking_fragment);
      sKeys.put("layout/personal_fragment_0", R.layout.personal_fragment);
      sKeys.put("layout/purpose_list_fragment_0", R.layout.purpose_list_fragment);
      sKeys.put("layout/reset_password_fragment_0", R.layout.reset_password_fragment);
      sKeys.put("layout/ride_purpose_fragment_0", R.layout.ride_purpose_fragment);
      sKeys.put("layout-land/ride_purpose_fragment_0", R.layout.ride_purpose_fragment);
      sKeys.put("layout/signup_birthday_fragment_0", R.layout.signup_birthday_fragment);
      sKeys.put("layout/signup_login_name_fragment_0", R.layout.signup_login_name_fragment);
      sKeys.put("layout/signup_mobility_aid_fragment_0", R.layout.signup_mobility_aid_fragment);
      sKeys.put("layout/signup_password_fragment_0", R.layout.signup_password_fragment);
      sKeys.put("layout/signup_progress_0", R.layout.signup_progress);
      sKeys.put("layout/signup_review_info_fragment_0", R.layout.signup_review_info_fragment);
      sKeys.put("layout/specifics_fragment_0", R.layout.specifics_fragment);
      sKeys.put("layout-land/specifics_fragment_0", R.layout.specifics_fragment);
      // specifics_fragment likewise has three keys here, matching the three tags its case in
      // internalGetViewDataBinding1 accepts.
      sKeys.put("layout-sw600dp/specifics_fragment_0", R.layout.specifics_fragment);
      sKeys.put("layout/test_mode_banner_0", R.layout.test_mode_banner);
      sKeys.put("layout/title_screen_fragment_0", R.layout.title_screen_fragment);
      sKeys.put("layout-land/title_screen_fragment_0", R.layout.title_screen_fragment);
      sKeys.put("layout-sw600dp/title_screen_fragment_0", R.layout.title_screen_fragment);
      sKeys.put("layout/trip_details_locations_0", R.layout.trip_details_locations);
      sKeys.put("layout/trip_details_payment_0", R.layout.trip_details_payment);
      sKeys.put("layout/trip_details_price_0", R.layout.trip_details_price);
      sKeys.put("layout/trip_details_specifics_0", R.layout.trip_details_specifics);
      sKeys.put("layout/trip_rating_fragment_0", R.layout.trip_rating_fragment);
      sKeys.put("layout-land/trip_rating_fragment_0", R.layout.trip_rating_fragment);
      sKeys.put("layout/trips_canceled_fragment_0", R.layout.trips_canceled_fragment);
      sKeys.put("layout/trips_collection_fragment_0", R.layout.trips_collection_fragment);
      sKeys.put("layout/trips_details_canceled_fragment_0", R.layout.trips_details_canceled_fragment);
      sKeys.put("layout/trips_details_future_fragment_0", R.layout.trips_details_future_fragment);
      sKeys.put("layout/trips_details_past_fragment_0", R.layout.trips_details_past_fragment);
      sKeys.put("layout/trips_past_fragment_0", R.layout.trips_past_fragment);
      sKeys.put("layout/trips_upcoming_fragment_0", R.layout.trips_upcoming_fragment);
    }
  }
}
