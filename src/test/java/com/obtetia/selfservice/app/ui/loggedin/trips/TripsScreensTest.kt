/*
 * Drives the logged-in Trips screens of MainActivity under Robolectric against a StubServer that
 * starts fresh for each test on a free port; the app finds it through the obtetia.server system
 * property. Each test first calls launchLoggedIn, which logs the rider in through the app's own
 * dependency graph, marks onboarding as shown and navigates from the booking start screen to the
 * trips collection. The tab, clickRow and tripIds helpers then pick a pager page or a list row.
 * Every wait goes through waitFor, which pumps the paused main looper and polls a condition, so no
 * check reads the screen before queued work has run.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.DateHeaderTripAdapter
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.TripListItem
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsCanceledFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsFutureFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsPastFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragmentArgs
import com.obtetia.selfservice.app.utils.FutureTripFormatted
import com.obtetia.selfservice.app.worker.SyncTripsWorker
import com.obtetia.selfservice.stubs.server.StubServer
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Trips screens of a logged-in rider ("demo" of pasadena-mobile) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TripsScreensTest {
    /**
     * The agency endpoint stored before login. The trip and addTrip calls pass the same key, so
     * the app and the server agree on whose trips are listed.
     */
    private val agency = "pasadena-mobile"
    private lateinit var server: StubServer
    /**
     * Set only when launchLoggedIn runs, which is why stop checks isInitialized before walking the
     * activity down.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * JUnit gives each test a new folder and deletes it afterwards; only the rating test copies
     * seed data into it.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Before
    fun start() {
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        // Port 0 lets the server pick a free port. baseUrl is read after start so that the
        // property carries the real port.
        server = StubServer(0).apply { start() }
        System.setProperty("obtetia.server", server.baseUrl)
    }

    @After
    fun stop() {
        // Pause, stop and destroy take the activity through its lifecycle before the server it
        // talks to goes away.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        // Clearing the property keeps a later test from reaching this test's stopped server.
        System.clearProperty("obtetia.server")
    }

    /** Logs "demo" in and opens Trips; with [booked], as the app does after booking that trip (stored, then passed as newlyBooked). */
    private fun launchLoggedIn(booked: String? = null): Long? {
        // The login runs on the repository directly and blocks, so the JWT is stored before the
        // activity exists. The preference flags that follow make MainActivity treat the rider as
        // logged in and skip onboarding.
        val graph = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent
        graph.sharedPreferences().agencyEndpoint = agency
        runBlocking { graph.loginRepository().login("demo", "Demo1234") }
        graph.sharedPreferences().apply { firebaseToken = "fcm-token"; login = true; updateLastActivity() }
        graph.sharedPreferences().isOnBoardingShown = true
        // Runs the initializers registered with androidx.startup under this authority, since
        // Robolectric does not create content providers by itself; WorkManager.getInstance in the
        // refresh test relies on this.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.obtetia.selfservice.app.androidx-startup")
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // postCreate and visible attach the window so views report isShown, which texts and every
        // wait depend on.
        controller.start().postCreate(null).resume().visible()
        // the start ends on the booking start screen, whose bottom bar leads to Trips
        waitFor("the booking start") { navHost().navController.currentDestination?.id == R.id.empty_booking_fragment }
        // With a booked id, the trip is fetched and stored before navigating, and its database id
        // is returned so a test can tell this copy from the one a later fetch writes; without an
        // id the result is null.
        val stored = booked?.let { runBlocking { graph.tripsRepository().fetchTripByID(it) }.id }
        navHost().navController.navigate(R.id.action_emptyBooking_to_trips, TripsCollectionFragmentArgs(newlyBooked = booked?.let { arrayOf(it) }).toBundle())
        // The fragment alone is not enough: a text starting with "To " shows only once trips are
        // loaded onto the card.
        waitFor("the Trips screen") { current() is TripsCollectionFragment && texts().any { it.startsWith("To ") } }
        return stored
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is 20 seconds of wall time. Network, database and WorkManager threads keep
        // running while the main looper is idled between polls.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exception from the condition, such as a missing row or an unbound view holder,
            // counts as false instead of failing the test.
            if (runCatching(condition).getOrDefault(false)) return
            // The message lists the visible texts, so a timeout shows what the screen held.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen shows ${texts()}")
            // The 25 ms pause gives background threads time to post their results to the main
            // looper.
            Thread.sleep(25)
        }
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * The host's primary navigation fragment is the destination it currently shows.
     */
    private fun current(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    /**
     * Collects the non-blank text of each shown TextView, depth first in child order. A hidden
     * view skips its whole subtree, so a gone section adds nothing. Button labels are included
     * because buttons extend TextView.
     */
    private fun texts(root: View = activity.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default is
     * the position. The wait makes sure the chosen page is resumed before its view is used.
     */
    private fun tab(position: Int): Fragment {
        waitFor("the Trips screen") { current() is TripsCollectionFragment }
        current()!!.requireView().findViewById<ViewPager2>(R.id.pager).currentItem = position
        waitFor("tab $position") { current()!!.childFragmentManager.findFragmentByTag("f$position")?.isResumed == true }
        return current()!!.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /** The trip ids of a trips list, in order (the adapter's rows, on screen or not). */
    private fun tripIds(list: RecyclerView) = (list.adapter as DateHeaderTripAdapter<*>).currentList.filterIsInstance<TripListItem.Trip<*>>().map { it.key }

    private fun clickRow(list: RecyclerView, tripId: String) {
        waitFor("row $tripId") { tripId in tripIds(list) }
        // This position counts header rows, as the adapter does.
        val position = (list.adapter as DateHeaderTripAdapter<*>).currentList.indexOfFirst { it.key == tripId }
        // RecyclerView binds a view holder only for laid-out rows, so an off-screen row must be
        // scrolled to before it can be found and clicked.
        list.scrollToPosition(position)
        waitFor("row $tripId on screen") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Reads the server's current record, so changes made by setTrip or by a submitted rating are
     * seen.
     */
    private fun trip(id: String) = server.trips(agency, "demo").first { it["tripId"] == id }

    @Test
    fun upcomingTripsShowTheNextTripOnItsCardTheLaterOnesUnderTheirDatesAndPullToRefreshFetchesNewOnes() {
        launchLoggedIn()
        val upcoming = tab(0).requireView()
        val card = texts(upcoming.findViewById(R.id.tripDetailsButton))
        assertTrue(card.toString(), card.any { it.startsWith("To " + (trip("1001")["dropoffLocation"] as Map<*, *>)["name"]) })
        val later = texts(upcoming.findViewById(R.id.futureTrips))
        assertTrue(later.toString(), later.first().contains(" – ") && later.containsAll(listOf("1002", "1003")) && "1001" !in later)

        val swipe = upcoming.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Reads SwipeRefreshLayout's private mListener field by reflection to run the fragment's
        // refresh without simulating a pull gesture; this depends on the library keeping that
        // field name.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        val work = WorkManager.getInstance(activity)
        val listed = mutableListOf("1002", "1003")
        repeat(5) { i -> // each refresh while a trips sync (SyncTripsWorker) runs: the fetched trips stay listed, each once
            val sync = OneTimeWorkRequest.from(SyncTripsWorker::class.java).also { work.enqueue(it) }
            // Waiting until the work leaves ENQUEUED means the sync is running or done when the
            // refresh fires, so the two can overlap.
            waitFor("the sync") { work.getWorkInfoById(sync.id).get().state != WorkInfo.State.ENQUEUED }
            listed += server.addTrip(agency, "demo", "Pasadena City Hall", "120 East Colorado Boulevard", Instant.now().plus(Duration.ofDays(3L + i)))
            refresh.onRefresh()
            // Both the refresh and the sync must be finished before the list is compared, so
            // neither writes after the check.
            waitFor("the refresh and the sync") { !swipe.isRefreshing && work.getWorkInfoById(sync.id).get().state.isFinished }
            waitFor("the refreshed trips $listed") { tripIds(upcoming.findViewById(R.id.futureTrips)) == listed }
        }
    }

    @Test
    fun aTripJustBookedIsHighlightedOnUpcomingOnceTheTripsAreFetched() {
        val id = server.addTrip(agency, "demo", "Pasadena City Hall", "120 East Colorado Boulevard", Instant.now().plus(Duration.ofDays(3)))
        val storedAtBooking = launchLoggedIn(booked = id)
        val list = tab(0).requireView().findViewById<RecyclerView>(R.id.futureTrips)
        // The row is looked up by key on each call, because the fetch replaces the list and
        // positions can shift.
        fun row() = (list.adapter as DateHeaderTripAdapter<*>).currentList.indexOfFirst { it.key == id }
        fun listed() = ((list.adapter as DateHeaderTripAdapter<*>).currentList[row()] as TripListItem.Trip<*>).trip as FutureTripFormatted
        // the fetch that follows opening Trips stores the trips anew, and the list shows them
        waitFor("the fetched trip listed") { listed().databaseId != storedAtBooking && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested }
        assertTrue(list.findViewHolderForAdapterPosition(row())!!.itemView.background is ColorDrawable) // faded from colorAccent
    }

    @Test
    fun theNextTripIsFollowedLiveAndItsProgressShared() {
        // A trip whose pickup was two minutes ago, created ACTIVE, with its vehicle marked in
        // progress, so it is the next trip to follow.
        val id = server.addTrip(agency, "demo", "Pasadena City Hall", "120 East Colorado Boulevard", Instant.now().minusSeconds(120), "ACTIVE", 11)
        server.setTrip(id, vehicleStatus = "in_progress")
        launchLoggedIn()
        controller.pause().resume() // the poller starts on resume once the next trip is stored
        val upcoming = tab(0).requireView()
        val vehicle = trip(id)["vehiclePublicId"].toString()
        // The vehicle's public id appears on the card only after the poller has fetched it.
        waitFor("the polled vehicle on the card") { texts(upcoming.findViewById(R.id.nextTripDetails)).any { vehicle in it } }
        val link = upcoming.findViewById<View>(R.id.shareTripLink)
        waitFor("the share link") { link.isShown }
        link.performClick()
        // Robolectric records the share intent instead of starting it; its EXTRA_TEXT holds the
        // message.
        val text = shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        val to = trip(id)["dropoffLocation"] as Map<*, *>
        // The message must carry a map query link built from the dropoff coordinates in the
        // server's record.
        assertTrue(text, text.startsWith("I'm on my way to ") && "https://www.google.com/maps/?q=${to["latitude"]},${to["longitude"]}" in text)

        // made a will-call trip on the server: after a refresh the will-call section shows, and its button dials the agency
        server.setTrip(id, willcallStatus = "not_handled")
        val swipe = upcoming.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val call = upcoming.findViewById<TextView>(R.id.agencyPhoneWillCallButton)
        // The message names the agency from the seed configuration and the trip id.
        waitFor("the will-call section") { call.isShown && "Call Example Operator 21 when you are ready to be picked up for trip $id" in texts(upcoming) }
        call.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        // A dial intent to the agency number is expected, and the share link is hidden once the
        // will-call section shows.
        assertTrue("$dial", dial.action == Intent.ACTION_DIAL && dial.data.toString() == "tel:555-555-0121" && !link.isShown)
    }

    @Test
    fun pastAndCanceledTabsListTheirTripsAndLoadOlderOnes() {
        // Trips 45 and 50 days back, older than the seeded ones. Each tab must list the seeded
        // trips first and then the older added trip, in exactly that order.
        val old = server.addTrip(agency, "demo", "Pasadena City Hall", "120 East Colorado Boulevard", Instant.now().minus(Duration.ofDays(45)), "COMPLETE", 11)
        val oldCanceled = server.addTrip(agency, "demo", "120 East Colorado Boulevard", "Pasadena City Hall", Instant.now().minus(Duration.ofDays(50)), "CANCEL")
        launchLoggedIn()
        val past = tab(1).requireView().findViewById<RecyclerView>(R.id.pastTrips)
        waitFor("recent and older past trips") { tripIds(past) == listOf("1004", "1006", "1005", old) }
        val canceled = tab(2).requireView().findViewById<RecyclerView>(R.id.trips)
        waitFor("recent and older canceled trips") { tripIds(canceled) == listOf("1007", oldCanceled) }
    }

    @Test
    fun eachKindOfTripOpensItsDetailsAndTheNotesShow() {
        // A future trip two days ahead carrying a pickup note, opened from Upcoming to reach the
        // notes screen.
        val id = server.addTrip(agency, "demo", "Pasadena City Hall", "120 East Colorado Boulevard", Instant.now().plus(Duration.ofDays(2)), pickupNote = "Ring the bell twice")
        launchLoggedIn()
        clickRow(tab(0).requireView().findViewById(R.id.futureTrips), id)
        waitFor("future details") { current() is TripDetailsFutureFragment && texts().contains("Trip #$id") }
        // The click goes to the inner view with id button inside the pickup notes row.
        current()!!.requireView().findViewById<View>(R.id.pickupNotesButton).findViewById<View>(R.id.button).performClick()
        waitFor("the notes") { current() is TripNotesFragment && texts().contains("Ring the bell twice") }
        // The first back press leaves the notes and the second leaves the details, so tab(1) finds
        // the trips collection again.
        activity.onBackPressedDispatcher.onBackPressed(); activity.onBackPressedDispatcher.onBackPressed()
        clickRow(tab(1).requireView().findViewById(R.id.pastTrips), "1005")
        waitFor("past details") { current() is TripDetailsPastFragment && texts().contains("Trip #1005") }
        activity.onBackPressedDispatcher.onBackPressed()
        clickRow(tab(2).requireView().findViewById(R.id.trips), "1007")
        waitFor("canceled details") { current() is TripDetailsCanceledFragment && texts().contains("Trip #1007") }
    }

    @Test
    fun anAgencyRatingOutOfTenStillTakesAStarTapAndSendsIt() {
        // the seed data, with the agency's configuration rating trips out of 10
        val data = tmp.newFolder().also { File("stubs/server/data").copyRecursively(it, overwrite = true) }
        // replaceFirst changes only the first match of this exact text, so only one entry in the
        // file is set to a maximum of 10.
        File(data, "agencies.json").apply { writeText(readText().replaceFirst("\"tripRatingMaxValue\": 5", "\"tripRatingMaxValue\": 10")) }
        server.stop()
        // A new server reads the copied data on a new port, so the property is set again before
        // launch.
        server = StubServer(0, data).apply { start() }
        System.setProperty("obtetia.server", server.baseUrl)
        launchLoggedIn()
        clickRow(tab(1).requireView().findViewById(R.id.pastTrips), "1004")
        waitFor("1004's rate button") { current() is TripDetailsPastFragment && current()!!.requireView().findViewById<View>(R.id.tripRatingButton).isShown }
        current()!!.requireView().findViewById<View>(R.id.tripRatingButton).performClick()
        waitFor("the stars") { current() is TripRatingFragment && current()!!.requireView().findViewById<View>(R.id.star3).isShown }
        // Tapping the third star must fill three stars and leave two outlined, even though the
        // agency's scale goes to 10.
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { current()!!.requireView().findViewById<ImageView>(it) }
        stars[2].performClick()
        // createdFromResId tells which drawable resource each star currently shows.
        assertEquals(List(3) { R.drawable.ic_star_yellow } + List(2) { R.drawable.ic_star_outline }, stars.map { shadowOf(it.drawable).createdFromResId })
        current()!!.requireView().findViewById<View>(R.id.doneButton).performClick()
        // Polls the server's record until its rating map holds 3; converting through Number
        // accepts both integer and floating JSON values.
        waitFor("the rating on the server") { ((trip("1004")["rating"] as Map<*, *>?)?.get("rating") as Number?)?.toInt() == 3 }
    }
}
