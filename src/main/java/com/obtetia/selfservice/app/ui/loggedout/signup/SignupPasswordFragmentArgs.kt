/*
 * Carries the single required whichTask argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same "whichTask" key. A value written by toBundle or
 * toSavedStateHandle therefore reads back through the matching factory.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupPasswordFragmentArgs(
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
    fun fromBundle(bundle: Bundle): SignupPasswordFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = SignupPasswordFragmentArgs::class.java.classLoader
      val __whichTask : Int
      // There is no default value, so a bundle without the key throws instead of yielding a value.
      if (bundle.containsKey("whichTask")) {
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupPasswordFragmentArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignupPasswordFragmentArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        // whichTask is a non-null Int, so a key that is present but stored with null is rejected
        // as well.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupPasswordFragmentArgs(__whichTask)
    }
  }
}
