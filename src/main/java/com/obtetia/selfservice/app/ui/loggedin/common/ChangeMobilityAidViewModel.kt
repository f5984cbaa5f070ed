/*
 * Holds the mobility aid chosen on the aid screen and runs one network call at a time. The call
 * either changes the profile's aid on the server or validates a trip request together with its
 * fare. Both calls go through launchJob, which runs them on the io dispatcher and posts the
 * resulting MobAidUiModel to uiState on the main thread; an IOException becomes an error model
 * instead.
 */
package com.obtetia.selfservice.app.ui.loggedin.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.account.AccountRepository
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.Event
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The mobility aid of the profile (changed on the server) or of the trip being booked (validated
 * with the trip). The selection is kept here so it survives recreation of the screen.
 */
class ChangeMobilityAidViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val accountRepository: AccountRepository,
    private val tripsRepository: TripsRepository
) : ViewModel() {

    /**
     * The liveData builder reads the list from the database once an observer becomes active.
     */
    val mobAidList: LiveData<List<MobilityAid>> = liveData { emit(accountRepository.getMobilityAidsFromDB()) }

    private val _uiState = MutableLiveData<MobAidUiModel>()
    val uiState: LiveData<MobAidUiModel> = _uiState

    private var selectedMobilityAid: MobilityAid? = null
    private var job: Job? = null

    fun getSelectedMobilityAid(): MobilityAid? = selectedMobilityAid

    fun setSelectedMobilityAid(aid: MobilityAid?) {
        selectedMobilityAid = aid
    }

    /**
     * The "none" entry carries the label as its code; it is sent as no aid at all.
     */
    fun changeMobilityAid(code: String, noneLabel: String) {
        launchJob("change mobility aid to $code") {
            // For example, with noneLabel "None", a code of "None" sends null, while any other
            // code is sent as it is.
            accountRepository.changeMobilityAid(code.takeUnless { it == noneLabel })
            // Success is reported as HTTP 200 in the model's second slot, whatever the repository
            // call returned.
            MobAidUiModel(null, Event(HttpURLConnection.HTTP_OK), null)
        }
    }

    fun validateTrip(request: NewTripRequest) {
        launchJob("validate trip with a new mobility aid") {
            MobAidUiModel(null, null, Event(tripsRepository.validateTripAndCalculateFare(request)))
        }
    }

    suspend fun saveUserMobilityAidToDB(aid: MobilityAid) = accountRepository.saveUserMobilityAid(aid)

    private fun launchJob(what: String, call: suspend () -> MobAidUiModel) {
        // While a call is running, a second request of either kind is dropped rather than queued,
        // and no model is posted for it.
        if (job?.isActive == true) return
        job = viewModelScope.launch(dispatcherProvider.io) {
            val uiModel = try {
                call()
            } catch (e: IOException) {
                Timber.e(e, "$what failed! error: ${e.message}")
                // Only IOException is turned into an error model; a null message becomes an empty
                // string.
                MobAidUiModel(Event(e.message.orEmpty()), null, null)
            }
            withContext(dispatcherProvider.main) { _uiState.value = uiModel }
        }
    }
}
