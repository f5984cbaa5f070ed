package com.obtetia.selfservice.app.data.database

import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.Address_
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.BookedTrip_
import com.obtetia.selfservice.app.data.model.local.FundingPurpose
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.local.PaymentTransaction
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.TripRating
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.trips.updateNextTripFields
import com.obtetia.selfservice.app.utils.getNowInISO8601

import io.objectbox.BoxStore
import io.objectbox.android.AndroidScheduler
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.boxFor
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@Singleton
class LocalDataSource @Inject constructor(private val boxStore: BoxStore) {
    private val userBox = boxStore.boxFor<User>()
    private val addressBox = boxStore.boxFor<Address>()
    internal val systemConfigBox = boxStore.boxFor<SystemConfig>()
    private val mobilityAidBox = boxStore.boxFor<MobilityAid>()
    private val ridePurposeBox = boxStore.boxFor<RidePurpose>()

    private val transactionBox = boxStore.boxFor<PaymentTransaction>()
    internal val paymentMethodBox = boxStore.boxFor<PaymentMethod>()
    private val fundingMethodBox = boxStore.boxFor<FundingPurpose>()

    internal val tripBox = boxStore.boxFor<BookedTrip>()


    //region  SUBSCRIBE BOX

    fun subscribeToUser(observer: DataObserver<User>): DataSubscription? {
        // With weak(), the subscription holds the observer only weakly, so the caller must keep
        // its own reference to the observer or updates stop arriving. transform delivers the first
        // user, or null when the box is empty.
        val builder = userBox.query().build()
            .subscribe()
            .transform<User> { users -> users.firstOrNull() }
            .onError { th -> Timber.e("User observer throws: ${th.message} ") }.weak()
        builder?.on(AndroidScheduler.mainThread())
        return builder?.observer(observer)
    }

    fun subscribeToSystemConfig(observer: DataObserver<SystemConfig>): DataSubscription {
        val builder = systemConfigBox.query().build()
            .subscribe()
            .transform<SystemConfig> { u -> u.firstOrNull() }
            .onError { th -> Timber.e("SystemConfig observer throws: ${th.message} ") }.weak()
        builder.on(AndroidScheduler.mainThread())
        return builder.observer(observer)
    }

//endregion

    //region  CLEAN UP

    /**
     * Remove All table rows
     */
    fun logout() {
        clearUserData()
    }

    private fun clearUserData() {
        // The delete runs on a detached IO coroutine, so logout returns before the rows are gone
        // and nothing waits for it or reports a failure.
        CoroutineScope(Dispatchers.IO).launch {
            boxStore.removeAllObjects()
        }
    }

    //endregion

    //region  DB TABLE UPDATE OPERATIONS

    suspend fun updateTrip(trip: BookedTrip) {
        withContext(Dispatchers.IO) {
            val oldTrip = findTripByIdUnique(trip.tripId)
            if (oldTrip != null)
                tripBox.remove(oldTrip.id)

            tripBox.put(trip)

        }

    }


    /**
     * Replaces stored upcoming trips with the new ones and marks the next trip.
     */
    suspend fun saveUpcomingTrips(trips: List<BookedTrip>) {
        withContext(Dispatchers.IO) {
            Timber.d("saving Upcoming Trips in db")
            // Stored upcoming trips missing from the new list are removed. One transaction: readers
            // never see the list half replaced, and two saves at once do not store a trip twice.
            boxStore.runInTx { syncSaveUpcomingTrips(trips) }
        }
    }

    /**
     * Clears the isNextTrip flag on every trip except the given one.
     */
    internal fun clearOldIsNextFlag(newNextTripId: String) {

        val oldNextTrip = tripBox.query().equal(
            BookedTrip_.isNextTrip, true
        )
            .build().find()

        for (_t in oldNextTrip) {
            if (_t.tripId != newNextTripId) {
                _t.isNextTrip = false
                tripBox.put(_t)
            }
        }

    }

