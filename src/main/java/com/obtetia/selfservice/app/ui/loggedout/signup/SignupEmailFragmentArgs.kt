/*
 * Holds the email screen's single required integer argument, whichTask, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "whichTask". Both readers throw
 * IllegalArgumentException when the key is missing, because there is no default value.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupEmailFragmentArgs(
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
    fun fromBundle(bundle: Bundle): SignupEmailFragmentArgs {
      bundle.classLoader = SignupEmailFragmentArgs::class.java.classLoader
      val __whichTask : Int
      if (bundle.containsKey("whichTask")) {
        // The containsKey check comes first because getInt returns 0 for an absent key, which
        // could not be told apart from a real value.
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupEmailFragmentArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupEmailFragmentArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        // A SavedStateHandle can hold null under an existing key, but whichTask is a non-null Int,
        // so null is rejected rather than passed on.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupEmailFragmentArgs(__whichTask)
    }
  }
}
