/*
 * Carries the single whichTask integer argument of the name screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "whichTask". Both read methods reject a missing
 * value, and the SavedStateHandle reader also rejects a null one.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupNameFragmentArgs(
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
    fun fromBundle(bundle: Bundle): SignupNameFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = SignupNameFragmentArgs::class.java.classLoader
      val __whichTask : Int
      // There is no default, so a bundle without the key fails here instead of yielding 0.
      if (bundle.containsKey("whichTask")) {
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupNameFragmentArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignupNameFragmentArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        // A key that is present but holds null is rejected, since whichTask is a non-null Int.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupNameFragmentArgs(__whichTask)
    }
  }
}
