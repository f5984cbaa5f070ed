/*
 * Holds map screen state: a next-trip live query fetched from the trips repository on first read,
 * and a vehicle fast poller that startFastPoll and stopFastPoll create and tear down.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import androidx.lifecycle.ViewModel
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.trips.TripPollRepository
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.worker.MapFastPoller
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class MapViewModel @Inject constructor(
    private val tripPollRepository: TripPollRepository,
    private val tripRepository: TripsRepository,
) :
    ViewModel() {

    private var _nextTripLiveData: ObjectBoxLiveData<BookedTrip>? = null

    val nextTripLiveData: ObjectBoxLiveData<BookedTrip>?
        get() {
            // Only a non-null result is cached; a null from the repository is returned and
            // requested again on the next read.
            return _nextTripLiveData
                ?: tripRepository.getNextTripLiveData()?.also { _nextTripLiveData = it }
        }

    internal var mapFastPoller: MapFastPoller? = null

    internal fun startFastPoll(vehicleId: Int) {
        // Ignored while a poller exists, even for another vehicleId, so call stopFastPoll first to
        // switch vehicles.
        if (mapFastPoller == null) {
            mapFastPoller = MapFastPoller.start(vehicleId, tripPollRepository)
        }
    }

    internal fun stopFastPoll() {
        mapFastPoller?.stop()
        mapFastPoller = null
    }
}
