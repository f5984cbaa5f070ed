package com.obtetia.selfservice.app.ui.loggedout.titlescreen

import androidx.biometric.BiometricPrompt

/**
 * Receives the outcome of the prompt shown by [BiometricUtils.showBiometricPrompt].
 */
interface BiometricAuthListener {
    fun onBiometricAuthenticateError(error: Int, errMsg: String)
    fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult)
}
