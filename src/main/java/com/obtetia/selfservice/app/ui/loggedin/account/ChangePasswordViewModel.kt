/*
 * Drives the change-password screen. changePassword starts at most one IO coroutine at a time,
 * which calls the repository and then switches to the main dispatcher. There it clears the loading
 * flag and publishes a ChangePswUiModel holding either a success Event with the repository's Int
 * result or an error Event with the exception message. logoutFromRemoteServer guards against
 * overlap in the same way, logs out through the repository and then stops the trip sync worker.
 * Only IOException is caught in either path.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.account.AccountRepository
import com.obtetia.selfservice.app.data.model.request.ChangePasswordRequest
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.worker.SyncTripsWorker
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChangePasswordViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val repository: AccountRepository,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * Each handle is kept so a repeat call can tell whether the previous run is still going.
     */
    private var changePasswordJob: Job? = null
    private var logOutJob: Job? = null

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _uiState = MutableLiveData<ChangePswUiModel>()
    val uiState: LiveData<ChangePswUiModel>
        get() = _uiState

    /**
     * Changes the user's password.
     * @param data the password change request.
     */
    fun changePassword(data: ChangePasswordRequest) {
        // A call made while a job is active is dropped silently, and a new job starts only when
        // none exists or the last one has finished or been cancelled.
        if (changePasswordJob == null || changePasswordJob?.isActive == false) {
            changePasswordJob = launchChangePasswordJob(data)
        }
    }

    /**
     * Launches the change password coroutine
     */
    private fun launchChangePasswordJob(data: ChangePasswordRequest): Job {
        // Show loading state before call is made
        _isLoading.value = true

        // The loading flag was set on the caller's thread before this launch, because
        // LiveData.setValue must run on the main thread; only the network call runs on IO.
        return viewModelScope.launch(dispatcherProvider.io) {
            Timber.d("Going to change password.")
            try {
                val result = repository.changePassword(data)

                // Switch to main dispatcher to update view
                withContext(dispatcherProvider.main) {
                    // The withContext switch exists because these value assignments would throw
                    // off the main thread.
                    _isLoading.value = false
                    emitUiState(showSuccess = Event(result))
                }
            } catch (e: IOException) {
                Timber.e("Changing password failed! error: ${e.message}")
                // A null message becomes an empty string, so an error event is still emitted,
                // possibly with blank text.
                val errorMsgString = (e.message).orEmpty()

                // Switch to main dispatcher to update view
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(showError = Event(errorMsgString))
                }
            }
        }
    }

    fun logoutFromRemoteServer() {
        if (logOutJob == null || logOutJob?.isActive == false) {
            logOutJob = launchLogOutJob()
        }
    }

    /**
     * This has no dispatcher argument, so it runs on viewModelScope's default dispatcher, not
     * dispatcherProvider.io.
     */
    private fun launchLogOutJob() = viewModelScope.launch {
        try {
            repository.logout()
            // The worker is stopped only when logout returns normally, so after an IOException
            // trip syncing is left running.
            stopSyncDataWorker()
        } catch (e: IOException) {
            Timber.e(e, "(After password change) failed to log out from remote server! error: ${e.message}")
        }
    }

    private fun stopSyncDataWorker() = SyncTripsWorker.stop(workManager)

    private fun emitUiState(
        showError: Event<String>? = null,
        showSuccess: Event<Int>? = null
    ) {
        // Each emission builds a fresh model with at most one event set, which replaces whatever
        // the previous state held.
        val uiModel = ChangePswUiModel(showError, showSuccess)
        _uiState.value = uiModel
    }
}