    /**
     * Marks the earliest of the upcoming trips as next trip and sets its updatedTimeMillis to now.
     * Returns its trip id, or null when there are no upcoming trips.
     */
    internal fun markNextTrip(upcomingTrips: List<BookedTrip>): String? {

        if (upcomingTrips.isNotEmpty()) {
            // sortedBy is stable, so when pickup times tie, the first in input order becomes the
            // next trip. The sorted list holds the same objects as upcomingTrips.
            val sortedTrips = upcomingTrips.sortedBy { it.pickupTime }

            val nextTrip = sortedTrips[0]

            nextTrip.isNextTrip = true
            nextTrip.updatedTimeMillis = System.currentTimeMillis()

            Timber.d("Marking nextTrip " + nextTrip.tripId)

            return nextTrip.tripId
        } else {
            return null
        }
    }


    //endregion

    //region  OLD BOOKED PAST trips

    suspend fun savePastAndCanceledTrips(trips: List<BookedTrip>) {
        withContext(Dispatchers.IO) {
            // One transaction: two saves at once do not store a trip twice.
            boxStore.runInTx {
                // This matches every row whose type is not 1, so it covers both past (2) and canceled
                // (3) trips.
                val listPastAndCanceledFromDB = findPastAndCanceledTrips()
                val listIDPastAndCanceledFromDB = listPastAndCanceledFromDB.map { it.tripId }

                for (newTrip in trips) {

                    // First check if newTrip exists in DB as past or canceled
                    if (listIDPastAndCanceledFromDB.contains(newTrip.tripId)) {

                        val oldTrip =
                            listPastAndCanceledFromDB.firstOrNull { ot -> ot.tripId == newTrip.tripId }
                        // Replace the stored trip only if it is not synced with the server, unless it
                        // holds a rating that the server's copy lacks (the next sync sends it)
                        if (oldTrip != null && oldTrip.isSyncedWithServer == false && (oldTrip.rating == null || newTrip.rating != null)) {
                            // Override and save new Trip object
                            tripBox.remove(oldTrip.id)
                            tripBox.put(newTrip)
                        }
                    } // Save Only if not existing in DB
                    else {
                        // A trip not found among the stored past or canceled rows is put as given.
                        tripBox.put(newTrip)
                    }
                }

            }
        }
    }


    //endregion

    //region  NEXT TRIP updating
    @Synchronized
    fun clearNextTripFlag() {

        val queryBuilder = tripBox.query()
            .equal(BookedTrip_.isNextTrip, true).build()

        val result: List<BookedTrip> = queryBuilder.find()

        if (result.isNotEmpty()) {
            for (n in result) {
                n.isNextTrip = false
                tripBox.put(n)
            }
        }
    }

    @Synchronized
    fun pollingUpdateNextTrip(trip: RemoteBookedTrip) {
        Timber.d("updating NextTrip in DB")
        val nextTrip = findTripByIdUnique(trip.tripId)
        if (nextTrip != null) {
            nextTrip.isNextTrip = true
            nextTrip.updatedTimeMillis = System.currentTimeMillis()
            // Update Next Trip Fields Manually
            updateNextTripFields(nextTrip, trip)
            tripBox.put(nextTrip)

            Timber.d("updated NextTrip")
            // Runs after the put so that, when other trips are still flagged, the polled trip is
            // the only one left as next.
            verifyNextTripUpdatedCorrectly(trip.tripId)
        } else {
            Timber.tag("poll_trip").e("pollingUpdateNextTrip: Unexpected error! ${trip.tripId} not found from DB!")
        }
    }


    /**
     * If more than one trip is flagged as next trip, clears the flag on all but the given one.
     */
    private fun verifyNextTripUpdatedCorrectly(nextTripId: String) {
        val currentNextTrips = tripBox.query().equal(BookedTrip_.isNextTrip, true).build().find()
        if (currentNextTrips.size > 1) // more than one trip is considered next
        {
            for (_t in currentNextTrips) {
                if (_t.tripId != nextTripId) {
                    Timber.d("Marking ${_t.tripId} isNextTrip flag false")
                    _t.isNextTrip = false
                    tripBox.put(_t)
                }
            }
        }
    }

    //endregion

    //region Trip Status Change
    suspend fun updateRatedTrip(tripID: String, score: Int) {
        withContext(Dispatchers.IO) {
            val trip = findTripByIdUnique(tripID)
            if (trip != null) {
                trip.rating = TripRating(score, "", getNowInISO8601())
                // The rating is stored with an empty comment and the current time in ISO 8601.
                trip.isSyncedWithServer = false  // trigger sending trip to server
                trip.status = TripStatusEnum.COMPLETE
                // Type 2 moves the trip from upcoming to past lists.
                trip.type = 2

                tripBox.put(trip)

                Timber.d("Update rated trip $tripID done")
            } else {

                Timber.e("Trip $tripID not found in DB!")
            }
        }

    }

