package com.obtetia.selfservice.app.worker

import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum
import com.obtetia.selfservice.app.data.trips.TripPollRepository
import com.obtetia.selfservice.app.utils.AppConstants
import java.io.IOException
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Follows the next trip: from the beginning of its polling window on, every
 * REPEAT_INTERVAL_VEHICLE_STATUS_POLL ms it fetches the vehicle's status (posted by
 * TripPollRepository) and the trip (stored as the next trip). When the vehicle has completed the
 * trip, or the trip was cancelled or a no-show, it stops and says so (BROADCAST_STOP_POLLING).
 */
class VehicleStatusPoller private constructor(
    tripId: String,
    pollingWindowBegins: Instant,
    private val tripPollRepository: TripPollRepository
) {
    @Volatile
    var tripId: String = tripId
        private set

    @Volatile
    private var pollingWindowBegins: Instant = pollingWindowBegins

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    val isPolling: Boolean
        get() = job?.isActive == true

    private fun startPolling() {
        job = scope.launch {
            while (isActive) {
                val wait = Duration.between(Instant.now(), pollingWindowBegins).toMillis()
                if (wait > 0) {
                    // the window may move meanwhile (updatePollingWindowBegins)
                    delay(minOf(wait, AppConstants.REPEAT_INTERVAL_VEHICLE_STATUS_POLL))
                    continue
                }
                poll()
                delay(AppConstants.REPEAT_INTERVAL_VEHICLE_STATUS_POLL)
            }
        }
    }

    private suspend fun poll() {
        val polledTripId = tripId
        try {
            val status = tripPollRepository.fetchVehicleStatus(polledTripId).status
            tripPollRepository.pollTrip(polledTripId)
            if (status == VehicleStatusEnum.COMPLETED || status == VehicleStatusEnum.CANCEL || status == VehicleStatusEnum.NO_SHOW) {
                stop()
                tripPollRepository.sendStopPolling(polledTripId)
            }
        } catch (e: IOException) {
            Timber.e(e, "Polling trip $polledTripId failed: ${e.message}")
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    fun updatePollingWindowBegins(pollingWindowBegins: Instant) {
        this.pollingWindowBegins = pollingWindowBegins
    }

    /** Follows the given trip instead when its polling window begins earlier */
    fun updateTripIfMoreRecent(tripId: String, pollingWindowBegins: Instant?) {
        if (pollingWindowBegins != null && pollingWindowBegins.isBefore(this.pollingWindowBegins)) {
            this.tripId = tripId
            this.pollingWindowBegins = pollingWindowBegins
        }
    }

    /** Fetches the followed trip once more (after it completed) and stores it */
    fun fetchCompletedTrip() {
        scope.launch {
            try {
                tripPollRepository.pollTrip(tripId)
            } catch (e: IOException) {
                Timber.e(e, "Fetching completed trip $tripId failed: ${e.message}")
            }
        }
    }

    companion object {
        fun start(tripId: String, pollingWindowBegins: Instant, tripPollRepository: TripPollRepository) =
            VehicleStatusPoller(tripId, pollingWindowBegins, tripPollRepository).also { it.startPolling() }
    }
}
