/*
 * Starts the password reset in viewModelScope on the io dispatcher, with at most one active job at
 * a time. Results reach the fragment as UiModel snapshots through uiState. Each emitUiState call
 * replaces the whole model and leaves unnamed events null, so the fragment reacts only to the
 * event set in that call.
 */
package com.obtetia.selfservice.app.ui.loggedout.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.obtetia.selfservice.app.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ResetPasswordViewModel @Inject constructor(
    internal val dispatcherProvider: CoroutinesDispatcherProvider,
    internal val loginRepository: LoginRepository
) : ViewModel() {

    private var resetPasswordJob: Job? = null
    private val _uiState = MutableLiveData<UiModel>()
    val uiState: LiveData<UiModel> = _uiState

    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean>
        get() = _showError

    fun resetPassword(email: String) {
        val currentJob = resetPasswordJob
        // A call while the previous job is active returns without launching. Once that job has
        // finished or been cancelled, a new call starts again.
        if (currentJob != null && currentJob.isActive) {
            // resetPassword() is already running.
            return
        }

        resetPasswordJob = launchResetPassword(email)
    }

    fun changeAgency() {
        Timber.d("User wants to change agency.")
        emitUiState(changeAgency = Event(true))
    }

    private fun launchResetPassword(email: String): Job {
        // viewModelScope cancels the job when the view model is cleared.
        return viewModelScope.launch(context = dispatcherProvider.io) {
            runResetPassword(email = email, viewModel = this@ResetPasswordViewModel)
        }
    }

    /**
     * It is internal so runResetPassword, which receives this view model, can publish results.
     * LiveData.setValue must run on the main thread.
     */
    internal fun emitUiState(
        showError: Event<String>? = null,
        showSuccess: Event<Int>? = null,
        changeAgency: Event<Boolean>? = null
    ) {
        val uiModel = UiModel(
            showError = showError,
            showSuccess = showSuccess,
            changeAgency = changeAgency
        )
        _uiState.value = uiModel
    }
}
