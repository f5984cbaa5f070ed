/*
 * Validates a trip request and exposes configuration flags to the booking screen. validateTrip may
 * strip coordinates from the request, then launches one coroutine on the IO dispatcher. That
 * coroutine calls the trips repository, switches to the main dispatcher and publishes either the
 * validation response or an error message through uiState. The stored job keeps calls from
 * overlapping.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.data.trips.ITripsRepository
import com.obtetia.selfservice.app.utils.Event

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ValidateTripViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val tripsRepository: ITripsRepository,
    private val configsRepository: ConfigsRepository
) : ViewModel() {

    /**
     * Each of these liveData builders runs its repository call when first observed and emits that
     * single value; until then value stays null.
     */
    val isMapsAllowed = liveData {
        emit(configsRepository.isMapsAllowed())
    }

    val isGeocodingAllowed = liveData {
        emit(configsRepository.isExternalGeocodingAllowed())
    }

    val ridePurposeList: LiveData<List<RidePurpose>> = liveData {
        emit(configsRepository.getRidePurposeListFromDB())
    }

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _uiState = MutableLiveData<PassengersUiModel>()
    val uiState: LiveData<PassengersUiModel>
        get() = _uiState

    /**
     * Holds the most recent validation coroutine so validateTrip can tell whether one is still
     * running.
     */
    private var validateTripJob: Job? = null

    internal fun validateTrip(newTripRequest: NewTripRequest) {
        // A call made while an earlier validation is active is dropped, not queued; once that job
        // finishes, the next call starts a new one.
        if (validateTripJob?.isActive == true) return
        // Without external geocoding the coordinates are not sent, only the addresses
        if (isGeocodingAllowed.value != true) {
            // This edits the caller's request in place. The flag's liveData only emits once it is
            // observed (RidePurposeFragment does), and an unset value counts as "not allowed".
            newTripRequest.pickupAddress?.latitude = null
            newTripRequest.pickupAddress?.longitude = null
            newTripRequest.dropoffAddress?.latitude = null
            newTripRequest.dropoffAddress?.longitude = null
            Timber.i("------ External geocoding is not allowed --------")
        }

        validateTripJob = launchValidateTripJob(newTripRequest)
    }

    private fun launchValidateTripJob(newTripRequest: NewTripRequest) =
        viewModelScope.launch(dispatcherProvider.io) {
            Timber.d("Going to validate trip.")
            try {
                val validateTripResponse = tripsRepository.validateTripAndCalculateFare(newTripRequest)
                // A null "valid" counts as invalid, and an invalid result emits an error.
                val isValid = validateTripResponse.valid == true
                // LiveData.value may only be set on the main thread, so results are posted after
                // switching dispatchers.
                withContext(dispatcherProvider.main) {
                    if (isValid) {
                        emitUiState(validateTripSuccess = Event(validateTripResponse))
                    } else {
                        emitUiState(showError = Event("Failed to validate trip"))
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "Failed to validate trip! error: ${e.message}")
                withContext(dispatcherProvider.main) {
                    // An exception without a message falls back to the same generic text used for
                    // an invalid trip.
                    val msg = e.message ?: "Failed to validate trip"
                    emitUiState(showError = Event(msg))
                }
            }
        }

    private fun emitUiState(
        showError: Event<String>? = null,
        validateTripSuccess: Event<TripValidationResponse>? = null
    ) {
        // Every emission builds a fresh model in which the omitted field is null, so a success
        // replaces any earlier error and vice versa.
        val uiModel = PassengersUiModel(showError, validateTripSuccess)
        _uiState.value = uiModel
    }
}
