/*
 * Runs the app's own repositories, taken from its Dagger graph, over HTTP against a StubServer
 * started for each test. The app is pointed at that server through the obtetia.server system
 * property, which is set before the graph is used and cleared in tearDown. The tests log in as the
 * seed rider, call the repositories, the sync worker or the pollers, and check what lands in
 * ObjectBox or in the repositories' observable values. Where the writing happens on another
 * thread, the reading side waits by idling the main looper between reads.
 */
package com.obtetia.selfservice.app.data

import android.os.Looper
import androidx.work.WorkManager
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.data.database.ObjectBox
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.request.RemoteBookingAddress
import com.obtetia.selfservice.app.dependencyinjection.application.ApplicationComponent
import com.obtetia.selfservice.app.worker.MapFastPoller
import com.obtetia.selfservice.app.worker.SyncTripsWorker
import com.obtetia.selfservice.app.worker.VehicleStatusPoller
import com.obtetia.selfservice.stubs.server.StubServer
import java.io.IOException
import java.time.Instant
import java.time.temporal.ChronoUnit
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

/** The repositories of the app's Dagger graph over HTTP to the stand-in server (seed rider "demo"). */
@RunWith(RobolectricTestRunner::class)
class ServerRepositoriesTest {
    private lateinit var server: StubServer
    private lateinit var graph: ApplicationComponent

    @Before
    fun setUp() {
        // assumeTrue marks each test skipped, not failed, on any other architecture.
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server = StubServer(0).also { it.start() }
        System.setProperty("obtetia.server", server.baseUrl)
        graph = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent
        // Every test here logs in as the seed rider of this agency.
        graph.sharedPreferences().agencyEndpoint = "pasadena-mobile"
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("obtetia.server")
    }

    /**
     * Reads every BookedTrip straight from the store, so cancelled trips are seen too, whichever
     * repository view would hide them.
     */
    private fun storedTrips() = ObjectBox.getBoxStore().boxFor(BookedTrip::class.java).all

    private fun login() = runBlocking { graph.loginRepository().login("demo", "Demo1234") }

    /** waits (running the main looper) until the value is there */
    private fun <T> awaitValue(read: () -> T?): T {
        // 200 rounds of 50 ms give about 10 s. Idling the main looper first lets work posted to it
        // run before each read.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value")
    }

    @Test
    fun loginStoresJwtAndWrongPasswordGivesServerErrorCode() {
        // A wrong password must fail with an IOException whose message is the server's error code,
        // and must leave no JWT stored.
        val error = runCatching { runBlocking { graph.loginRepository().login("demo", "wrong") } }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals("invalid_credentials", error?.message)
        assertEquals(null, graph.sharedPreferences().jwt)

        login()
        assertTrue(!graph.sharedPreferences().jwt.isNullOrEmpty())
    }

    @Test
    fun userAndSystemConfigFetchedAreStored() {
        login()
        runBlocking { graph.loginRepository().fetchUserAndSystemConfigFromRemote() }

        val configs = graph.configsRepository()
        assertEquals("Example Operator 21", awaitValue { runBlocking { configs.getSystemConfigFromDB() } }.agencyName)
        // takeIf keeps waiting until the amount is non-null, not merely until a pair exists.
        assertEquals(Pair("USD", 25.0), awaitValue { runBlocking { configs.getUserBalanceFromDB() }.takeIf { it.second != null } })
        assertTrue(runBlocking { configs.isMapsAllowed() })
    }

    @Test
    fun bookedTripIsUpcomingAndOnceCancelledAmongTheCancelled() = runBlocking {
        login()
        val trips = graph.tripsRepository()
        // The pickup time is two days ahead and truncated to seconds, so its ISO string carries no
        // fractional part.
        val request = NewTripRequest(
            pickupAddress = RemoteBookingAddress(latitude = 34.14784, longitude = -118.14437, streetNumber = "100", addressString = "North Garfield Avenue"),
            dropoffAddress = RemoteBookingAddress(latitude = 34.1425, longitude = -118.1326, streetNumber = "300", addressString = "South Lake Avenue"),
            paymentMethodId = 501,
            pickupTime = Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        )
        // The fare check must accept the request before it is booked.
        assertEquals(true, trips.validateTripAndCalculateFare(request).valid)
        val booked = trips.bookNewTrips(request)
        assertTrue(trips.getFutureTripsFromDB().any { it.tripId == booked.tripId })

        trips.cancelTrip(booked.tripId)
        trips.syncTrips() // the server's state replaces what was marked locally
        assertTrue(trips.getFutureTripsFromDB().none { it.tripId == booked.tripId })
        val cancelled = storedTrips().single { it.tripId == booked.tripId }
        assertEquals(TripStatusEnum.CANCEL, cancelled.status)
        // The cancelled trip is kept with type 3 and status CANCEL, not removed from the store.
        assertEquals(3, cancelled.type)
    }

    @Test
    fun syncTripsWorkerRunStoresTheServersTrips() {
        login()
        // 15 minutes is WorkManager's minimum periodic interval. The test does not wait that long;
        // it waits for the worker's first run.
        SyncTripsWorker.run(WorkManager.getInstance(RuntimeEnvironment.getApplication()), 15)
        // The worker stores the trips on its own thread, so this waits until all seven are there.
        val types = awaitValue { storedTrips().associate { it.tripId to it.type }.takeIf { it.size == 7 } }
        assertEquals(mapOf("1001" to 1, "1002" to 1, "1003" to 1, "1004" to 2, "1005" to 2, "1006" to 2, "1007" to 3), types)
        assertEquals("1001", runBlocking { graph.tripsRepository().getNextTripFromDB() }?.tripId)
    }

    @Test
    fun pollersPostVehicleStatusAndPosition() {
        login()
        val repository = graph.tripPollRepository()
        // The window began a minute ago, so startPolling finds a negative wait and polls at once.
        val statusPoller = VehicleStatusPoller.start("1001", Instant.now().minusSeconds(60), repository)
        val positionPoller = MapFastPoller.start(11, repository)
        try {
            assertNotNull(awaitValue { repository.getVehicleStatus().value }.status)
            assertNotNull(awaitValue { repository.getVehiclePosition().value?.latitude })
            assertTrue(statusPoller.isPolling)
        } finally {
            // Both pollers run on their own scopes, so they must be stopped here or they go on
            // polling after the test.
            statusPoller.stop()
            positionPoller.stop()
        }
    }
}
