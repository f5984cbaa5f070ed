/*
 * Runs account registration off the main thread and reports through two LiveData streams:
 * isLoading and uiState. registerNewAccount drops new requests while registerJob is still running.
 * launchRegister raises the loading flag, calls the repository on the io dispatcher, then returns
 * to the main dispatcher to clear the flag and emit a UiModel. The emitted model carries either
 * the response code or an error message. The class also keeps an address cache and passes the
 * login name on to the repository.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.model.request.RegistrationRequest
import com.obtetia.selfservice.app.data.signup.SignupRepository
import com.obtetia.selfservice.app.utils.Event

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class SignupViewModel @Inject constructor(
    private val repository: SignupRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider) : ViewModel() {
    /**
     * Each emission sets exactly one of the two events and leaves the other null.
     */
    private val _uiState = MutableLiveData<UiModel>()

    val uiState: LiveData<UiModel> = _uiState

    private var registerJob: Job? = null

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    companion object {
        const val STREET_ADDRESS = "streetAddress"
        const val STREET_NUM = "streetNumber"
        const val APT = "apt"
        const val ZIP_CODE = "zipcode"
        const val CITY = "city"
        const val STATE_ABBR = "stateAbbreviations"
    }

    /**
     * Every key starts as an empty string. saveAddressLocalCache accepts any key, so keys other
     * than these six get added too.
     */
    internal var addressLocalCache: HashMap<String, String> = hashMapOf(
        STREET_ADDRESS to "", STREET_NUM to "", APT to "",
        ZIP_CODE to "", CITY to "", STATE_ABBR to ""
    )

    /**
     * Starting point for the sign up process. Does nothing while a previous registration
     * job is still active.
     */
    fun registerNewAccount(regInfo: RegistrationRequest) {
        // A call made while a request is in flight is dropped, not queued; once the job finishes,
        // the next call starts a new one.
        if (registerJob?.isActive == true) {
            return
        }
        registerJob = launchRegister(regInfo)
    }

    /**
     * Launches the register new account API call in viewModelScope on the io dispatcher.
     */
    private fun launchRegister(regInfo: RegistrationRequest): Job {
        // Set with value on the caller's thread, so this must be called on the main thread, which
        // LiveData.setValue requires.
        _isLoading.value = true
        return viewModelScope.launch(dispatcherProvider.io) {
            try {
                val responseCode = repository.registerNewAccount(regInfo)
                Timber.d("registration result: $responseCode")
                // Switches back to main because LiveData.setValue may not be called from the io
                // dispatcher.
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(showSuccess = Event(responseCode))
                }
            } catch (exception: IOException) {
                // Falls back to fixed text when the IOException carries no message.
                val errorMsg = exception.message ?: "Failed to register new account"
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(showError = Event(errorMsg))
                }
            }
        }
    }

    private fun emitUiState (
      showError: Event<String>? = null,
      showSuccess: Event<Int>? = null
               ) {
        val uiModel = UiModel(showError, showSuccess)
        _uiState.value = uiModel
    }

    fun saveLoginName(loginName: String?) {
        repository.saveLoginName(loginName)
    }

    internal fun saveAddressLocalCache(key: String, value: String) {
        addressLocalCache[key] = value
    }

}
