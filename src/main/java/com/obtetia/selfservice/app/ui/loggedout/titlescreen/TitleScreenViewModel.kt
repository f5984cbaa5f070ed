/*
 * Backs the title screen. It stores app-mode and white-label settings in shared preferences. It
 * also runs three server lookups, for agencies, registration fields and SSO config, through one
 * generic load helper. load shows isLoading, runs the call on io, and on main posts a UiModel with
 * a single Event set, success or error. Only IOException is caught, and its message becomes the
 * error text.
 */
package com.obtetia.selfservice.app.ui.loggedout.titlescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.data.signup.SignupRepository
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.utils.isWhiteLabeled
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TitleScreenViewModel @Inject constructor(
    private val sharedPref: ObtetiaSharedPreferences,
    private val loginRepository: LoginRepository,
    private val signupRepository: SignupRepository,
    private val apiByAppMode: ApiByAppMode,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    private val _uiState = MutableLiveData<UiModel>()
    val uiState: LiveData<UiModel> = _uiState

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    fun isTestingMode(): Boolean = sharedPref.getIsAppModeTest()

    /** The agency endpoint and login name kept from the last login. */
    fun getCachedLoginData(): Pair<String?, String?> = sharedPref.agencyEndpoint to sharedPref.loginName

    fun initWhiteLabeledApp() {
        if (isWhiteLabeled()) {
            // Applies only in white-labeled builds. Every call passes the same fixed name.
            sharedPref.initWhiteLabeledApp("pasadena")
        }
    }

    /**
     * The stored mode and the one ApiByAppMode uses are set together, so they stay in step.
     */
    fun setAppMode(mode: ApiByAppMode.Mode) {
        sharedPref.setAppMode(mode)
        apiByAppMode.setMode(mode)
    }

    fun clearCachedUsernameAndAgency() = sharedPref.clearCachedUsernameAndAgency()

    /**
     * Each lookup pairs a repository call with its own success field and error field of UiModel.
     */
    fun fetchTransitAgencies() = load({ loginRepository.fetchTransitAgencies() },
        { emitUiState(getAgenciesSuccess = Event(it)) },
        { emitUiState(errorGetAgencies = Event(it)) })

    fun getRegistrationFields() = load({ signupRepository.fetchRegisterFieldsFromRemote() },
        { emitUiState(getRegistrationFieldsSuccess = Event(it)) },
        { emitUiState(errorGetRegFields = Event(it)) })

    fun checkSSOConfig() = load({ loginRepository.getSSOConfig() },
        { emitUiState(SSOConfigSuccess = Event(it)) },
        { emitUiState(SSOConfigError = Event(it)) })

    /** Runs fetch on the io dispatcher; its result or its error code is handed over on main. */
    private fun <T> load(fetch: suspend () -> T, onSuccess: (T) -> Unit, onError: (String) -> Unit) {
        // This is set on the calling thread before the launch, so load must be called on main.
        // When several requests overlap, the first one to finish turns loading off.
        _isLoading.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val result = fetch()
                // The result is handed over on main because onSuccess ends in setting LiveData.
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    onSuccess(result)
                }
            } catch (ex: IOException) {
                Timber.e(ex, "Title screen request failed: ${ex.message}")
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    // A null message becomes an empty string, so the error field is still set
                    // rather than left null.
                    onError(ex.message ?: "")
                }
            }
        }
    }

    private fun emitUiState(
        errorGetAgencies: Event<String>? = null,
        errorGetRegFields: Event<String>? = null,
        getAgenciesSuccess: Event<List<RemoteAgency>>? = null,
        getRegistrationFieldsSuccess: Event<RequiredRegistrationFields>? = null,
        SSOConfigError: Event<String>? = null,
        SSOConfigSuccess: Event<SSOResponse>? = null,
    ) {
        // Each post replaces the whole model. An observer that was inactive while two requests
        // finished sees only the later event.
        _uiState.value = UiModel(
            errorGetAgencies, errorGetRegFields, getAgenciesSuccess,
            getRegistrationFieldsSuccess, SSOConfigError, SSOConfigSuccess
        )
    }
}
