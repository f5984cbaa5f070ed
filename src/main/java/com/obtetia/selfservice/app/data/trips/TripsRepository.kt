package com.obtetia.selfservice.app.data.trips

import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.api.serverCallCode
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.request.CancelTripsRequest
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.request.TripRatingRequest
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.data.model.response.toBookedTrip
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import io.objectbox.android.ObjectBoxLiveData
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TripsRepository @Inject constructor(
    private val apiByAppMode: ApiByAppMode,
    private val localDataSource: LocalDataSource,
    private val sharedPrefs: ObtetiaSharedPreferences
) : ITripsRepository {

    fun getUserLiveData(): ObjectBoxLiveData<User> = localDataSource.getUserLiveData()

    fun getPaymentMethodLiveData(): ObjectBoxLiveData<PaymentMethod> = localDataSource.getPaymentMethodLiveData()

    fun getPendingRatingTripId(): String? = sharedPrefs.pendingRatingTripId

    fun clearPendingRatingTripId() = sharedPrefs.clearPendingRatingTripId()

    suspend fun getNextTripFromDB(): BookedTrip? = localDataSource.getNextTrip()

    fun getNextTripLiveData(): ObjectBoxLiveData<BookedTrip> = localDataSource.getNextTripLiveData()

    suspend fun getFutureTripsFromDB(): List<BookedTrip> = localDataSource.getFutureTrips()

    suspend fun clearNextTripFlag() = withContext(Dispatchers.IO) { localDataSource.clearNextTripFlag() }

    fun clearIsNextTripFlag(nextTripId: String) = localDataSource.clearIsNextTripFlag(nextTripId)

    override suspend fun validateTripAndCalculateFare(request: NewTripRequest): TripValidationResponse =
        serverCall { apiByAppMode.api.validateTrip(request) }

    /** Books the trip; it is stored among the trips at once */
    suspend fun bookNewTrips(request: NewTripRequest): RemoteBookedTrip {
        val trip = serverCall { apiByAppMode.api.bookTrip(request) }
        localDataSource.updateTrip(trip.toBookedTrip())
        return trip
    }

    /** Cancels one trip and moves it to the cancelled trips; returns the HTTP status */
    suspend fun cancelTrip(tripID: String): Int {
        val code = serverCallCode { apiByAppMode.api.cancelTrip(tripID) }
        localDataSource.markTripListStatusCanceled(listOf(tripID))
        return code
    }

    /** Cancels the trips; returns the ids of those cancelled (moved to the cancelled trips) and of those not */
    suspend fun cancelTrips(tripIDs: List<String>): Pair<List<String>, List<String>> {
        val response = serverCall { apiByAppMode.api.cancelTrips(CancelTripsRequest(tripIDs.map { it.toInt() })) }
        val cancelled = response.cancelledTrips.map { it.toString() }
        localDataSource.markTripListStatusCanceled(cancelled)
        return Pair(cancelled, response.failedTrips.map { it.toString() })
    }

    fun getPastTripsLiveData(): ObjectBoxLiveData<BookedTrip> = localDataSource.getPastTripsLiveData()

    /** Fetches the trip and stores it */
    suspend fun fetchTripByID(tripId: String): BookedTrip =
        serverCall { apiByAppMode.api.getTrip(tripId) }.toBookedTrip().also { localDataSource.updateTrip(it) }

    /** Rates the trip: stored first (unsynced, so that syncTrips sends it if this call fails), then sent */
    suspend fun sendTripRating(tripId: String, score: Int) {
        localDataSource.updateRatedTrip(tripId, score)
        sharedPrefs.clearPendingRatingTripIdIfRated(tripId)
        serverCall { apiByAppMode.api.rateTrip(tripId, TripRatingRequest(score, "")) }
        localDataSource.findTripByIdAsync(tripId)?.let { localDataSource.updateTrip(it.apply { isSyncedWithServer = true }) }
    }

    /**
     * Sends the ratings not yet on the server, then stores the server's upcoming trips and its past
     * and cancelled ones of the agency's history days (and of the booking days ahead).
     */
    suspend fun syncTrips() {
        val api = apiByAppMode.api
        for (trip in localDataSource.getPastTrips()) {
            val rating = trip.rating
            if (trip.isSyncedWithServer == false && rating?.rating != null) {
                serverCall { api.rateTrip(trip.tripId, TripRatingRequest(rating.rating, rating.comment ?: "")) }
            }
        }
        refreshUpcomingTripsFromRemote()
        val config = localDataSource.getSystemConfig()
        val now = Instant.now()
        val from = now.minus((config?.operationalHistoryDays ?: HISTORY_DAYS).toLong(), ChronoUnit.DAYS)
        val to = now.plus((config?.orderLimitDays ?: HISTORY_DAYS).toLong(), ChronoUnit.DAYS)
        val history = serverCall { api.getTripHistory(from.toString(), to.toString()).map { it.toBookedTrip() } }
        localDataSource.savePastAndCanceledTrips(history)
    }

    // ---- the Trips screens: stored trips of each kind, fetches from the server, older history pages ----

    /** Start of the history fetched so far; older pages are fetched before it. */
    private var historyFrom: Instant? = null

    fun getAllTripsLiveData(): ObjectBoxLiveData<BookedTrip> = localDataSource.getAllTripsLiveData()

    fun getFutureTripsLiveData(): ObjectBoxLiveData<BookedTrip> = localDataSource.getFutureTripsLiveData()

    fun getFutureTripsLiveDataExcludeNext(): ObjectBoxLiveData<BookedTrip> = localDataSource.getFutureTripsLiveDataExcludeNext()

    fun getCanceledTripsLiveData(): ObjectBoxLiveData<BookedTrip> = localDataSource.getCanceledTripsLiveData()

    suspend fun getUserFromDB(): User? = localDataSource.getUser()

    /** Stores the upcoming trips and the recent history; returns how many trips were fetched. */
    suspend fun fetchAllTripsFromRemote(): Int = refreshUpcomingTripsFromRemote().size + fetchRecentHistoryTrips().size

    suspend fun refreshUpcomingTripsFromRemote(): List<BookedTrip> = upcomingTripsLock.withLock {
        val upcoming = serverCall { apiByAppMode.api.getUpcomingTrips().map { it.toBookedTrip() } }
        localDataSource.saveUpcomingTrips(upcoming)
        upcoming
    }

    /** Stores the upcoming trips; returns the stored future trips. */
    suspend fun fetchFutureTrips(): List<BookedTrip> {
        refreshUpcomingTripsFromRemote()
        return localDataSource.getFutureTrips()
    }

    /** Stores the past and cancelled trips of the last HISTORY_DAYS and of the booking days ahead; returns them. */
    suspend fun fetchRecentHistoryTrips(): List<BookedTrip> {
        val now = Instant.now()
        val from = now.minus(HISTORY_DAYS.toLong(), ChronoUnit.DAYS)
        historyFrom = historyFrom ?: from
        val orderLimitDays = localDataSource.getSystemConfig()?.orderLimitDays ?: HISTORY_DAYS
        return saveHistory(from, now.plus(orderLimitDays.toLong(), ChronoUnit.DAYS))
    }

    suspend fun refreshHistoryTripsFromRemote() {
        fetchRecentHistoryTrips()
    }

    /** Stores the next older page of the history; true once the agency's history days are all fetched. */
    suspend fun fetchMoreHistoryTrips(): Boolean {
        val now = Instant.now()
        val oldest = now.minus((localDataSource.getSystemConfig()?.operationalHistoryDays ?: HISTORY_DAYS).toLong(), ChronoUnit.DAYS)
        val to = historyFrom ?: now.minus(HISTORY_DAYS.toLong(), ChronoUnit.DAYS)
        if (to <= oldest) return true
        val from = maxOf(to.minus(HISTORY_DAYS.toLong(), ChronoUnit.DAYS), oldest)
        saveHistory(from, to)
        historyFrom = from
        return from <= oldest
    }

    /** A no-show not stored as one yet raises the flag that marks the Past tab. */
    private suspend fun saveHistory(from: Instant, to: Instant): List<BookedTrip> {
        val history = serverCall { apiByAppMode.api.getTripHistory(from.toString(), to.toString()).map { it.toBookedTrip() } }
        val storedNoShows = localDataSource.getPastTrips().filter { it.status == TripStatusEnum.NOSHOW }.map { it.tripId }
        if (history.any { it.status == TripStatusEnum.NOSHOW && it.tripId !in storedNoShows }) sharedPrefs.setFlagHasNewNoShow()
        localDataSource.savePastAndCanceledTrips(history)
        return history
    }

    suspend fun markTripStatus(tripId: String, status: TripStatusEnum) =
        localDataSource.markTripStatusChangeOnReceivingFCM(tripId, status.name)

    companion object {
        private const val HISTORY_DAYS = 30
        /** One fetch-and-store of the upcoming trips at a time (the sync's and the screens'), so an older list is never stored over a newer one. */
        private val upcomingTripsLock = Mutex()
    }
}
