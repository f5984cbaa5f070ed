package com.obtetia.selfservice.app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.trips.TripsRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivityViewModel @Inject constructor(
    private val configsRepository: ConfigsRepository,
    private val tripsRepository: TripsRepository,
    private val localDataSource: LocalDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    /**
     * One value per call: whether the stored system configuration enables trip rating; false when
     * none is stored yet.
     */
    fun isRatingEnabled(): LiveData<Boolean> = liveData(dispatcherProvider.io) {
        emit(configsRepository.getSystemConfigFromDB()?.tripRatingEnabled == true)
    }

    /** Whether the stored user may book trips; emits once a user is stored, and on each change. */
    fun isBookingAllowed(): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(tripsRepository.getUserLiveData()) { users ->
            users.firstOrNull()?.let { value = it.bookingsAllowed }
        }
    }

    /** Stores the status a pushed message gave the trip, then syncs the trips with the server. */
    fun markTripStatusThenSyncTrips(tripId: String?, newStatus: String?) {
        viewModelScope.launch(dispatcherProvider.io) {
            if (tripId != null && newStatus != null) {
                localDataSource.markTripStatusChangeOnReceivingFCM(tripId, newStatus)
            }
            fetchTrips()
        }
    }

    fun syncTrips() {
        viewModelScope.launch(dispatcherProvider.io) { fetchTrips() }
    }

    private suspend fun fetchTrips() {
        try {
            tripsRepository.syncTrips()
        } catch (ex: IOException) {
            Timber.e(ex, "Trips sync failed: ${ex.message}")
        }
    }
}
