package com.obtetia.selfservice.app.data.trips

import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.api.serverCallCode
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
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
        val upcoming = serverCall { api.getUpcomingTrips().map { it.toBookedTrip() } }
        val config = localDataSource.getSystemConfig()
        val now = Instant.now()
        val from = now.minus((config?.operationalHistoryDays ?: HISTORY_DAYS).toLong(), ChronoUnit.DAYS)
        val to = now.plus((config?.orderLimitDays ?: HISTORY_DAYS).toLong(), ChronoUnit.DAYS)
        val history = serverCall { api.getTripHistory(from.toString(), to.toString()).map { it.toBookedTrip() } }
        localDataSource.saveUpcomingTrips(upcoming)
        localDataSource.savePastAndCanceledTrips(history)
    }

    companion object {
        private const val HISTORY_DAYS = 30
    }
}
