/*
 * Drives the trip-booking flow end to end in Robolectric, against a local server, with the rider
 * logged in before the activity starts. setUp logs in, sets the preferences, launches MainActivity
 * and waits for the empty booking screen. It also waits until the user and more than one ride
 * purpose are stored. The small helpers (await, tap, tapRow, pickAddress) advance the main looper
 * while polling, so posted work and navigation can finish. toReview and book chain these helpers
 * into the full path to the review screen and the booking. The tests then check the review screen,
 * the app's cached new trip, the server's stored trips and the navigation destination.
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
import android.widget.EditText
import android.widget.Filterable
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.DropInClient
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.awaitUntil
import com.obtetia.selfservice.app.data.database.ObjectBox
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.launchMainActivity
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.AddressDataItem
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.DateHeaderTripAdapter
import com.obtetia.selfservice.app.visibleTexts
import com.obtetia.selfservice.stubs.server.StubServer
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Review and book (proposed time, return trip), trip specifics (notes, mobility aid, passengers), payment for the trip, leaving the flow. */
@RunWith(RobolectricTestRunner::class)
class NewTripTest {
    private val server = StubServer(0)
    private lateinit var activity: MainActivity
    /**
     * Looked up again on every access, so it always reads the nav controller of the activity
     * currently held in activity.
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    /**
     * Scoped to the activity, so every read within one activity returns the same view model
     * instance.
     */
    private val shared get() = ViewModelProvider(activity)[SharedViewModelForLoggedin::class.java]
    /**
     * Computed once per test instance and used both for the date and time dialogs and for the
     * server trips seeded in rejectingTheProposedTimeCancelsTheBookedTrip. Calendar.add carries
     * into the next month or year, so on the last day of a month this is the 1st of the next
     * month. Milliseconds keep their current value.
     */
    private val tomorrowAt10 = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    }

    @Before
    fun setUp() {
        // assumeTrue marks the test as skipped, not failed, on other CPU architectures.
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server.start()
        // Points the app at this server's address; tearDown clears it again.
        System.setProperty("obtetia.server", server.baseUrl)
        val graph = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent
        val prefs = graph.sharedPreferences()
        prefs.agencyEndpoint = "pasadena-mobile"
        // runBlocking waits for the login to finish before the preferences are set and the
        // activity is launched.
        runBlocking { graph.loginRepository().login("demo", "Demo1234") }
        prefs.firebaseToken = "fcm-token"
        prefs.login = true
        prefs.updateLastActivity()
        prefs.isOnBoardingShown = true
        prefs.isFirstTripBooked = true
        // Everything the first screen depends on is set above, so the activity must be launched
        // last.
        activity = launchMainActivity()
        await { nav.currentDestination?.id == R.id.empty_booking_fragment && view(R.id.bookNoTripButton).isShown }
        // the refresh has stored the user and the agency's purposes
        await { ObjectBox.getBoxStore().let { it.boxFor(User::class.java).count() == 1L && it.boxFor(RidePurpose::class.java).count() > 1L } }
    }

    @After
    fun tearDown() {
        // Clears the card that cardAddedOnlyWhenTheDropInReturnsOne sets, so it cannot leak into
        // the next test.
        DropInClient.setTestCard(null)
        server.stop()
        System.clearProperty("obtetia.server")
    }

    private fun await(condition: () -> Boolean) {
        // Each poll advances the main looper by 20 ms of simulated time before checking, so posted
        // messages and delays can run.
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }
        // Checks the condition once more, so the test fails here if it still does not hold when
        // awaitUntil returns.
        assertTrue(condition())
    }

    private fun view(id: Int): View = activity.findViewById(id)
    private fun tap(id: Int, inside: Int? = null) =
        assertTrue((inside?.let { view(it).findViewById<View>(id) } ?: view(id)).performClick())
    private fun at(destination: Int) = await { nav.currentDestination?.id == destination }
    /**
     * Only the newest dialog counts, and only while it is showing; a dismissed one gives null.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /**
     * Matches text as a substring of any visible text in the dialog window.
     */
    private fun dialogShows(text: String) = shownDialog()?.let { d -> visibleTexts(d.window!!.decorView).any { text in it } } == true
    private fun answerDialog(which: Int) = (shownDialog() as AlertDialog).getButton(which).performClick()
    /** Back on Trips leaves the app, as it does from Trips itself. */
    private fun backLeavesTheApp() = activity.onBackPressedDispatcher.onBackPressed().also { assertTrue(activity.isFinishing) }
    /**
     * single fails the test if no trip, or more than one trip, has this id.
     */
    private fun serverTrip(id: String) = server.trips("pasadena-mobile", "demo").single { it["tripId"] == id }

    /** Taps the row (its view [rowId]) of the list whose text view [textId] shows [text]. */
    private fun tapRow(listId: Int, textId: Int, text: String, rowId: Int = R.id.itemContainer) {
        val list = activity.findViewById<RecyclerView>(listId)
        // Searches only the child views the RecyclerView has currently attached, so rows outside
        // the last layout pass are not found.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId).text == text }
        await {
            // Measures and lays out the list at a fixed 1080 by 1920 on every poll, so newly bound
            // rows become children that row() can find.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row() != null
        }
        // Clicks the inner view rowId when the row has one, and the row itself otherwise.
        assertTrue(row()!!.let { it.findViewById<View>(rowId) ?: it }.performClick())
    }

    /** Types into the address field and picks the first matching suggestion. */
    private fun pickAddress(fieldId: Int, typed: String, choose: (Address) -> Boolean) {
        val field = activity.findViewById<AutoCompleteTextView>(fieldId)
        // The field is focused and given text as typed input, so its adapter filters suggestions
        // for that text.
        field.requestFocus()
        field.setText(typed)
        fun position() = (0 until field.adapter.count).firstOrNull { i ->
            (field.adapter.getItem(i) as? AddressDataItem.AddressData)?.address?.let(choose) == true
        }
        await { position() != null }
        val item = field.adapter.getItem(position()!!)
        // Passing false sets the chosen text without filtering again, so the adapter and the
        // position found keep matching.
        field.setText((field.adapter as Filterable).filter.convertResultToString(item), false)
        // No dropdown is shown in the test, so the item click listener is called directly. A
        // throwaway ListView carries the same adapter.
        field.onItemClickListener.onItemClick(ListView(activity).apply { adapter = field.adapter }, null, position()!!, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Book tab, purpose "Work", itinerary (a hospital to the library, tomorrow 10:00), on to the review. */
    private fun toReview() {
        tap(R.id.bookNoTripButton)
        at(R.id.ride_purpose_fragment)
        tap(R.id.button, inside = R.id.purposeSelectButton)
        at(R.id.purpose_list_fragment)
        tapRow(R.id.purposeList, R.id.name, "Work")
        at(R.id.ride_purpose_fragment)
        tap(R.id.nextButton)
        at(R.id.itinerary_fragment)
        pickAddress(R.id.pickupTextField, "Huntington") { it.name == "Huntington Hospital" }
        // The dropoff is the first suggestion without a googlePlaceId.
        pickAddress(R.id.dropoffTextField, "Library") { it.googlePlaceId == null }
        tap(R.id.dateSelectButton)
        (shownDialog() as DatePickerDialog).apply {
            // Calendar.MONTH is zero-based, which is what updateDate expects.
            updateDate(tomorrowAt10.get(Calendar.YEAR), tomorrowAt10.get(Calendar.MONTH), tomorrowAt10.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle() // the date dialog's OK reaches the screen through a posted message
        tap(R.id.timeSelectButton)
        (shownDialog() as TimePickerDialog).apply { updateTime(10, 0); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        tap(R.id.nextButton)
        at(R.id.new_trip_fragment)
    }

    /** Books the trip under review; returns the id the server gave it. */
    private fun book(): String {
        // The trip ids present before booking, so the one new id can be picked out afterwards.
        val before = server.trips("pasadena-mobile", "demo").map { it["tripId"] }.toSet()
        await { activity.findViewById<TextView>(R.id.pickupLocationAddress).text.isNotEmpty() } // the trip is shown
        tap(R.id.bookButton)
        // Waits for both the new trip on the server and the dialog the app shows after booking.
        await { server.trips("pasadena-mobile", "demo").size > before.size && shownDialog() != null }
        // single fails unless exactly one id is new.
        return server.trips("pasadena-mobile", "demo").map { it["tripId"] as String }.single { it !in before }
    }

    @Test
    fun tripWithNoteMobilityAidCompanionAndSavedCardIsBookedAndListedAmongUpcomingTrips() {
        toReview()
        tap(R.id.specificsEditButton)
        at(R.id.specifics_fragment)
        tap(R.id.button, inside = R.id.pickupNotesButton)
        at(R.id.add_trip_notes)
        activity.findViewById<EditText>(R.id.noteInput).setText("Ring the bell")
        tap(R.id.addButton)
        at(R.id.specifics_fragment)
        tap(R.id.button, inside = R.id.mobilityAidButton)
        at(R.id.change_mobility_aid)
        tapRow(R.id.mobilityAidList, R.id.name, "Scooter", R.id.gridItemContainer)
        tap(R.id.applyChangeButton)
        at(R.id.specifics_fragment)
        tap(R.id.updateButton)
        at(R.id.new_trip_fragment)
        tap(R.id.addPassengersButton)
        at(R.id.passengers_fragment)
        // Spinner position 1 becomes one companion on the server, as asserted further down.
        view(R.id.companionQuantity).findViewById<Spinner>(R.id.spinner).setSelection(1)
        tap(R.id.updateButton)
        at(R.id.new_trip_fragment)
        tap(R.id.paymentEditButton)
        at(R.id.payment_in_tripBooking_fragment)
        tap(R.id.button, inside = R.id.creditCardButton)
        at(R.id.card_list_fragment)
        tapRow(R.id.paymentMethodList, R.id.paymentMethodName, "Visa ending in 1111")
        at(R.id.payment_in_tripBooking_fragment)
        tap(R.id.updateButton)
        at(R.id.new_trip_fragment)
        assertTrue("Ring the bell" in visibleTexts(view(R.id.scrollView)))
        // Compared with a tolerance of 0.001, since totalCost is a Double.
        assertEquals(4.25, shared.cachedNewTrip.value!!.totalCost!!, 0.001) // the "Work" purpose and one companion

        val id = book()
        // Formatting the string with an empty argument and trimming leaves only its fixed wording,
        // which then matches whatever value the app inserts.
        assertTrue(dialogShows(activity.getString(R.string.ask_return_trip, "").trim()))
        // Declining the return trip ends the flow on the Trips screen.
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        at(R.id.trips_fragment)

        val booked = serverTrip(id)
        assertEquals("Ring the bell", booked["pickupNote"])
        assertEquals(1, (booked["companions"] as Number).toInt())
        assertEquals("SCOOT", (booked["mobilityDevice"] as Map<*, *>)["code"])
        // The trip carries exactly one payment method; single fails otherwise.
        assertEquals(501, ((booked["paymentMethods"] as List<*>).single() as Map<*, *>)["id"].let { (it as Number).toInt() })
        assertEquals("Work", ((booked["funding"] as Map<*, *>)["purpose"] as Map<*, *>)["value"])
        // Every cast is nullable, because the list view and its adapter may not exist yet while
        // polling.
        await { (activity.findViewById<RecyclerView?>(R.id.futureTrips)?.adapter as DateHeaderTripAdapter<*>?)?.currentList?.any { it.key == id } == true }
        // Booking clears the cached new trip's pickup address.
        assertNull(shared.cachedNewTrip.value!!.pickupAddress)
        backLeavesTheApp()
    }

    @Test
    fun rejectingTheProposedTimeCancelsTheBookedTrip() {
        // both vehicles are taken at that time: the window is widened
        repeat(2) { server.addTrip("pasadena-mobile", "demo", "Pasadena City Hall", "Huntington Hospital", tomorrowAt10.toInstant()) }
        toReview()
        // book still waits for a new server trip and a dialog; here that dialog asks about the
        // proposed time.
        val id = book()
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        await { dialogShows(activity.getString(R.string.not_agree_with_proposed_time)) }
        await { serverTrip(id)["status"] == "CANCEL" }
        // After the cancel the app stays on the review screen.
        assertEquals(R.id.new_trip_fragment, nav.currentDestination?.id)
    }

    @Test
    fun returnTripStartsFromTheDropoffAndIsBookedWithTheFirst() {
        toReview()
        // Captured before booking, because the return trip reuses the cached trip.
        val outbound = shared.cachedNewTrip.value!!.let { it.pickupAddressFormatted to it.dropoffAddressFormatted }
        val first = book()
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        at(R.id.itinerary_fragment)
        // The return trip swaps the outbound pickup and dropoff.
        assertEquals(outbound.second, activity.findViewById<TextView>(R.id.pickupTextField).text.toString())
        assertEquals(outbound.first, activity.findViewById<TextView>(R.id.dropoffTextField).text.toString())

        tap(R.id.nextButton)
        at(R.id.new_trip_fragment)
        assertEquals(activity.getString(R.string.screen_label_return_trip), activity.supportActionBar?.title?.toString())
        val second = book()
        answerDialog(DialogInterface.BUTTON_POSITIVE) // the success dialog
        at(R.id.trips_fragment)
        // Both ids reach the Trips screen in booking order, under the argument newlyBooked.
        assertEquals(listOf(first, second), nav.currentBackStackEntry?.arguments?.getStringArray("newlyBooked")?.toList())
    }

    @Test
    fun swapThenLeavingWithinTwoSecondsDoesNotCrashWhenTheButtonsAreReEnabled() {
        toReview()
        tap(R.id.swapButton) // the buttons are re-enabled 2 s later
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.itinerary_fragment)
        // Runs 3 s of simulated time, past the 2 s re-enable, after the screen was left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.itinerary_fragment, nav.currentDestination?.id)
    }

    @Test
    fun noteOverTheCharacterLimitShowsTheAlertAndIsCut() {
        // Navigates straight to the specifics screen, skipping the booking flow.
        nav.navigate(R.id.specifics_fragment)
        at(R.id.specifics_fragment)
        tap(R.id.button, inside = R.id.dropoffNotesButton)
        at(R.id.add_trip_notes)
        // One character over; the field is expected to keep 128 and the counter to read 128/128.
        activity.findViewById<EditText>(R.id.noteInput).setText("x".repeat(129))
        await { dialogShows(activity.getString(R.string.reached_character_limit)) }
        assertEquals(128, activity.findViewById<EditText>(R.id.noteInput).text.length)
        assertEquals("128/128", activity.findViewById<TextView>(R.id.noteCharCount).text.toString())
    }

    @Test
    fun cardAddedOnlyWhenTheDropInReturnsOne() {
        nav.navigate(R.id.card_list_fragment)
        at(R.id.card_list_fragment)
        // No test card is set here, so the tap leaves the rider with the single payment method
        // checked below.
        tap(R.id.addPaymentButton) // the stand-in's user cancels: unpaid
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (server.user("pasadena-mobile", "demo")["paymentMethods"] as List<*>).size)
        assertNull(shared.tempPaymentMethodForTripBooking)

        // With a test card set, the next tap adds a second payment method and stores it for the
        // booking.
        DropInClient.setTestCard("4111111111111111")
        tap(R.id.addPaymentButton)
        await { shared.tempPaymentMethodForTripBooking != null }
        assertEquals(2, (server.user("pasadena-mobile", "demo")["paymentMethods"] as List<*>).size)
    }

    @Test
    fun leavingTheFlowClearsTheTripAndReturnsToTrips() {
        tap(R.id.bookNoTripButton)
        at(R.id.ride_purpose_fragment)
        // Set directly on the cached trip, so the exit can be seen to clear it.
        shared.cachedNewTrip.value!!.pickupNote = "left behind"
        // Selects the menu item through the activity's options menu, as a tap on the toolbar
        // would.
        shadowOf(activity).clickMenuItem(R.id.exit_booking)
        await { dialogShows(activity.getString(R.string.do_you_want_to_exit_booking)) }
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        at(R.id.trips_fragment)
        assertNull(shared.cachedNewTrip.value!!.pickupNote)
        backLeavesTheApp()
    }
}
