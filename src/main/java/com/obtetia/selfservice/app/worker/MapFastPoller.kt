/*
 * Asks TripPollRepository for one vehicle's position in a loop on an IO coroutine until stop is
 * called. start builds the poller and launches the loop at once. stop cancels it.
 */
package com.obtetia.selfservice.app.worker

import com.obtetia.selfservice.app.data.trips.TripPollRepository
import com.obtetia.selfservice.app.utils.AppConstants
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * While the live map shows, fetches the vehicle's position every REPEAT_INTERVAL_MAP_FAST_POLL ms
 * (posted by TripPollRepository).
 */
class MapFastPoller private constructor(private val vehicleId: Int, private val tripPollRepository: TripPollRepository) {

    /**
     * Null before the loop starts and after stop, so a second stop does nothing.
     */
    private var job: Job? = null

    private fun startPolling() {
        // Each poller makes its own scope, so only stop or an uncaught exception ends the loop.
        job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                try {
                    tripPollRepository.fetchVehiclePosition(vehicleId)
                } catch (e: IOException) {
                    Timber.e(e, "Polling vehicle $vehicleId failed: ${e.message}")
                }
                delay(AppConstants.REPEAT_INTERVAL_MAP_FAST_POLL)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    companion object {
        fun start(vehicleId: Int, tripPollRepository: TripPollRepository) =
            MapFastPoller(vehicleId, tripPollRepository).also { it.startPolling() }
    }
}
