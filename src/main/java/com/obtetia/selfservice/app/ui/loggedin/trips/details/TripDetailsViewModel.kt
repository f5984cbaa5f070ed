/*
 * Gives the trip details screens their data from two repositories. Lists and settings are exposed
 * as LiveData: some are read once from the database when first observed, and some stay live from
 * the repository. Fetches and the "book again" validation run on the io dispatcher and report back
 * through uiState, one result or one error per emission, set on the main dispatcher. Status
 * changes are suspend calls that run in the caller's coroutine.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The trip details screens: the stored trips of each kind, the user and configuration the screens
 * decide on, the fetches that refresh a trip, and the validation of a "book again" trip.
 */
class TripDetailsViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val repository: TripsRepository,
    private val configsRepository: ConfigsRepository
) : ViewModel() {

    private val _uiState = MutableLiveData<TripDetailsUiModel>()
    val uiState: LiveData<TripDetailsUiModel> = _uiState

    /**
     * Read once from the database when first observed, so later changes to stored future trips do
     * not reach this LiveData, unlike canceledTrips.
     */
    val futureTrips: LiveData<List<BookedTrip>> = liveData { emit(repository.getFutureTripsFromDB()) }

    val canceledTrips: LiveData<List<BookedTrip>> = repository.getCanceledTripsLiveData()

    fun getPastTrips(): LiveData<List<BookedTrip>> = repository.getPastTripsLiveData()

    /**
     * Emits nothing when no user is stored, and then isBookingAllowed emits nothing either.
     */
    val user: LiveData<User> = liveData { repository.getUserFromDB()?.let { emit(it) } }

    val configs: LiveData<SystemConfig> = liveData { configsRepository.getSystemConfigFromDB()?.let { emit(it) } }

    val isBookingAllowed: LiveData<Boolean> = Transformations.map(user) { it.bookingsAllowed }

    val isMapsAllowed: LiveData<Boolean> = liveData { emit(configsRepository.isMapsAllowed()) }

    /**
     * Only an explicit true enables rating; false or null gives false. Each call builds a new
     * LiveData on top of configs.
     */
    fun isRatingEnabled(): LiveData<Boolean> = Transformations.map(configs) { it.tripRatingEnabled == true }

    fun fetchFutureTrips() = launchFetch { emitUiState(fetchFutureTrips = Event(repository.fetchFutureTrips())) }

    fun fetchRecentHistoryTrips() = launchFetch { emitUiState(fetchHistoryTrips = Event(repository.fetchRecentHistoryTrips())) }

    /**
     * Does not go through launchFetch, so errors reach the caller rather than uiState.
     */
    suspend fun markTripStatusComplete(tripId: String) = repository.markTripStatus(tripId, TripStatusEnum.COMPLETE)

    suspend fun markTripStatusNoShow(tripId: String) = repository.markTripStatus(tripId, TripStatusEnum.NOSHOW)

    suspend fun markTripStatusCancel(tripId: String) = repository.markTripStatus(tripId, TripStatusEnum.CANCEL)

    fun validateTripAndCalculateFare(request: NewTripRequest) = launchFetch {
        emitUiState(validateTripSuccess = Event(repository.validateTripAndCalculateFare(request)))
    }

    /**
     * The block runs on io, and its emitUiState switches back to main. Any exception from the
     * block becomes a showError event carrying the exception's message, or "trip details" when it
     * has none.
     */
    private fun launchFetch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            withContext(dispatcherProvider.io) { block() }
        } catch (e: Exception) {
            emitUiState(showError = Event(e.message ?: "trip details"))
        }
    }

    /**
     * Every argument defaults to null, so each emission carries only the one named result and
     * clears the rest.
     */
    private suspend fun emitUiState(
        fetchHistoryTrips: Event<List<BookedTrip>>? = null,
        showError: Event<String>? = null,
        validateTripSuccess: Event<TripValidationResponse>? = null,
        fetchFutureTrips: Event<List<BookedTrip>>? = null
    ) = withContext(dispatcherProvider.main) {
        _uiState.value = TripDetailsUiModel(fetchHistoryTrips, showError, validateTripSuccess, fetchFutureTrips)
    }
}
