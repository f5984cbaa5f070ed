/*
 * Loads the registration fields for the agency list screen and tracks whether an agency has been
 * picked. getRegistrationFields starts at most one fetch at a time. The fetch sets isLoading on
 * the caller's thread, calls the repository on the io dispatcher, then switches to main to clear
 * isLoading and publish a UiModel. That UiModel holds either the fields or an error message. The
 * selection flag is set by agencySelected and read by canProceed, and reset clears it along with
 * the Boolean LiveData. Every setter writes LiveData.value, so all public methods must be called
 * on the main thread.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.data.signup.SignupRepository
import com.obtetia.selfservice.app.utils.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AgencyListViewModel @Inject constructor(
    private val repository: SignupRepository,
    private val loginRepository: LoginRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     * Keeps the latest fetch so that a call made while it is active is ignored, and a finished or
     * cancelled job lets the next call start a new fetch.
     */
    private var getRegistrationFields: Job? = null

    private val _uiState = MutableLiveData<UiModel>()
    val uiState: LiveData<UiModel> = _uiState

    private val _isListEmpty = MutableLiveData<Boolean>()
    val isListEmpty: LiveData<Boolean> = _isListEmpty

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean> = _showError

    fun getRegistrationFields() {
        if (getRegistrationFields?.isActive == true) {
            // load already in progress, ignore
            return
        }

        getRegistrationFields = getRegistrationFieldsJob()
    }

    private fun getRegistrationFieldsJob(): Job {
        // This is set on the calling thread before launch, so callers must be on the main thread.
        // The job sets it back to false when the result or error is emitted; reset() also does.
        _isLoading.value = true

        // Launched in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        return viewModelScope.launch(dispatcherProvider.io) {
            try {
                val registrationFields = repository.fetchRegisterFieldsFromRemote()
                // LiveData must be updated on the main thread
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(showSuccess = Event(registrationFields))
                }
            } catch (ex: IOException) {
                // Falls back to a fixed message when the exception has none, so the error Event
                // always carries text.
                val message = ex.message ?: "Failed to fetch Registration Fields from the server"
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(showError = Event(message))
                }
            }
        }
    }

    /**
     * Starts false, only agencySelected sets it to true, and reset clears it.
     */
    private var isAgencySelected = false
    /**
     * Returns the flag and, when it is false, also raises showError so the screen can flag the
     * missing choice; the flag itself is left unchanged.
     */
    fun canProceed(): Boolean {
        if (!isAgencySelected) {
            _showError.value = true
        }
        return isAgencySelected
    }

    /**
     * Clears the selection and the three Boolean LiveData, but uiState keeps its last UiModel.
     */
    fun reset() {
        isAgencySelected = false
        _showError.value = false
        _isListEmpty.value = false
        _isLoading.value = false
    }

    fun agencySelected() {
        isAgencySelected = true
    }

    /**
     * The caller decides whether the list is empty; this ViewModel only republishes that value.
     */
    fun isAgencyListEmpty(isEmpty: Boolean) {
        _isListEmpty.value = isEmpty
    }

    fun isTestingMode(): Boolean {
        return loginRepository.isTestingMode()
    }

    /**
     * Each call replaces the whole UiModel, so a success clears an earlier error and vice versa.
     */
    private fun emitUiState(
        showError: Event<String>? = null,
        showSuccess: Event<RequiredRegistrationFields>? = null
    ) {
        val uiModel = UiModel(showError, showSuccess)
        _uiState.value = uiModel
    }
}
