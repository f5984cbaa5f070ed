/*
 * Tests cancelling, rating, the live vehicle map and push messages for the logged-in rider "demo",
 * in Robolectric against a local server. start logs in and sets the preferences only; each test
 * calls launch itself. launch builds the activity through its lifecycle, then syncs the rider's
 * trips into local storage. waitFor polls a condition in real time while advancing the main
 * looper. Dialogs are found by their DialogFragment tags. Results are checked on three sides: the
 * server's trip records, the stored BookedTrip rows and the visible text of the current screen.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.app.NotificationManager
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.database.ObjectBox
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.fcm.ObtetiaFirebaseMessagingService
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CancelingTripAdapter
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage
import com.obtetia.selfservice.stubs.server.StubServer
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Cancel, rate, live map and pushed messages for the logged-in seed rider "demo" (stand-in server). */
@RunWith(RobolectricTestRunner::class)
class TripActionsTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reads the controller on each access, so it is only usable after launch has run.
     */
    private val activity get() = controller.get()
    private val graph get() = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent

    @Before
    fun start() {
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        // The server is created per test in start and stopped in stop.
        server = StubServer(0).apply { start() }
        System.setProperty("obtetia.server", server.baseUrl)
        graph.sharedPreferences().agencyEndpoint = "pasadena-mobile"
        // runBlocking finishes the login before any test launches the activity.
        runBlocking { graph.loginRepository().login("demo", "Demo1234") }
        graph.sharedPreferences().apply { firebaseToken = "fcm-token"; login = true; updateLastActivity(); isOnBoardingShown = true }
    }

    @After
    fun stop() {
        // Tests that never call launch leave controller uninitialized, so the lifecycle teardown
        // only runs when an activity was built.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("obtetia.server")
    }

    private fun launch() {
        // Creates the androidx startup provider under this authority, so its initializers run
        // before the activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.obtetia.selfservice.app.androidx-startup")
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.start().postCreate(null).resume().visible()
        waitFor("the booking start") { navHost().navController.currentDestination?.id == R.id.empty_booking_fragment }
        // Runs after the activity is up and waits for the sync, so the stored trips exist before
        // the test continues.
        runBlocking { graph.tripsRepository().syncTrips() } // the rider's trips, as the Trips screen would store them
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Deadline of 20 s of wall-clock time, not looper time.
        val end = System.currentTimeMillis() + 20_000
        // runCatching treats an exception in the condition as false, so lookups using !! or casts
        // just keep waiting until the view or fragment exists.
        while (!runCatching(condition).getOrDefault(false)) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)) // the clock moves on, as it would
            // The real sleep lets network calls on other threads make progress between polls.
            Thread.sleep(25)
        }
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    /**
     * The navigation host's primary fragment is the screen being shown; !! throws when there is
     * none.
     */
    private fun screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!
    private fun click(id: Int) = screen().requireView().findViewById<View>(id).performClick()
    /**
     * Gives null when no fragment has this tag, or when its dialog is not an AlertDialog.
     */
    private fun dialog(tag: String) = (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog as? AlertDialog

    private fun dialogText(tag: String): String {
        waitFor("dialog $tag") { dialog(tag)!!.isShowing }
        // Reads the standard message view of the AlertDialog.
        return dialog(tag)!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /**
     * The message is read before OK is clicked, and then returned.
     */
    private fun clickOk(tag: String) = dialogText(tag).also { dialog(tag)!!.getButton(BUTTON_POSITIVE).performClick() }
    private fun onServer(id: String) = server.trips("pasadena-mobile", "demo").single { it["tripId"] == id }
    /**
     * Takes the last stored row with this id; throws if there is none.
     */
    private fun stored(id: String) = ObjectBox.getBoxStore().boxFor(BookedTrip::class.java).all.last { it.tripId == id }

    /**
     * Hidden views are skipped together with their children. Buttons are TextViews, so their
     * labels count too.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** From 1002's details to the cancel screen, where 1003 (same day) is ticked too. */
    private fun selectTripsOfOneDay() {
        launch()
        navHost().navController.navigate(MainNavDirections.actionGlobalToFutureTripDetails("1002"))
        waitFor("1002's details") { screen().requireView().findViewById<View>(R.id.cancelTripButton).isShown }
        click(R.id.cancelTripButton)
        waitFor("the cancel screen") { screen() is CancelingTripsFragment }
        val trips = screen().requireView().findViewById<RecyclerView>(R.id.trips)
        // Both trips of the day are listed, in this order, before 1003 is ticked.
        waitFor("both trips") { (trips.adapter as CancelingTripAdapter).currentList.map { it.tripID } == listOf("1002", "1003") }
        trips.scrollToPosition(1)
        // A view holder exists only once its position has been laid out after the scroll.
        waitFor("1003's row") { trips.findViewHolderForAdapterPosition(1) != null }
        trips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.selectTrip).performClick()
    }

    @Test
    fun cancellingTwoTripsOfOneDayShowsThemCancelled() {
        selectTripsOfOneDay()
        click(R.id.confirmCancelButton)
        // Quantity 2 picks the plural form, and the second 2 fills in the count.
        assertEquals(activity.resources.getQuantityString(R.plurals.cancel_trips_success, 2, 2), clickOk("CancelTripsSuccess"))
        assertEquals(listOf("CANCEL", "CANCEL"), listOf(onServer("1002")["status"], onServer("1003")["status"]))
        waitFor("the Cancelled tab with both trips") {
            val tabs = screen() as TripsCollectionFragment
            // Tab index 2 must be selected. f2 is the tag FragmentStateAdapter gives the fragment
            // whose item id is 2.
            tabs.requireView().findViewById<ViewPager2>(R.id.pager).currentItem == 2 &&
                texts(tabs.childFragmentManager.findFragmentByTag("f2")!!.requireView()).containsAll(listOf("1002", "1003"))
        }
    }

    @Test
    fun aTripTheServerWillNotCancelIsNamedInTheFailureDialog() {
        selectTripsOfOneDay()
        // Changed on the server after the trips were listed, so only the confirm request meets the
        // new status.
        server.setTrip("1003", status = "ACTIVE") // under way: no longer cancellable
        click(R.id.confirmCancelButton)
        assertEquals(activity.getString(R.string.cancel_trips_failure, "1003"), dialogText("CancelingTripsScreenDialog"))
        // Only 1002 is cancelled; 1003 keeps the status set above.
        assertEquals(listOf("CANCEL", "ACTIVE"), listOf(onServer("1002")["status"], onServer("1003")["status"]))
    }

    @Test
    fun ratingACompletedTripReachesTheServerAndThePastTrip() {
        launch()
        navHost().navController.navigate(MainNavDirections.actionGlobalToPastTripDetails("1004"))
        waitFor("1004's rate button") { screen().requireView().findViewById<View>(R.id.tripRatingButton).isShown }
        click(R.id.tripRatingButton)
        waitFor("the stars") { screen().requireView().findViewById<View>(R.id.star4).isShown }
        waitFor("the destination") { texts(screen().requireView()).any { it.startsWith("To California Institute of Technology") } }
        // Done stays disabled until a star is chosen.
        assertFalse(screen().requireView().findViewById<View>(R.id.doneButton).isEnabled)
        click(R.id.star4)
        click(R.id.doneButton)
        clickOk("thankYouDialog")
        waitFor("the past trip's details") { navHost().navController.currentDestination?.id == R.id.past_trip_details }
        assertEquals(4, ((onServer("1004")["rating"] as Map<*, *>)["rating"] as Number).toInt())
        // The rating is written to both the server and the local BookedTrip row.
        assertEquals(4, stored("1004").rating?.rating)
        activity.onBackPressedDispatcher.onBackPressed() // back where the details went before the rating
        waitFor("the booking start") { navHost().navController.currentDestination?.id == R.id.empty_booking_fragment }
    }

    @Test
    fun theLiveMapMovesTheVehicleMarkerWithTheServersPosition() {
        // A trip 600 seconds ahead, added before launch, so the sync stores it.
        val soon = server.addTrip("pasadena-mobile", "demo", "Pasadena City Hall", "Pasadena Central Library", Instant.now().plusSeconds(600), "ACCEPTED", 12)
        launch()
        controller.pause().resume() // the vehicle status poller starts on resume once the next trip is stored
        navHost().navController.navigate(MainNavDirections.actionGlobalViewMap())
        var map: GoogleMap? = null
        // The condition returns true as soon as the map fragment exists, and the cast only fails
        // before that. The map arrives later through the callback.
        waitFor("the map") { (screen().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }; true }
        fun vehicleAt() = map?.markers?.firstOrNull { it.title == activity.getString(R.string.map_marker_title_vehicle) }?.position
        // Waits for both the async map and the vehicle marker.
        waitFor("the vehicle's marker") { vehicleAt() != null }
        server.setTrip(soon, latitude = 34.15, longitude = -118.14)
        // LatLng compares by value, so this waits until the marker takes the server's new
        // coordinates.
        waitFor("the marker moved") { vehicleAt() == LatLng(34.15, -118.14) }
        assertTrue(texts(screen().requireView()).any { it.startsWith("To Pasadena Central Library") })
    }

    private fun push(vararg data: Pair<String, String>) {
        // The notification body is the text the vehicle dialog is expected to show; each pair
        // becomes a data entry.
        val message = RemoteMessage.Builder("server").setNotification("Trip update", "Your ride is near")
            .apply { data.forEach { addData(it.first, it.second) } }.build()
        // Creates the messaging service and delivers the message's intent through startCommand, as
        // a real push would arrive.
        Robolectric.buildService(ObtetiaFirebaseMessagingService::class.java, message.toIntent()).create().startCommand(0, 1)
    }

    @Test
    fun pushedTripCompleteLeadsToTheRatingAndVehicleArrivingToItsDialog() {
        launch()
        // Changed on the server first, so anything the app fetches after the push already sees
        // COMPLETE.
        server.setTrip("1001", status = "COMPLETE")
        push("notificationType" to "tripStatusChange", "tripId" to "1001", "newStatus" to "COMPLETE")
        assertEquals(2, stored("1001").type) // a past trip now
        // The completion push offers a rating; OK opens the rating screen.
        clickOk("RateTripDialog")
        waitFor("the rating screen") { screen().view?.findViewById<View>(R.id.star5)?.isShown == true }
        click(R.id.star5)
        click(R.id.doneButton)
        clickOk("thankYouDialog")
        waitFor("1001's details") { navHost().navController.currentDestination?.id == R.id.past_trip_details }
        activity.onBackPressedDispatcher.onBackPressed() // rated from the push: back to Trips
        waitFor("Trips") { navHost().navController.currentDestination?.id == R.id.trips_fragment }

        push("notificationType" to "vehicleApproaching", "tripId" to "1002")
        // A vehicleApproaching push shows a dialog with the notification body as its message.
        assertEquals("Your ride is near", dialogText("VehicleNearDialog"))
    }

    @Test
    fun aMessageWhileTheAppIsAwayBecomesANotificationAndAPendingRating() {
        launch()
        // With the app marked as in the background, the push is kept as a pending rating instead
        // of a dialog.
        ObtetiaApplication.appInBackground = true
        push("notificationType" to "tripStatusChange", "tripId" to "1001", "newStatus" to "COMPLETE")
        assertEquals("1001", graph.sharedPreferences().pendingRatingTripId)
        // The single posted notification's content intent, read through the shadows of the
        // notification manager and the PendingIntent.
        val tap = shadowOf(shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // Tapping the notification carries the push data along as string extras.
        assertEquals(listOf("tripStatusChange", "1001", "COMPLETE"), listOf("notificationType", "tripId", "newStatus").map { tap.getStringExtra(it) })
        shadowOf(Looper.getMainLooper()).idle()
        // Even after idling, no rate dialog has been shown.
        assertNull(dialog("RateTripDialog"))
    }
}
