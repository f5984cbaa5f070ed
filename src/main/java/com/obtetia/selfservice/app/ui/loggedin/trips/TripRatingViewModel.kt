package com.obtetia.selfservice.app.ui.loggedin.trips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rates a completed trip: the stored past trips, the trip fetched when it is not stored, and the
 * rating sent (kept in the local store for SyncTripsWorker when sending fails).
 */
class TripRatingViewModel @Inject constructor(
  private val dispatcherProvider: CoroutinesDispatcherProvider,
  private val repository: TripsRepository,
  private val sharedPrefs: ObtetiaSharedPreferences
) : ViewModel() {

  private val _uiState = MutableLiveData<TripRatingUiModel>()
  val uiState: LiveData<TripRatingUiModel> = _uiState

  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> = _isLoading

  /** How often the thank-you dialog has been shown (it shows at most three times). */
  var showThankYouDialogCount: Int
    get() = sharedPrefs.showThankYouDialogCount
    set(value) {
      sharedPrefs.showThankYouDialogCount = value
    }

  fun getPastTrips(): LiveData<List<BookedTrip>> = repository.getPastTripsLiveData()

  fun fetchTripByID(tripId: String) = launchWithLoading("fetch trip $tripId") {
    TripRatingUiModel(null, null, Event(repository.fetchTripByID(tripId)))
  }

  fun sendTripRating(tripId: String, score: Int) = launchWithLoading("rate trip $tripId") {
    repository.sendTripRating(tripId, score)
    TripRatingUiModel(null, Event(score), null)
  }

  private fun launchWithLoading(errorMessage: String, call: suspend () -> TripRatingUiModel) {
    _isLoading.value = true
    viewModelScope.launch(dispatcherProvider.io) {
      val uiModel = try {
        call()
      } catch (e: Exception) {
        TripRatingUiModel(Event(e.message ?: errorMessage), null, null)
      }
      withContext(dispatcherProvider.main) {
        _isLoading.value = false
        _uiState.value = uiModel
      }
    }
  }
}
