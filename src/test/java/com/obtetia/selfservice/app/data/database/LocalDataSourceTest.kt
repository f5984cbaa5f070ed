/*
 * Feeds server JSON through a reflection-based Moshi and the response mappers into
 * LocalDataSource, over a fresh ObjectBox store in a temporary folder, and reads it back. For
 * trips, receive stores every parsed trip as upcoming, and every trip whose mapped type is not 1
 * as past or cancelled as well. The assertions then check the upcoming, past, cancelled and
 * next-trip views. Other tests store a user, addresses, cards and system config, save one history
 * from two threads at once, and apply local rating and status changes that a later server copy
 * overwrites. Members that write on a detached coroutine are read through eventually.
 */
package com.obtetia.selfservice.app.data.database

import com.obtetia.selfservice.app.data.model.local.MyObjectBox
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.model.response.RemoteSystemConfig
import com.obtetia.selfservice.app.data.model.response.RemoteUser
import com.obtetia.selfservice.app.data.model.response.extractAddresses
import com.obtetia.selfservice.app.data.model.response.extractPaymentMethod
import com.obtetia.selfservice.app.data.model.response.toBookedTrip
import com.obtetia.selfservice.app.data.model.response.toSystemConfig
import com.obtetia.selfservice.app.data.model.response.toUser
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.objectbox.BoxStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Server JSON through the kept Moshi adapters and the mappers into ObjectBox and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalDataSourceTest {
    /**
     * A new folder for each test, so no store carries data from one test to the next; the rule
     * deletes it afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private lateinit var store: BoxStore
    private lateinit var db: LocalDataSource

    @Before fun setUp() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64")) // objectbox-linux
        // Builds a store with the app's entity model in the test's own folder, so each test starts
        // empty.
        store = MyObjectBox.builder().directory(tmp.newFolder()).build()
        db = LocalDataSource(store)
    }

    /**
     * The guard covers a test skipped by assumeTrue, where setUp stopped before the store was
     * built.
     */
    @After fun tearDown() { if (::store.isInitialized) store.close() }

    /**
     * place(n) gives id n, number n and postal code 1910 followed by n, so place(1) has postal
     * code 19101.
     */
    private fun place(n: Int) = """{"id":$n,"name":"Place $n","number":"$n","street":"Main St","city":"Springfield","postalCode":"1910$n","latitude":40.1,"longitude":-75.2}"""

    /**
     * Pickup and earliest pickup get the same time. extra begins with a comma and is pasted in as
     * raw JSON fields.
     */
    private fun trip(id: String, status: String, pickup: String, extra: String = "") =
        """{"tripId":"$id","pickupLocation":${place(1)},"dropoffLocation":${place(2)},"earliestPickupTime":"$pickup",
            "pickupTime":"$pickup","status":"$status"$extra}"""

    /**
     * Types.newParameterizedType supplies the List<RemoteBookedTrip> type that an erased generic
     * cannot. The joined objects form one JSON array, and !! fails the test on a null result.
     */
    private fun trips(vararg json: String): List<RemoteBookedTrip> = moshi.adapter<List<RemoteBookedTrip>>(
        Types.newParameterizedType(List::class.java, RemoteBookedTrip::class.java)).fromJson("[${json.joinToString()}]")!!

    /**
     * Every parsed trip goes to saveUpcomingTrips. Only those whose mapped type is not 1 also go
     * to savePastAndCanceledTrips.
     */
    private fun receive(vararg json: String) = runBlocking {
        val all = trips(*json).map { it.toBookedTrip() }
        db.saveUpcomingTrips(all)
        db.savePastAndCanceledTrips(all.filter { it.type != 1 })
    }

    /**
     * Sorted, so the assertions do not depend on the order the store returns rows in.
     */
    private fun ids(list: List<com.obtetia.selfservice.app.data.model.local.BookedTrip>) = list.map { it.tripId }.sorted()

    /** Waits for the members that write on a detached coroutine. */
    private fun <T> eventually(read: suspend () -> T?): T {
        // Returns the first non-null read. After 100 tries about 20 ms apart, about 2 s, it fails
        // the test.
        repeat(100) { runBlocking { read() }?.let { return it }; Thread.sleep(20) }
        throw AssertionError("never written")
    }

    @Test fun tripsFromServerJsonAreStoredAsUpcomingPastAndCancelledWithTheNextTrip() {
        receive(
            trip("1", "SCHEDULED", "2030-01-03T09:00:00.000Z"),
            trip("2", "ACCEPTED", "2030-01-02T09:00:00.000Z", ""","vehicleStatus":"arriving","mobilityDevice":{"code":"WC","label":"Wheelchair"},
                "funding":{"purpose":{"id":"7","value":"Medical"}},"paymentMethods":[{"id":5,"name":"Visa","provider":"braintree"}],
                "costAmount":{"currency":"USD","copayAmount":250,"totalAmount":250}"""),
            trip("3", "COMPLETE", "2029-12-30T09:00:00.000Z", ""","rating":{"rating":5}"""),
            trip("4", "CANCEL", "2029-12-31T09:00:00.000Z"),
        )
        runBlocking {
            // SCHEDULED and ACCEPTED end up upcoming, COMPLETE past and CANCEL cancelled.
            assertEquals(listOf("1", "2"), ids(db.getFutureTrips()))
            assertEquals(listOf("3"), ids(db.getPastTrips()))
            assertEquals(listOf("4"), ids(db.getCanceledTrips()))
            // Trip 2 is next although it comes second in the JSON: its pickup on 2 January is
            // earlier than trip 1's on 3 January.
            val next = db.getNextTrip()!!
            assertEquals("2", next.tripId)
            // the converted properties come back as they went in
            assertEquals(TripStatusEnum.ACCEPTED, next.status)
            assertEquals(VehicleStatusEnum.ARRIVING, next.vehicleStatus)
            assertEquals("WC" to "Wheelchair", next.mobilityAidCode to next.mobilityAidLabel)
            assertEquals("Medical", next.funding?.purpose?.value)
            assertEquals(5, next.paymentMethod?.idFromServer)
            // The copay of 250 comes back unchanged, whereas the user balance below is divided by
            // 100.
            assertEquals(250, next.costAmount?.copayAmount)
            // Number, street, city and postal code of place(1) joined by spaces, with a trailing
            // space kept.
            assertEquals("1 Main St Springfield 19101 ", next.pickupLocation?.fullAddress)
            assertEquals(5, db.getPastTrips().single().rating?.rating)
        }
        // the server's next list drops trip 2: it leaves the upcoming trips and 1 becomes next
        receive(trip("1", "SCHEDULED", "2030-01-03T09:00:00.000Z"))
        runBlocking {
            assertEquals(listOf("1"), ids(db.getFutureTrips()))
            assertEquals("1", db.getNextTrip()?.tripId)
        }
    }

    @Test fun twoSavesOfTheSameHistoryAtOnceStoreEachTripOnce() {
        // The same 200 completed trips are saved twice at once; the store must end with each id
        // exactly once, neither 400 rows nor fewer than 200.
        val history = (1..200).map { trip("$it", "COMPLETE", "2029-12-30T09:00:00.000Z") }.toTypedArray()
        // Each coroutine parses its own copy, so the two saves share no objects.
        runBlocking { List(2) { async(Dispatchers.IO) { db.savePastAndCanceledTrips(trips(*history).map { it.toBookedTrip() }) } }.awaitAll() }
        assertEquals((1..200).map { "$it" }.sorted(), ids(runBlocking { db.getPastTrips() }))
    }

    @Test fun userAndSystemConfigFromJsonAreStoredAndReadBack() {
        val user = moshi.adapter(RemoteUser::class.java).fromJson(
            """{"id":7001,"name":"Dana Rider","email":"dana@example.com","currency":"USD","currentBalance":1020,
               "homeLocation":${place(1)},"pois":[${place(2)}],"mobilityDevice":{"code":"WC","label":"Wheelchair"},
               "paymentMethods":[{"id":501,"valid":true,"name":"Visa"},{"id":502,"valid":false,"name":"Old"},{"id":503,"valid":true,"name":"Amex"}]}""")!!
        val config = moshi.adapter(RemoteSystemConfig::class.java).fromJson(
            """{"vehicleStatusCutoffMinutes":30,"enabledPaymentProviders":["braintree"],"externalGeocodingAllowed":true,
               "googlePlacesAPIKey":"key","mobilityDevices":[{"code":"WC","label":"Wheelchair"}],"tripRatingEnabled":true}""")!!
        // These saves are called outside runBlocking, so the reads that follow wait through
        // eventually.
        db.saveUser(user.toUser())
        db.saveAddresses(user.extractAddresses())
        db.savePaymentMethods(user.extractPaymentMethod())
        db.saveSystemConfig(config.toSystemConfig())

        val stored = eventually { db.getUser() }
        assertEquals("Dana Rider", stored.fullName)
        assertEquals(7001, stored.idOnServer)
        val (currency, balance) = runBlocking { db.getUserBalance() }
        assertEquals("USD", currency)
        // currentBalance 1020 comes back as 10.2. The delta of 1e-9 absorbs floating-point error.
        assertEquals(10.2, balance!!, 1e-9) // minor units on the server
        assertEquals("Wheelchair", stored.mobilityAid?.label)
        // pois holds only place 2, so the single point of interest is Place 2 and the home
        // location is not among them.
        assertEquals("Place 2", eventually { db.getPOIs().ifEmpty { null } }.single().name)
        // Card 502 has valid false and is left out, while 501 and 503 keep their order.
        assertEquals(listOf(501, 503), eventually { db.paymentMethodBox.all.ifEmpty { null } }.map { it.idFromServer })

        val cfg = eventually { db.getSystemConfig() }
        // Read only after eventually has seen the config, so the direct read finds it stored.
        assertEquals(30, db.syncGetSystemConfig()?.vehicleStatusCutoffMinutes)
        assertEquals(listOf("braintree"), cfg.enabledPaymentProviders)
        assertEquals(true, cfg.supportMobilityAids && cfg.isGoogleAddressSearchEnabled && cfg.tripRatingEnabled == true)

        // cards: the server's new list replaces the stored one by server id
        db.syncSavePaymentMethods(user.extractPaymentMethod().take(1))
        // Read without waiting: after syncSavePaymentMethods returns, only 501 remains and 503 is
        // gone.
        assertEquals(listOf(501), db.paymentMethodBox.all.map { it.idFromServer })
    }

    @Test fun ratingAndCancellingChangeTheStoredTrips() {
        // Four scheduled trips, all upcoming, each changed in a different way below.
        receive(
            trip("1", "SCHEDULED", "2030-01-01T09:00:00.000Z"),
            trip("2", "SCHEDULED", "2030-01-02T09:00:00.000Z"),
            trip("3", "SCHEDULED", "2030-01-03T09:00:00.000Z"),
            trip("4", "SCHEDULED", "2030-01-04T09:00:00.000Z"),
        )
        runBlocking {
            // Rating trip 1 moves it to the past list as COMPLETE, with isSyncedWithServer false.
            db.updateRatedTrip("1", 4)
            db.markTripListStatusCanceled(listOf("2"))
            // The NOSHOW status from a push message moves trip 3 to the past list.
            db.markTripStatusChangeOnReceivingFCM("3", "NOSHOW")
            db.markTripStatusChangeOnReceivingFCM("4", "ASSIGNED") // not a move: stays upcoming

            assertEquals(listOf("4"), ids(db.getFutureTrips()))
            val past = db.getPastTrips().associateBy { it.tripId }
            assertEquals(setOf("1", "3"), past.keys)
            assertEquals(4, past["1"]?.rating?.rating)
            assertEquals(TripStatusEnum.COMPLETE, past["1"]?.status)
            assertEquals(false, past["1"]?.isSyncedWithServer)
            assertEquals(TripStatusEnum.NOSHOW, past["3"]?.status)
            assertEquals(TripStatusEnum.CANCEL, db.getCanceledTrips().single { it.tripId == "2" }.status)

            // the server's copy replaces a trip changed here, but not a rating that it lacks yet
            db.savePastAndCanceledTrips(trips(trip("1", "COMPLETE", "2030-01-01T09:00:00.000Z"),
                trip("3", "NOSHOW", "2030-01-03T09:00:00.000Z")).map { it.toBookedTrip() })
            val refreshed = db.getPastTrips().associateBy { it.tripId }
            assertEquals(4, refreshed["1"]?.rating?.rating)
            assertEquals(null, refreshed["3"]?.isSyncedWithServer)
        }
    }
}
