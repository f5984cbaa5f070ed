/*
 * Drives the canceling-trips screen. It exposes the future trips and the next trip, each read from
 * the repository's database, as LiveData. Cancellation runs in a coroutine on the IO dispatcher.
 * Each outcome is posted on the main dispatcher as a new CancelingTripsUiModel wrapped in an
 * Event. At most one cancellation job runs at a time.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.CancelingTripFormatted
import com.obtetia.selfservice.app.utils.Event
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CancelingTripsViewModel @Inject constructor(
  private val dispatcherProvider: CoroutinesDispatcherProvider,
  private val repository: TripsRepository
) : ViewModel() {
  /**
   * The liveData block runs once the LiveData gets an active observer, and it emits a single
   * value.
   */
  internal val futureTrips = liveData {
    emit(repository.getFutureTripsFromDB())
  }

  val nextTripFromDB = liveData {
    emit(repository.getNextTripFromDB())
  }

  private val _uiState = MutableLiveData<CancelingTripsUiModel>()
  val uiState: LiveData<CancelingTripsUiModel> = _uiState

  private var cancelTripsJob: Job? = null

  var cancelingTrip: CancelingTripFormatted? = null

  /**
   * Launches the cancellation of the given trips in a background job.
   * Ignores further calls as long as the job is active.
   */
  internal fun cancelTrips(tripIDs: List<String>) {
    if (cancelTripsJob?.isActive == true) return
    cancelTripsJob = launchCancelTripsJob(tripIDs)
  }

  private fun launchCancelTripsJob(tripIDs: List<String>): Job {
    // This is the fallback text when the exception has no message; for the IDs a and b it reads
    // "cancel trips [a, b]".
    val errorMessage = "cancel trips $tripIDs"
    return viewModelScope.launch(dispatcherProvider.io) {
      try {
        val result = repository.cancelTrips(tripIDs)
        // The switch to main is needed because emitUiState sets LiveData.value, which must be
        // called on the main thread.
        withContext(dispatcherProvider.main) {
          emitUiState(cancelTripsSuccess = Event(result))
        }
      } catch (e: Exception) {
        withContext(dispatcherProvider.main) {
          emitUiState(showError = Event(e.message ?: errorMessage))
        }
      }
    }
  }

  /**
   * Each call builds a new model in which any field not passed is null, so one emission carries
   * either an error or a success.
   */
  private fun emitUiState(
    showError: Event<String>? = null,
    cancelTripsSuccess: Event<Pair<List<String>, List<String>>>? = null
  ) {
    val uiModel = CancelingTripsUiModel(
      showError = showError, cancelTripsSuccess = cancelTripsSuccess
    )
    _uiState.value = uiModel
  }

  /**
   * Calls the repository directly rather than through cancelTripsJob, so a running cancellation
   * does not block it.
   */
  internal fun removeIsNextTripFlag(nextTripId: String){
    repository.clearIsNextTripFlag(nextTripId)
  }
}
