/*
 * Carries the required integer argument whichTask for the login name screen. It converts the
 * argument to and from a Bundle or a SavedStateHandle, always under the key "whichTask". Both read
 * paths throw IllegalArgumentException when the key is absent, since the argument has no default.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SignupLoginNameFragmentArgs(
  val whichTask: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("whichTask", this.whichTask)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("whichTask", this.whichTask)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupLoginNameFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(SignupLoginNameFragmentArgs::class.java.classLoader)
      val __whichTask : Int
      if (bundle.containsKey("whichTask")) {
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupLoginNameFragmentArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupLoginNameFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a present key; that case throws
      // instead of yielding a default.
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupLoginNameFragmentArgs(__whichTask)
    }
  }
}
