/*
 * Holds the one required argument, whichTask, which decides how the mobility-aid screen behaves.
 * It converts that argument to and from a Bundle and a SavedStateHandle, both under the key
 * "whichTask". Both readers throw IllegalArgumentException when the key is absent, since there is
 * no default value.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupMobilityAidFragmentArgs(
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
    fun fromBundle(bundle: Bundle): SignupMobilityAidFragmentArgs {
      bundle.setClassLoader(SignupMobilityAidFragmentArgs::class.java.classLoader)
      val __whichTask : Int
      // getInt returns 0 for a missing key, so the key is checked first to tell a missing argument
      // apart from a stored zero.
      if (bundle.containsKey("whichTask")) {
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupMobilityAidFragmentArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupMobilityAidFragmentArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        // A SavedStateHandle can hold null under a present key; a null is rejected here rather
        // than turned into a default.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return SignupMobilityAidFragmentArgs(__whichTask)
    }
  }
}