    /**
     *  Moves the given trips to canceled trips and updates their status to cancelled.
     */
    suspend fun markTripListStatusCanceled(tripIds: List<String>) {
        withContext(Dispatchers.IO) {
            // Each id is handled on its own; an id not in the database is logged and skipped
            // without stopping the rest.
            tripIds.map { markTripStatusCanceled(it) }
        }
    }


    /**
     * FCM: Updates trip status according to PUSH Action!
     * Status -> cancel: Remove trip from upcoming trips -> save in canceled Trips
     * Status -> Complete: Move trip from Upcoming to Past
     * Status -> NOSHOW: Move trip from Upcoming to Past
     */
    suspend fun markTripStatusChangeOnReceivingFCM(tripId: String, newStatus: String) {
        withContext(Dispatchers.IO) {
            // Any status other than these three leaves the trip unchanged.
            when (TripStatusEnum.values().firstOrNull { it.name == newStatus }) {
                TripStatusEnum.COMPLETE -> {
                    // Completed Trip, status "Complete", move trip from Upcoming to Past
                    markTripStatusComplete(tripId)
                }
                TripStatusEnum.CANCEL -> {
                    // Canceled Trip, status "Canceled", move trip from Upcoming to Canceled
                    markTripStatusCanceled(tripId)
                }
                TripStatusEnum.NOSHOW -> {
                    markTripStatusNoShow(tripId)
                }
                else -> {}
            }
        }
    }

    /**
     * Move Trip Type from Upcoming to Past and update status to "Complete"
     */
    private fun markTripStatusComplete(tripId: String) {

        Timber.d("markTripStatusComplete $tripId")
        val trip = findTripByIdUnique(tripId)
        if (trip != null) {
            // Unsynced marks the trip to be sent to the server, as with a rating.
            trip.isSyncedWithServer = false
            trip.type = 2
            trip.status = TripStatusEnum.COMPLETE
            tripBox.put(trip)
        } else
            Timber.tag("markTripStatusComplete")
                .e("Unexpected error in markTripStatusComplete: Trip $tripId not found in DB!")


    }

    /**
     * Move Trip Type from Upcoming to Past and update status to no-show
     */
    private fun markTripStatusNoShow(tripId: String) {

        val trip = findTripByIdUnique(tripId)
        if (trip != null) {
            trip.isSyncedWithServer = false
            trip.type = 2
            trip.status = TripStatusEnum.NOSHOW
            tripBox.put(trip)
        } else
            Timber.tag("markTripStatusNoShow")
                .e("Unexpected error in markTripStatusNoShow: Trip $tripId not found in DB!")

    }

    /**
     * Move Trip Type to Canceled and update status to cancelled
     */
    private fun markTripStatusCanceled(tripId: String) {
        val trip = findTripByIdUnique(tripId)
        if (trip != null) {
            trip.isSyncedWithServer = false
            // Type 3 moves the trip into the canceled lists.
            trip.type = 3
            trip.status = TripStatusEnum.CANCEL
            tripBox.put(trip)
        } else
            Timber.tag("markTripStatusCanceled")
                .e("Unexpected error in markTripStatusCanceled: Trip $tripId not found in DB!")


    }
    //endregion


    //region LIVEDATA
    suspend fun getAllTrips(): List<BookedTrip> {
        return withContext(Dispatchers.IO) {
            tripBox.all
        }
    }

    fun getAllTripsLiveData(): ObjectBoxLiveData<BookedTrip> =
        ObjectBoxLiveData(tripBox.query().build())

