/*
 * Checks for usable biometrics and shows a BiometricPrompt. Its outcome goes to the
 * BiometricAuthListener on the main executor. Without a CryptoObject the prompt accepts weak
 * biometrics. With one it requires strong biometrics and ties the crypto object to the
 * authentication.
 */
package com.obtetia.selfservice.app.ui.loggedout.titlescreen

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.obtetia.selfservice.app.R

/**
 * Quick re-login with the device's biometrics: checks that they can be used and shows the system
 * prompt, handing its outcome to a [BiometricAuthListener].
 */
object BiometricUtils {

    /**
     * True only when the device has biometric hardware with at least one enrolled biometric.
     */
    fun isBiometricReady(context: Context): Boolean =
        BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * The default texts come from the activity's string resources.
     */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        listener: BiometricAuthListener,
        cryptoObject: BiometricPrompt.CryptoObject? = null,
        title: String = activity.getString(R.string.login),
        subtitle: String = activity.getString(R.string.biometric_subtitle),
        description: String = activity.getString(R.string.biometric_description)
    ) {
        // Weak biometrics cannot back a CryptoObject, so strong ones are required exactly when one
        // is given. The negative button text is mandatory because the device credential is not an
        // allowed authenticator.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setAllowedAuthenticators(
                if (cryptoObject == null) BiometricManager.Authenticators.BIOMETRIC_WEAK
                else BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            .setNegativeButtonText(activity.getString(R.string.cancel))
            .build()
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors include the user pressing the negative button. Code and text are
                // forwarded as they come. A rejected biometric is not handled, so the prompt stays
                // open until success or error.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    listener.onBiometricAuthenticateError(errorCode, errString.toString())
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    listener.onBiometricAuthenticateSuccess(result)
                }
            })
        // Picks the authenticate overload that matches the authenticators chosen above.
        if (cryptoObject == null) prompt.authenticate(promptInfo)
        else prompt.authenticate(promptInfo, cryptoObject)
    }
}
