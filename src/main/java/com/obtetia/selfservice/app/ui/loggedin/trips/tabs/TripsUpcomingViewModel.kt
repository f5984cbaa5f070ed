/*
 * Backs the upcoming-trips tab. The trip lists come straight from repository LiveData. The two
 * fetch methods run repository calls on the io dispatcher through launchFetch and report the
 * outcome by posting a new UpcomingTripsUiModel on main. Each posted model sets one Event and
 * leaves the other fields null, so an observer acts on whichever field is set. Failures of any
 * Exception type become a showError event.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.VehicleStatus
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.utils.formatAddress
import com.obtetia.selfservice.app.utils.getTripShareInfo
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Upcoming tab: the stored trips as LiveData and the fetches from the server. Each fetch
 * reports one event; the lists themselves follow the database.
 */
class TripsUpcomingViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val repository: TripsRepository
) : ViewModel() {

    val nextTripLiveData: LiveData<List<BookedTrip>>? = repository.getNextTripLiveData()
    val futureTripsLiveData: LiveData<List<BookedTrip>>? = repository.getFutureTripsLiveData()
    /**
     * Every emission of the source is sorted again by pickupTime. sortedBy is stable, so trips
     * with equal pickup times keep the repository's order.
     */
    val futureTripsLiveDataExceptNextTrip: LiveData<List<BookedTrip>>? =
        Transformations.map(repository.getFutureTripsLiveDataExcludeNext()) { trips -> trips.sortedBy { it.pickupTime } }
    val allTripsLiveData: LiveData<List<BookedTrip>>? = repository.getAllTripsLiveData()

    private val _uiState = MutableLiveData<UpcomingTripsUiModel>()
    val uiState: LiveData<UpcomingTripsUiModel> = _uiState

    /**
     * The repository's return value goes straight into the event. emitUiState is called inside
     * launchFetch's io context and switches to main itself.
     */
    fun fetchAllTripsFromRemote() = launchFetch { emitUiState(fetchAllTripsSuccess = Event(repository.fetchAllTripsFromRemote())) }

    fun refreshUpcomingTripsFromRemote() = launchFetch {
        repository.refreshUpcomingTripsFromRemote()
        // The refresh gives back nothing used here, so the event carries the constant 1 only as a
        // signal.
        emitUiState(refreshSuccess = Event(1))
    }

    /**
     * Keeps the order of futureTripIds. For example, ids [a, b, c] with newlyBooked [c, a] give
     * [a, c]. An empty list or array on either side gives an empty result.
     */
    fun getNewlyBookedFutureTrips(futureTripIds: List<String>, newlyBooked: Array<String>): List<String> =
        futureTripIds.filter { it in newlyBooked }

    /**
     * Builds a plain-text ACTION_SEND intent. A null dropoffLocation is passed to formatAddress
     * unchanged.
     */
    fun getShareTripIntent(vehicleStatus: VehicleStatus, dropoffLocation: Address?, context: Context): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getTripShareInfo(formatAddress(dropoffLocation), vehicleStatus, context))
        }

    private fun launchFetch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            withContext(dispatcherProvider.io) { block() }
        } catch (e: Exception) {
            emitUiState(showError = Event(e.message ?: "fetch trips"))
        }
    }

    private suspend fun emitUiState(
        showError: Event<String>? = null,
        refreshSuccess: Event<Int>? = null,
        fetchAllTripsSuccess: Event<Int>? = null
    ) = withContext(dispatcherProvider.main) {
        // Setting value needs the main thread, hence the withContext(main). Each call replaces the
        // previous model, so an observer that was inactive sees only the latest event.
        _uiState.value = UpcomingTripsUiModel(showError, refreshSuccess, fetchAllTripsSuccess)
    }
}