    suspend fun getNextTrip(): BookedTrip? {

        // A query failure is reported the same way as having no next trip: null.
        return try {
            withContext(Dispatchers.IO) {
                val result = tripBox.query().equal(BookedTrip_.isNextTrip, true).build().find()

                // When more than one trip is flagged, the first in query order is returned.
                result.firstOrNull()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getNextTripLiveData(): ObjectBoxLiveData<BookedTrip> = ObjectBoxLiveData(
        tripBox.query()
            .equal(BookedTrip_.isNextTrip, true)
            .build()
    )


    /**
     * Live Data - upcoming trips
     * returns upcoming trips except the next trip
     */
    fun getFutureTripsLiveDataExcludeNext(): ObjectBoxLiveData<BookedTrip> = ObjectBoxLiveData(
        tripBox.query().equal(BookedTrip_.type, 1) // upcoming
            .equal(BookedTrip_.isNextTrip, false)
            .build()
    )

    /**
     * Get Future Trips -> upcoming trips including next trip
     */
    suspend fun getFutureTrips(): List<BookedTrip> {

        return withContext(Dispatchers.IO) {
            findUpcomingTripsAscending()
        }

    }

    fun getFutureTripsLiveData(): ObjectBoxLiveData<BookedTrip> = ObjectBoxLiveData(
        tripBox.query().equal(BookedTrip_.type, 1) // upcoming
            .build()
    )


    suspend fun getPastTrips(): List<BookedTrip> {

        return withContext(Dispatchers.IO) {
            findPastTripsDescending()
        }
    }

    fun getPastTripsLiveData(): ObjectBoxLiveData<BookedTrip> = ObjectBoxLiveData(
        tripBox.query().equal(BookedTrip_.type, 2) // past
            .build()
    )

    /**
     * fetch canceled trips descending.
     */
    suspend fun getCanceledTrips(): List<BookedTrip> {
        return withContext(Dispatchers.IO) {
            findCanceledTripsDescending()
        }
    }

    fun getCanceledTripsLiveData(): ObjectBoxLiveData<BookedTrip> = ObjectBoxLiveData(
        tripBox.query().equal(BookedTrip_.type, 3) // canceled
            .build()
    )

    //endregion

    //region  ON IO SCOPE
    internal fun findUpcomingTripsAscending(): List<BookedTrip> {
        val queryBuilder = tripBox.query().equal(BookedTrip_.type, 1) // upcoming
            .order(BookedTrip_.pickupTime)  // sort
            .build()

        return queryBuilder.find()
    }

    fun findPastAndCanceledTrips(): List<BookedTrip> {

        val queryBuilder = tripBox.query().notEqual(
            BookedTrip_.type, 1
        ) // not upcoming
            .build()

        return queryBuilder.find()
    }

    private fun findPastTripsDescending(): List<BookedTrip> {
        val queryBuilder = tripBox.query().equal(BookedTrip_.type, 2) // past
            .order(BookedTrip_.pickupTime, QueryBuilder.DESCENDING)  // sort
            .build()

        return queryBuilder.find()
    }


    private fun findCanceledTripsDescending(): List<BookedTrip> {
        val queryBuilder =
            tripBox.query().equal(BookedTrip_.type, 3) // canceled
                .order(BookedTrip_.pickupTime, QueryBuilder.DESCENDING)  // sort
                .build()

        return queryBuilder.find()
    }

    fun findTripByIdUnique(tripId: String): BookedTrip? {
        // Returns null when no row matches, and findUnique throws when more than one row has this
        // tripId.
        return tripBox.query(BookedTrip_.tripId.equal(tripId)).build().findUnique()
    }

    suspend fun findTripByIdAsync(tripId: String): BookedTrip? =
        withContext(Dispatchers.IO) { findTripByIdUnique(tripId) }

//endregion

    //region  NEXT TRIP FLAG

    fun clearIsNextTripFlag(nextTripId: String) {
        // Fire-and-forget: the flag is cleared after this returns, and an unknown tripId does
        // nothing.
        CoroutineScope(Dispatchers.IO).launch {
            findTripByIdUnique(nextTripId)?.run {
                isNextTrip = false
                tripBox.put(this)
            }
        }
    }


//endregion


    //region  USER
    fun getUserLiveData() = ObjectBoxLiveData(userBox.query().build())

    fun getPaymentMethodLiveData() = ObjectBoxLiveData(paymentMethodBox.query().build())

    fun saveUser(user: User) {
        Timber.d("Saving user to DB: $user")
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing first keeps a single user row, which getUser and getUserBalance rely on
            // because findUnique throws on more than one. One transaction, so that no observer of
            // the user sees the box empty in between.
            boxStore.runInTx {
                userBox.removeAll()
                userBox.put(user)
            }
        }

    }

    suspend fun getUser(): User? {
        return withContext(Dispatchers.IO) {
            userBox.query().build().findUnique()
        }
    }

    suspend fun getUserBalance(): Pair<String?, Double?> {
        return withContext(Dispatchers.IO) {
            val user = userBox.query().build().findUnique()
            Pair(user?.currencyName, user?.balance)
        }
    }


    //endregion

    //region address
    fun saveAddresses(addresses: List<Address>) {
        CoroutineScope(Dispatchers.IO).launch {
            addressBox.removeAll()
            addressBox.put(addresses)
        }
    }

    suspend fun getPOIs(): List<Address> {
        return withContext(Dispatchers.IO) {
            addressBox.query().equal(Address_.type, 7).build().find()
        }
    }

    suspend fun getAllAddresses(): List<Address> {
        return withContext(Dispatchers.IO) { addressBox.all }
    }
    //endregion

    //region  mobility aids
    fun saveMobilityAids(list: List<MobilityAid>) {
        CoroutineScope(Dispatchers.IO).launch {
            mobilityAidBox.removeAll()
            mobilityAidBox.put(list)
        }
    }

    suspend fun getMobilityAids(): List<MobilityAid> {
        return withContext(Dispatchers.IO) { mobilityAidBox.all }
    }
    //endregion

    //region system config
    fun saveSystemConfig(systemConfig: SystemConfig) {
        Timber.d("Saving systemConfig to DB")

        CoroutineScope(Dispatchers.IO).launch {
            // Replacing the whole box means the new config is never merged with the old one.
            systemConfigBox.removeAll()
            systemConfigBox.put(systemConfig)
        }
    }

    suspend fun getSystemConfig(): SystemConfig? {
        return withContext(Dispatchers.IO) {
            // saveSystemConfig keeps at most one row, so the first row is the current config, or
            // null before any save.
            syncGetSystemConfig()
        }
    }
    //endregion


    //region   TRANSACTION

    fun savePaymentTransactions(list: MutableList<PaymentTransaction>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Every save here replaces the whole table, so a list passed in must be complete. An
            // empty list leaves the table empty.
            transactionBox.removeAll()
            transactionBox.put(list)
        }
    }

    fun saveFundingMethod(list: MutableList<FundingPurpose>) {
        Timber.d("Saving Funding to DB")
        CoroutineScope(Dispatchers.IO).launch {
            fundingMethodBox.removeAll()
            fundingMethodBox.put(list)
        }
    }

    suspend fun getPaymentTransactions(): MutableList<PaymentTransaction> {
        return withContext(Dispatchers.IO) { transactionBox.all }
    }
    //endregion

    //region BOOKING_FLOW
    suspend fun updateUserMobilityAid(mobilityAid: MobilityAid) {
        // The write runs on a detached coroutine, so this returns before the user is saved. It
        // does nothing when no user is stored.
        val user = getUser()
        user?.let {
            it.mobilityAid = mobilityAid
            CoroutineScope(Dispatchers.IO).launch { userBox.put(it) }
        }
    }


    suspend fun updateUserBalance(currency: String?, balance: Double?) {
        // A null or empty currency or a null balance leaves the stored values untouched.
        if (currency.isNullOrEmpty() || balance == null)
            return
        val user = getUser()
        user?.let {
            it.currencyName = currency
            it.balance = balance
            CoroutineScope(Dispatchers.IO).launch { userBox.put(it) }
        }

    }

    fun savePaymentMethods(validCards: List<PaymentMethod>) {
        CoroutineScope(Dispatchers.IO).launch {
            syncSavePaymentMethods(validCards)
        }
    }

    //endregion


    //region ride_purpose
    suspend fun getRidePurposes(): List<RidePurpose> {
        return withContext(Dispatchers.IO) {
            ridePurposeBox.all
        }
    }

    fun saveRidePurposes(ridePurposeList: List<RidePurpose>) {

        CoroutineScope(Dispatchers.IO).launch {
            ridePurposeBox.removeAll()
            ridePurposeBox.put(ridePurposeList)
        }

    }

    //endregion

}
