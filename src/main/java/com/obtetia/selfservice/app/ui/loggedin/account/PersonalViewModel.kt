/*
 * Reads the stored locations and the mobility-aid setting once each, through liveData builders.
 * Sign-out and account removal run as coroutines in viewModelScope on the io dispatcher. Each
 * keeps its own Job, so a second call while one is running is dropped. On success each clears
 * preferences and stops trip sync, then switches to the main dispatcher to set a one-shot Event on
 * its own LiveData. An IOException is logged and becomes an error Event; other exceptions are not
 * caught here.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.account.AccountRepository
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.worker.SyncTripsWorker
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Personal details: the stored locations, and signing out or removing the account on the server.
 * Both end the session on the device too (stored data, preferences, trip sync), since the screen
 * itself only clears the login flag before leaving.
 */
class PersonalViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val accountRepository: AccountRepository,
    private val configsRepository: ConfigsRepository,
    private val sharedPrefs: ObtetiaSharedPreferences,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * The builder runs when the LiveData first gets an active observer and emits the database
     * result once; later changes are not seen.
     */
    val storedLocations: LiveData<List<Address>?> = liveData { emit(accountRepository.getStoredLocationsFromDB()) }

    /**
     * A missing system config and a false flag both give false, so only an explicit true allows
     * mobility aids.
     */
    val isMobAidAllowed: LiveData<Boolean> = liveData { emit(configsRepository.getSystemConfigFromDB()?.supportMobilityAids == true) }

    /**
     * Set by the screen through isLocationListEmpty; nothing here derives it from storedLocations.
     */
    private val _isListEmpty = MutableLiveData<Boolean>()
    val isListEmpty: LiveData<Boolean> = _isListEmpty

    private val _uiState = MutableLiveData<PersonalUiModel?>()
    val uiState: LiveData<PersonalUiModel?> = _uiState

    private val _uiRemoveAccountState = MutableLiveData<RemoveAccountUiModel?>()
    val uiRemoveAccountState: LiveData<RemoveAccountUiModel?> = _uiRemoveAccountState

    private var logoutJob: Job? = null
    private var removeAccountJob: Job? = null

    fun getUserLoginName(): String? = sharedPrefs.loginName

    /**
     * Sets value directly, so it must be called on the main thread.
     */
    fun isLocationListEmpty(isEmpty: Boolean) {
        _isListEmpty.value = isEmpty
    }

    fun logoutFromRemoteServer() {
        // A finished or cancelled job is not active, so a later retry goes through; only an
        // overlapping call is dropped.
        if (logoutJob?.isActive == true) return
        logoutJob = viewModelScope.launch(dispatcherProvider.io) {
            try {
                accountRepository.logout()
                // Runs only after the server call returns without throwing, so a failed sign-out
                // leaves preferences and the sync worker as they were.
                endSessionOnDevice()
                // Setting value needs the main thread, hence the switch from io.
                withContext(dispatcherProvider.main) { _uiState.value = PersonalUiModel(null, Event(true)) }
            } catch (e: IOException) {
                Timber.e(e, "Failed to log out from remote server! error: ${e.message}")
                // A null message becomes an empty string, so the error Event always holds text.
                withContext(dispatcherProvider.main) { _uiState.value = PersonalUiModel(Event(e.message.orEmpty()), null) }
            }
        }
    }

    fun removeAccount() {
        // Guarded by its own job, independent of logoutJob.
        if (removeAccountJob?.isActive == true) return
        removeAccountJob = viewModelScope.launch(dispatcherProvider.io) {
            try {
                accountRepository.removeAccount()
                // The same local cleanup as sign-out, done only after the server call succeeded.
                endSessionOnDevice()
                withContext(dispatcherProvider.main) {
                    _uiRemoveAccountState.value = RemoveAccountUiModel(null, Event(true))
                }
            } catch (e: IOException) {
                Timber.e(e, "Failed to remove the account! error: ${e.message}")
                withContext(dispatcherProvider.main) {
                    _uiRemoveAccountState.value = RemoveAccountUiModel(Event(e.message.orEmpty()), null)
                }
            }
        }
    }

    /**
     * Clears preferences first, then stops the sync worker; it runs inside the io coroutine of its
     * caller.
     */
    private fun endSessionOnDevice() {
        sharedPrefs.logout()
        SyncTripsWorker.stop(workManager)
    }
}
