/*
 * Holds the single required integer argument whichTask for the terms screen. It converts that
 * value to and from a Bundle or a SavedStateHandle, always under the key "whichTask". Both readers
 * throw IllegalArgumentException when the key is absent, because the argument has no default
 * value.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

@Suppress("unused")
data class SignupTermOfServiceFragmentArgs(
  val whichTask: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("whichTask", this.whichTask)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("whichTask", this.whichTask)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupTermOfServiceFragmentArgs {
      bundle.classLoader = SignupTermOfServiceFragmentArgs::class.java.classLoader
      val __whichTask : Int
      if (bundle.containsKey("whichTask")) {
        // getInt is reached only after containsKey succeeds, so a missing key never silently
        // becomes 0.
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupTermOfServiceFragmentArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupTermOfServiceFragmentArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle.get<Int>("whichTask")
        // A key that is present but holds null is rejected because whichTask is a non-null Int.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupTermOfServiceFragmentArgs(__whichTask)
    }
  }
}
