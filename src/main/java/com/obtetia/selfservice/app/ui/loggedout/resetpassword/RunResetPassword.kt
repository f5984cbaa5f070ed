package com.obtetia.selfservice.app.ui.loggedout.resetpassword

import com.obtetia.selfservice.app.utils.Event
import java.io.IOException
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Asks the server to send a reset-password e-mail to [email] and reports the answer through the
 * view model: showSuccess with the response code, or showError with the error text ("time_out"
 * for a time-out).
 */
suspend fun runResetPassword(email: String, viewModel: ResetPasswordViewModel) {
    withContext(viewModel.dispatcherProvider.main) { viewModel._isLoading.value = true }
    try {
        val code = viewModel.loginRepository.resetPassword(email)
        withContext(viewModel.dispatcherProvider.main) {
            viewModel._isLoading.value = false
            viewModel.emitUiState(showSuccess = Event(code))
        }
    } catch (ex: IOException) {
        Timber.e(ex, "Reset password failed! error: ${ex.message}")
        withContext(viewModel.dispatcherProvider.main) {
            viewModel._isLoading.value = false
            viewModel.emitUiState(showError = Event(ex.message.orEmpty()))
        }
    }
}
