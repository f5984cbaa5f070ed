/*
 * Launches MainActivity under Robolectric with chosen intents and stored preferences against a
 * StubServer, then follows the navigation graph to where the start lands. The starts covered are a
 * trip-status notification, booking links with full or faulty coordinates, an upgrade from the
 * former app's shared preferences (successful, failing and offline) and the update check on
 * resume. setUp starts the server, points the app at it and marks onboarding as shown. logIn fills
 * the preferences of a signed-in rider, and launch runs the startup provider and drives the
 * activity to visible. The helpers read the current destination, the top fragment and the shown
 * texts, while awaitUntil idles the main looper until the expected screen appears.
 */
package com.obtetia.selfservice.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.awaitUntil
import com.obtetia.selfservice.app.data.database.ObjectBox
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsCanceledFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment
import com.obtetia.selfservice.stubs.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** A start from a notification or link, the upgrade from the former app, the update check. */
@RunWith(RobolectricTestRunner::class)
class StartFromIntentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server.
     */
    private val server = StubServer(0)
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters are read anew at each use, so they always refer to the current activity and to
     * this test's application graph.
     */
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val graph get() = (app as ObtetiaApplication).applicationComponent
    private val prefs get() = graph.sharedPreferences()

    @Before
    fun setUp() {
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server.start()
        System.setProperty("obtetia.server", server.baseUrl)
        // Set before any launch, so every start here sees onboarding as already shown.
        prefs.isOnBoardingShown = true
    }

    @After
    fun tearDown() {
        // Only tests that launched have a controller. It is driven through pause, stop and destroy
        // before the server stops.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("obtetia.server")
    }

    /** The rider ("demo" unless given) logged in; returns the JWT the server issued. */
    private fun logIn(agency: String = "pasadena-mobile", user: String = "demo", password: String = "Demo1234"): String {
        prefs.agencyEndpoint = agency
        runBlocking { graph.loginRepository().login(user, password) }
        // Besides the JWT that the login stores, these are the preferences of a rider who stayed
        // signed in: a push token, the login flag and a fresh last-activity time.
        prefs.apply { firebaseToken = "fcm-token"; login = true; updateLastActivity() }
        return prefs.jwt!!
    }

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) {
        // The startup provider is set up first, before the activity is created.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.obtetia.selfservice.app.androidx-startup")
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // postCreate(null) passes no saved state, so this is a start without a restored instance.
        controller.start().postCreate(null).resume().visible()
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    /**
     * Null until the nav controller has a destination.
     */
    private fun destination() = navHost().navController.currentDestination?.id
    /**
     * The primary navigation fragment is the screen currently shown in the nav host.
     */
    private fun current() = navHost().childFragmentManager.primaryNavigationFragment

    /**
     * Hidden subtrees are skipped, and texts come in view-tree order, not in on-screen order.
     */
    private fun texts(root: View = activity.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cast and the !! fail the test when no dialog fragment with this tag is showing.
     */
    private fun dialogText(tag: String, id: Int) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<TextView>(id).text.toString()

    @Test
    fun tripStatusNotificationOpensThatTripsDetailsAndBackLeadsToTrips() {
        logIn()
        // The extras form a tripStatusChange notification that reports trip 1007 as cancelled.
        launch(Intent(app, MainActivity::class.java)
            .putExtra("notificationType", "tripStatusChange").putExtra("newStatus", "CANCEL").putExtra("tripId", "1007"))
        // Waits for both the cancelled-trip screen and its title, since the title may show after
        // the fragment does.
        awaitUntil { current() is TripDetailsCanceledFragment && "Trip #1007" in texts() }
        assertTrue(texts().toString(), "Trip #1007" in texts())

        // Back from the details must land on the trips tab with an empty back stack.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil { current() is TripsCollectionFragment }
        assertEquals(R.id.trips_fragment, destination())
        assertEquals(0, navHost().childFragmentManager.backStackEntryCount)
    }

    @Test
    fun bookingLinkOpensBookingAndUpLeadsToTrips() {
        logIn()
        runBlocking { graph.loginRepository().fetchUserAndSystemConfigFromRemote() } // stored at an earlier start
        // A booking link without a query opens the empty booking screen.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ridebooking.example/booking")))
        awaitUntil { destination() == R.id.empty_booking_fragment }
        assertEquals(R.id.empty_booking_fragment, destination())
        // onSupportNavigateUp returns true when it has handled the up press.
        assertTrue(activity.onSupportNavigateUp())
        awaitUntil { current() is TripsCollectionFragment }
        assertEquals(R.id.trips_fragment, destination())
    }

    @Test
    fun branchLinkHandsItsTripToTheSharedViewModelAndGoesOnIntoBooking() {
        logIn()
        // All four coordinates are given, and the shared view model keeps them as the strings
        // written in the link.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ridebooking.example/booking?puLat=34.1478&puLon=-118.1445&doLat=34.1397&doLon=-118.1353&~channel=sms")))
        // Taken from the activity, so it is the activity-scoped instance.
        val shared = ViewModelProvider(activity)[SharedViewModelForLoggedin::class.java]
        awaitUntil { destination() == R.id.ride_purpose_fragment }

        assertEquals(R.id.ride_purpose_fragment, destination())
        assertTrue(shared.isBookingDeeplink())
        assertEquals(listOf("34.1478", "-118.1445", "34.1397", "-118.1353"),
            shared.getBookingDeeplinkData()!!.run { listOf(puLat, puLon, doLat, doLon) })
    }

    /** Opens the booking link with [query], chooses [purpose] and goes on to the itinerary, which shows the link's drop-off only. */
    private fun bookingLinkLeadsToTheItinerary(query: String, purpose: String, itinerary: Int) {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ridebooking.example/booking?$query")))
        awaitUntil { destination() == R.id.ride_purpose_fragment }
        // The purpose button wraps an inner view with the id button, which is the one that takes
        // the click.
        activity.findViewById<View>(R.id.purposeSelectButton).findViewById<View>(R.id.button).performClick()
        awaitUntil { destination() == R.id.purpose_list_fragment }
        val list = activity.findViewById<RecyclerView>(R.id.purposeList)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == purpose }
        // The list is measured and laid out by hand at 1080 by 1920 on each round, until the row
        // for the purpose has been bound.
        awaitUntil { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1080, 1920); row() != null }
        row()!!.findViewById<View>(R.id.itemContainer).performClick()
        awaitUntil { destination() == R.id.ride_purpose_fragment }
        activity.findViewById<View>(R.id.nextButton).performClick()
        // Also waits for the drop-off field to be filled, since its text may arrive after the
        // screen opens.
        awaitUntil { destination() == itinerary && activity.findViewById<TextView>(R.id.dropoffTextField).text.isNotEmpty() }

        assertEquals(itinerary, destination())
        // Pickup stays empty in both variants; only the link's drop-off is filled in.
        assertEquals("", activity.findViewById<TextView>(R.id.pickupTextField).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.dropoffTextField).text.isNotEmpty())
    }

    @Test
    fun bookingLinkWhosePickupLongitudeIsNoNumberOpensTheItineraryWithMap() {
        logIn()
        // puLon=west is no number, yet the start still reaches the map itinerary with the drop-off
        // filled in.
        bookingLinkLeadsToTheItinerary("puLat=34.1478&puLon=west&doLat=34.1397&doLon=-118.1353", "Work", R.id.itinerary_fragment)
    }

    @Test
    fun bookingLinkWithoutPickupLongitudeOpensTheItineraryWithoutMap() {
        prefs.setAppMode(ApiByAppMode.Mode.TESTING) // where an agency other than the app's own is chosen
        logIn("arroyo-mobile", "arroyo", "Arroyo123") // no maps: places coordinates are not sent
        // puLon is absent, and this agency lands on the itinerary screen without a map.
        bookingLinkLeadsToTheItinerary("puLat=34.1478&doLat=34.1397&doLon=-118.1353", "Errands", R.id.itinerary_fragment_noMap)
    }

    /** The former app's preferences of a signed-in rider. */
    private fun formerAppSignedIn(credential: String) {
        // commit writes synchronously, so the values are in place before launch reads them.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.credential", credential).putString("flutter.agency-endpoint", "pasadena-mobile")
            .putString("flutter.notification-token", "fcm-token").putString("flutter.username", "demo").commit()
    }

    @Test
    fun upgradeFromTheFormerAppFetchesTheUserThenGreetsAndStaysLoggedIn() {
        // The JWT from a real login becomes the former app's credential. The new app's own session
        // is then cleared, so only the former preferences remain.
        val jwt = logIn()
        prefs.logout(); prefs.login = false
        formerAppSignedIn(jwt)
        launch()
        val users = ObjectBox.getBoxStore().boxFor(User::class.java)
        // Waits for both the greeting dialog and the empty booking screen.
        awaitUntil { activity.supportFragmentManager.findFragmentByTag("GreetingsDialog") != null && destination() == R.id.empty_booking_fragment }

        // The stored user's email equals the one the server holds for the seed rider, so the user
        // was fetched from the server.
        assertEquals(server.user("pasadena-mobile", "demo")["email"], users.all.single().email)
        assertEquals(activity.getString(R.string.upgrade_greeting_dialog_app_message, activity.getString(R.string.app_name)),
            dialogText("GreetingsDialog", R.id.greetingsMessage))
        assertEquals(jwt, prefs.jwt)
        // After a successful upgrade the version code is 904, while the failing cases below leave
        // it at -1.
        assertEquals(904, prefs.versionCode)
        assertEquals(R.id.empty_booking_fragment, destination())
    }

    @Test
    fun upgradeWhoseFetchFailsShowsTheErrorAndTheTitleScreen() {
        // The server rejects this credential, so fetching the user fails.
        formerAppSignedIn("expired-credential")
        launch()
        awaitUntil { activity.supportFragmentManager.findFragmentByTag("ErrDialog") != null && destination() == R.id.title_screen }

        assertEquals(activity.getString(R.string.fetch_data_failed_error_app_user_l_s_b), dialogText("ErrDialog", android.R.id.message))
        assertEquals(R.id.title_screen, destination())
        assertEquals(-1, prefs.versionCode) // the upgrade is tried again at the next start
    }

    @Test
    fun upgradeOfflineCopiesNothingAndStillShowsTheTitleScreen() {
        formerAppSignedIn("a-credential")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // With no active network, the app is offline before it makes any request.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        launch()
        awaitUntil { destination() == R.id.title_screen }

        assertEquals(R.id.title_screen, destination())
        assertEquals(activity.getString(R.string.network_not_connected), dialogText("NetworkNotConnected", android.R.id.message))
        // Nothing is copied: no JWT is stored.
        assertEquals(null, prefs.jwt)
        assertEquals(-1, prefs.versionCode) // the upgrade is tried again at the next start
    }

    @Test
    fun updateCheckWithoutThePlayStoreEndsInTheNoUpdatePath() {
        logIn()
        launch()
        // the refresh screen moves on only from the update check's no-update and failure paths
        awaitUntil { destination() == R.id.empty_booking_fragment }
        // Pausing and resuming runs the update check once more.
        controller.pause().resume() // the activity checks again on every resume
        // awaitUntil with a condition that is always true idles the looper once, so 20 rounds with
        // 50 ms sleeps give the check about a second to finish.
        repeat(20) { awaitUntil { true }; Thread.sleep(50) }

        assertEquals(R.id.empty_booking_fragment, destination())
        // The visible texts go into the failure message, so a failing run shows what was on
        // screen.
        assertFalse(texts().toString(), "An update has just been downloaded." in texts())
    }
}
