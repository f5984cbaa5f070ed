/*
 * Walks a logged-in rider from the Book tab through ride purpose, itinerary and review under
 * Robolectric, against a local StubServer. setUp seeds login and first-run flags, launches
 * MainActivity and waits until the Book button has its listener. Helpers then drive the screens
 * directly: they tap views by id and assert that a listener handled the tap. They fill address
 * fields by calling the adapter and item listener, set date and time through the platform pickers,
 * and pick points on the Google Maps SupportMapFragment. Results are read from the trip cached in
 * the shared activity ViewModel, which the review screen also uses. await idles the main looper
 * between checks, and most steps rely on it.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.braintreepayments.api.DropInClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.awaitUntil
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.SUGGESTION
import com.obtetia.selfservice.app.launchMainActivity
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.AddressDataItem
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.AutoCompleteAddressAdapter
import com.obtetia.selfservice.app.ui.loggedin.booking.itinerary.checkIsEditFieldSearched
import com.obtetia.selfservice.app.visibleTexts
import com.obtetia.selfservice.stubs.server.StubServer
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the Book tab through the ride purpose and the itinerary to a validated trip. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private val server = StubServer(0)
    private lateinit var activity: MainActivity
    /**
     * The controller is looked up again on each access because a test can replace activity after
     * recreate().
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val graph get() = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent
    /**
     * The trip is read anew each time from the activity-scoped ViewModel and throws until a
     * booking has cached it.
     */
    private val trip get() = ViewModelProvider(activity)[SharedViewModelForLoggedin::class.java].cachedNewTrip.value!!

    @Before
    fun setUp() {
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server.start()
        System.setProperty("obtetia.server", server.baseUrl)
        val prefs = graph.sharedPreferences()
        prefs.agencyEndpoint = "pasadena-mobile"
        runBlocking { graph.loginRepository().login("demo", "Demo1234") }
        prefs.firebaseToken = "fcm-token"
        prefs.login = true
        prefs.updateLastActivity()
        prefs.isOnBoardingShown = true
        prefs.isFirstTripBooked = true
        activity = launchMainActivity()
        // The wait includes hasOnClickListeners because tap asserts that performClick returned
        // true, which needs a listener to be attached.
        await { nav.currentDestination?.id == R.id.empty_booking_fragment && view(R.id.bookNoTripButton).hasOnClickListeners() }
    }

    @After
    fun tearDown() {
        DropInClient.setTestCard(null)
        server.stop()
        System.clearProperty("obtetia.server")
    }

    private fun await(condition: () -> Boolean) {
        // Each round advances the looper by 20 ms, so posted and delayed work runs; the closing
        // assert makes a condition that is still false fail right here.
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }
        assertTrue(condition())
    }

    private fun view(id: Int): View = activity.findViewById(id)

    private fun tap(id: Int, inside: Int? = null) =
        assertTrue((inside?.let { view(it).findViewById<View>(id) } ?: view(id)).performClick())

    private fun at(destination: Int) = await { nav.currentDestination?.id == destination }

    /**
     * The latest dialog may already be dismissed, so only one that is still showing is returned.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Taps the row (its view [rowId]) of the list whose text view [textId] shows [text]. */
    private fun tapRow(listId: Int, textId: Int, text: String, rowId: Int = R.id.itemContainer) {
        val list = activity.findViewById<RecyclerView>(listId)
        // Only rows that are currently attached are searched, so the target must fall within the
        // laid-out area.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId).text == text }
        await {
            // An explicit 1080 by 1920 measure and layout on every round makes the RecyclerView
            // bind its rows, which would not happen otherwise in this test.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row() != null
        }
        assertTrue(row()!!.findViewById<View>(rowId).performClick())
    }

    /** Opens the purpose list from the ride purpose screen and taps the purpose. */
    private fun choosePurpose(name: String) {
        tap(R.id.button, inside = R.id.purposeSelectButton)
        at(R.id.purpose_list_fragment)
        tapRow(R.id.purposeList, R.id.name, name)
        at(R.id.ride_purpose_fragment)
    }

    /** Starts a booking, chooses the purpose and goes on to the itinerary (with map: maps are allowed). */
    private fun toItinerary(purpose: String = "Work") {
        tap(R.id.bookNoTripButton)
        await { nav.currentDestination?.id == R.id.ride_purpose_fragment }
        // Next is tapped with no purpose chosen to check the must-select dialog first, which is
        // then dismissed before the real choice.
        tap(R.id.nextButton) // nothing chosen yet
        await { shownDialog() != null }
        assertTrue(activity.getString(R.string.must_select_purpose) in visibleTexts(shownDialog()!!.window!!.decorView))
        shownDialog()!!.dismiss()
        choosePurpose(purpose)
        tap(R.id.nextButton)
        await { nav.currentDestination?.id == R.id.itinerary_fragment }
    }

    /** Types into the address field and picks the first suggestion that matches. */
    private fun pickAddress(fieldId: Int, typed: String, choose: (Address) -> Boolean) {
        val field = activity.findViewById<AutoCompleteTextView>(fieldId)
        field.requestFocus()
        // This is a top-level variable shared with the itinerary code, so it must be set before
        // setText triggers the search.
        checkIsEditFieldSearched = true // the text grew, as it does while typing
        field.setText(typed)
        fun position() = (0 until field.adapter.count).firstOrNull { i ->
            (field.adapter.getItem(i) as? AddressDataItem.AddressData)?.address?.let(choose) == true
        }
        await { position() != null }
        val item = field.adapter.getItem(position()!!)
        // The text is set with filtering turned off so that no new search replaces the list. The
        // item listener is then called with a throwaway ListView holding the field's adapter, the
        // way the drop-down would call it.
        field.setText((field.adapter as Filterable).filter.convertResultToString(item), false)
        field.onItemClickListener.onItemClick(ListView(activity).apply { adapter = field.adapter }, null, position()!!, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sets the trip's date and time through the pickers. */
    private fun setDateTime(at: Calendar) {
        tap(R.id.dateSelectButton)
        (shownDialog() as DatePickerDialog).apply {
            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on
            // unchanged.
            updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tap(R.id.timeSelectButton)
        (shownDialog() as TimePickerDialog).apply {
            updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Adding one day rolls over month and year ends, so on 31 December this gives 1 January at
     * 10:00; the seconds keep their current value.
     */
    private fun tomorrowAt10() = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0)
    }

    /**
     * Suggestions from the server carry no Google place id, while Places suggestions always have
     * one, which tells the two sources apart.
     */
    private fun serverSuggestion(a: Address) = a.type == SUGGESTION && a.googlePlaceId == null
    private fun placesSuggestion(a: Address) = a.googlePlaceId != null

    @Test
    fun bookingReachesAValidatedTripAndChangingThePurposeRePricesIt() {
        toItinerary()
        pickAddress(R.id.pickupTextField, "Huntington") { serverSuggestion(it) && it.name == "Huntington Hospital" }
        pickAddress(R.id.dropoffTextField, "Lake Ave") { placesSuggestion(it) }
        setDateTime(tomorrowAt10())
        assertEquals("10:00 AM", (view(R.id.timeSelectButton) as TextView).text.toString())
        tap(R.id.nextButton)
        await { nav.currentDestination?.id == R.id.new_trip_fragment }

        assertEquals("Huntington Hospital", trip.pickupAddress?.name)
        assertTrue(trip.dropoffAddressFormatted!!.contains("Lake Ave"))
        assertNotNull(trip.dropoffAddress?.latitude)
        // A Work trip prices at 2.75; switching to Shopping below re-prices it to 3.5.
        assertEquals(2.75, trip.totalCost!!, 0.001) // the "Work" purpose

        // isUpdating makes the purpose screen show the Update button, which returns to the review
        // instead of going on to the itinerary.
        nav.navigate(R.id.action_newTrip_to_purpose, bundleOf("isUpdating" to true))
        await { nav.currentDestination?.id == R.id.ride_purpose_fragment && view(R.id.updateButton).isShown }
        choosePurpose("Shopping")
        tap(R.id.updateButton)
        await { nav.currentDestination?.id == R.id.new_trip_fragment }
        assertEquals("Shopping", trip.funding?.purpose?.value)
        assertEquals(3.5, trip.totalCost!!, 0.001)
    }

    /**
     * Picks the pickup on the full-screen map ("Locate on map", the drop-down's first row);
     * [whileShown] runs once the map dialog shows.
     */
    private fun pickPickupOnMap(at: LatLng, whileShown: () -> Unit = {}) {
        val pickup = activity.findViewById<AutoCompleteTextView>(R.id.pickupTextField)
        pickup.requestFocus()
        // both fields share the drop-down's rows: back to the default ones after the other field's search
        (pickup.adapter as AutoCompleteAddressAdapter).initDefaultData()
        // Row 0 is built straight from the adapter instead of opening the drop-down, and its
        // locate_on_map view is clicked.
        pickup.adapter.getView(0, null, ListView(activity)).findViewById<View>(R.id.locate_on_map).performClick()
        await { (activity.supportFragmentManager.findFragmentByTag("signature") as DialogFragment?)?.view != null }
        whileShown()
        val fragments = activity.supportFragmentManager
        // The wait is repeated because whileShown may recreate the activity, which replaces the
        // dialog fragment with a new instance.
        await { (fragments.findFragmentByTag("signature") as DialogFragment?)?.view != null }
        val dialog = fragments.findFragmentByTag("signature") as DialogFragment
        (dialog.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            it.moveCamera(CameraUpdateFactory.newLatLng(at))
        }
        // The expected text uses six decimals in Locale.US, so the point at 34.1550, -118.1322 is
        // shown as "34.155000, -118.132200".
        val shown = String.format(Locale.US, "%.6f, %.6f", at.latitude, at.longitude)
        // Moving the camera updates the location text only after the move, so the confirm tap
        // waits for the text to match.
        await { dialog.view!!.findViewById<TextView>(R.id.LocationTextField).text.toString() == shown }
        dialog.view!!.findViewById<View>(R.id.setLocation).performClick()
        await { fragments.findFragmentByTag("signature") == null }
    }

    private fun nextShowsMessage(message: String) {
        tap(R.id.nextButton)
        await { shownDialog() != null }
        assertTrue(message in visibleTexts(shownDialog()!!.window!!.decorView))
        shownDialog()!!.dismiss()
        assertEquals(R.id.itinerary_fragment, nav.currentDestination?.id)
    }

    @Test
    fun addressPickedOnTheMapIsReverseGeocodedAndAPickupOutsideTheAreaOrTooSoonShowsItsMessage() {
        toItinerary()
        pickPickupOnMap(LatLng(34.1460, -118.0960)) // East Colorado Boulevard, outside the service area
        pickAddress(R.id.dropoffTextField, "California Institute") { serverSuggestion(it) }
        setDateTime(tomorrowAt10())
        // Both addresses are filled, so this message can only come from the pickup lying outside
        // the service area.
        nextShowsMessage(activity.getString(R.string.outside_of_service_area))

        pickPickupOnMap(LatLng(34.1550, -118.1322)) // on North Lake Avenue
        // A pickup ten minutes away is rejected by the 60-minute booking rule checked in the next
        // line.
        setDateTime(Calendar.getInstance().apply { add(Calendar.MINUTE, 10) })
        nextShowsMessage("Trips must be booked at least 60 minutes ahead.")

        setDateTime(tomorrowAt10())
        tap(R.id.nextButton)
        await { nav.currentDestination?.id == R.id.new_trip_fragment }
        assertEquals("N Lake Ave", trip.pickupAddress?.street)
        assertTrue(trip.pickupAddressFormatted!!.contains("North Lake Avenue"))
    }

    @Test
    fun locateOnMapDialogShownWhenTheActivityIsRecreatedStillFillsThePickup() {
        toItinerary()
        pickPickupOnMap(LatLng(34.1550, -118.1322)) { // the phone is turned
            activity.recreate()
            // The monitor lists every resumed activity, so the new instance is the one that is not
            // the old activity.
            fun resumed() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            await { resumed().any { it !== activity } }
            // activity is reassigned so that nav, view and the helper's later lookups all use the
            // recreated instance.
            activity = resumed().single() as MainActivity
        }
        assertEquals("34.155000, -118.132200", activity.findViewById<AutoCompleteTextView>(R.id.pickupTextField).text.toString())
    }

    @Test
    fun draggingThePinOfAMapTapMovesTheStopTheTapFilled() {
        toItinerary()
        activity.findViewById<View>(R.id.dropoffTextField).requestFocus() // the empty pickup still takes the tap
        // The itinerary fragment is the primary navigation fragment of the NavHostFragment, and it
        // holds its own map fragment.
        val itinerary = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        var map: GoogleMap? = null
        (itinerary.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        await { map != null }
        map!!.click(LatLng(34.1550, -118.1322))
        map!!.dragMarker(map!!.markers.single { it.isDraggable }, LatLng(34.15196, -118.13166))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("34.151960, -118.131660", activity.findViewById<AutoCompleteTextView>(R.id.pickupTextField).text.toString())
        // The dropoff keeps its empty text although it had focus, so only the pickup field was
        // filled by the tap.
        assertEquals("", activity.findViewById<AutoCompleteTextView>(R.id.dropoffTextField).text.toString())
    }

    @Test
    fun bookAgainOpensTheItineraryFilledFromThePastTrip() {
        // as a tap on the trip in the Past tab does
        val past = runBlocking { graph.tripsRepository().fetchTripByID("1004") }
        // The past trip is fetched from the server and cached in the ViewModel before navigating,
        // because the details screen reads the trip from there.
        ViewModelProvider(activity)[SharedViewModelForLoggedin::class.java].cachedTripForDetailsPage = past
        nav.navigate(R.id.past_trip_details, bundleOf("tripId" to "1004"))
        await { activity.findViewById<View>(R.id.bookAgainButton)?.isShown == true }
        tap(R.id.bookAgainButton)
        await { nav.currentDestination?.id == R.id.itinerary_fragment }

        assertNotNull(past.pickupLocation?.fullAddress)
        assertEquals(past.pickupLocation?.fullAddress, activity.findViewById<AutoCompleteTextView>(R.id.pickupTextField).text.toString())
        assertEquals(past.dropoffLocation?.fullAddress, activity.findViewById<AutoCompleteTextView>(R.id.dropoffTextField).text.toString())
        // The date button shows the same formatted date as the new trip the book-again flow
        // cached.
        assertEquals(trip.dateFormatted, (view(R.id.dateSelectButton) as TextView).text.toString())
        assertEquals(true, trip.isBookAgainTrip)
    }

    /** On to the review of a trip from the hospital to Lake Ave, tomorrow at 10:00. */
    private fun toReview() {
        toItinerary()
        pickAddress(R.id.pickupTextField, "Huntington") { serverSuggestion(it) && it.name == "Huntington Hospital" }
        pickAddress(R.id.dropoffTextField, "Lake Ave") { placesSuggestion(it) }
        setDateTime(tomorrowAt10())
        tap(R.id.nextButton)
        at(R.id.new_trip_fragment)
    }

    @Test
    fun mobilityAidSetBackToTheProfilesDefaultIsTheTripsAidAgain() {
        toReview()
        // Scooter is picked first and Wheelchair second, so the final state is the return to the
        // profile's aid.
        for (aid in listOf("Scooter", "Wheelchair")) { // the rider's profile has the wheelchair
            tap(R.id.specificsEditButton)
            at(R.id.specifics_fragment)
            tap(R.id.button, inside = R.id.mobilityAidButton)
            at(R.id.change_mobility_aid)
            tapRow(R.id.mobilityAidList, R.id.name, aid, R.id.gridItemContainer)
            tap(R.id.applyChangeButton)
            at(R.id.specifics_fragment)
            tap(R.id.updateButton)
            at(R.id.new_trip_fragment)
            assertEquals(aid, trip.mobilityAid?.label)
        }
        // Going back to the profile's default gives code "WC", and the review screen lists
        // Wheelchair again.
        assertEquals("WC", trip.mobilityAid?.code)
        assertTrue("Wheelchair" in visibleTexts(view(R.id.scrollView)))
    }

    @Test
    fun tripsCardIsKeptWhenItsPaymentScreenIsLeftUnchangedThoughAnotherCardIsTheDefault() {
        toReview()
        // 501 is the id of the rider's existing card; the review picks it up asynchronously, hence
        // the wait.
        await { trip.paymentMethodId == 501 } // the rider's only card, so her default
        // she adds a card and makes it her default (Account, Payment), then comes back to the review
        nav.navigate(R.id.payment_fragment)
        at(R.id.payment_fragment)
        DropInClient.setTestCard("5555555555554444")
        tap(R.id.addPaymentButton)
        // The right arrow appears only once there is more than one card to choose between.
        await { view(R.id.paymentCurrentCardButton).findViewById<View>(R.id.rightArrowIcon).isShown } // two cards to choose from
        tap(R.id.button, inside = R.id.paymentCurrentCardButton)
        at(R.id.set_default_payment)
        tapRow(R.id.paymentMethodList, R.id.paymentMethodName, "MASTERCARD ****44")
        at(R.id.payment_fragment)
        // After the switch, the account default is the Mastercard, not 501, which the trip must
        // ignore below.
        assertTrue(graph.configsRepository().getUserDefaultPaymentMethodID() != 501)
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.new_trip_fragment)

        tap(R.id.paymentEditButton)
        at(R.id.payment_in_tripBooking_fragment)
        // Leaving the trip's payment screen through Update without picking a card must keep the
        // trip's own card.
        tap(R.id.updateButton)
        at(R.id.new_trip_fragment)
        // The id and the name are compared together as a pair, so a mismatch in either one fails
        // with both values shown.
        assertEquals(501 to "Visa ending in 1111", trip.paymentMethodId to trip.paymentMethodName)
    }
}
