/*
 * Feeds the Canceled tab. The list comes live from the repository and is sorted again on each
 * change. Refresh and load-more run the repository calls on io and report through uiState. Each
 * emission carries one of an error, a refresh signal or a load-more result, set on the main
 * dispatcher.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Canceled tab: the stored canceled trips, latest first, and the fetches from the server (a refresh of
 * the recent history, and one older page of the history at a time).
 */
class TripsCanceledViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val repository: TripsRepository
) : ViewModel() {
    /**
     * Sorted again on every emission of the stored list, latest pickup first.
     */
    val canceledTripsLiveData: LiveData<List<BookedTrip>>? =
        Transformations.map(repository.getCanceledTripsLiveData()) { trips -> trips.sortedByDescending { it.pickupTime } }

    private val _uiState = MutableLiveData<CanceledTripsUiModel>()
    val uiState: LiveData<CanceledTripsUiModel> = _uiState

    fun refreshCanceledTripsFromRemote() = launchFetch {
        repository.refreshHistoryTripsFromRemote()
        // The value 1 carries no data; the event only tells the tab that the refresh finished.
        emitUiState(refreshSuccess = Event(1))
    }

    /**
     * The Boolean from fetchMoreHistoryTrips is passed to the tab unchanged.
     */
    fun fetchMoreCanceledTrips() = launchFetch { emitUiState(fetchMoreSuccess = Event(repository.fetchMoreHistoryTrips())) }

    private fun launchFetch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            withContext(dispatcherProvider.io) { block() }
        } catch (e: Exception) {
            // Fallback text used when the exception has no message.
            emitUiState(showError = Event(e.message ?: "fetch canceled trips"))
        }
    }

    private suspend fun emitUiState(
        showError: Event<String>? = null,
        refreshSuccess: Event<Int>? = null,
        fetchMoreSuccess: Event<Boolean>? = null
    ) = withContext(dispatcherProvider.main) {
        _uiState.value = CanceledTripsUiModel(showError, refreshSuccess, fetchMoreSuccess)
    }
}
