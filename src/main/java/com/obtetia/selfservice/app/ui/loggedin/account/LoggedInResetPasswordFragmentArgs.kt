/*
 * Carries the reset-password screen's single argument both ways. toBundle and toSavedStateHandle
 * write the e-mail under the key "email", and fromBundle and fromSavedStateHandle read it back.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The e-mail address the reset link is sent to; required and non-null.
 */
data class LoggedInResetPasswordFragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  /**
   * Both readers throw IllegalArgumentException instead of returning null, so a caller gets either
   * a complete args object or an exception.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoggedInResetPasswordFragmentArgs {
      // Setting this class's class loader on the bundle lets it unparcel its values with the app's
      // classes.
      bundle.classLoader = LoggedInResetPasswordFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A present key holding null fails just like a missing key, so the email field never holds
        // null.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return LoggedInResetPasswordFragmentArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoggedInResetPasswordFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return LoggedInResetPasswordFragmentArgs(__email)
    }
  }
}
