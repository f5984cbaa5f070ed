/*
 * Carries the one required integer, whichTask, to SignupPhoneFragment and converts it to and from
 * a Bundle or a SavedStateHandle under the key "whichTask". Both readers throw
 * IllegalArgumentException when the key is missing, because there is no default value. The
 * SavedStateHandle reader also rejects a stored null. Writing and then reading back gives the same
 * value.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SignupPhoneFragmentArgs(
  val whichTask: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("whichTask", this.whichTask)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("whichTask", this.whichTask)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupPhoneFragmentArgs {
      bundle.setClassLoader(SignupPhoneFragmentArgs::class.java.classLoader)
      val __whichTask : Int
      // The key is checked first because getInt returns 0 for a missing key, which a real 0 could
      // not be told apart from.
      if (bundle.containsKey("whichTask")) {
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupPhoneFragmentArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignupPhoneFragmentArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        // Unlike a Bundle int, a SavedStateHandle can hold null under a key that is present, so
        // null is checked separately.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupPhoneFragmentArgs(__whichTask)
    }
  }
}
