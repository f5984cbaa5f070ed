/*
 * Holds the arguments for the signup address screen: a required whichTask and an optional
 * isPopBackFromState flag that defaults to false. Each form can be converted to or from a Bundle
 * or a SavedStateHandle, and both directions use the same keys. A missing whichTask throws
 * IllegalArgumentException. A missing flag becomes false.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupAddressFragmentArgs(
  val whichTask: Int,
  val isPopBackFromState: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("whichTask", this.whichTask)
    result.putBoolean("isPopBackFromState", this.isPopBackFromState)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("whichTask", this.whichTask)
    result.set("isPopBackFromState", this.isPopBackFromState)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupAddressFragmentArgs {
      // Sets the class loader so the bundle's contents can be read with this class's loader.
      bundle.classLoader = SignupAddressFragmentArgs::class.java.classLoader
      val __whichTask : Int
      // For example, a bundle holding only whichTask = 2 yields SignupAddressFragmentArgs(2,
      // false), and an empty bundle throws.
      if (bundle.containsKey("whichTask")) {
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      val __isPopBackFromState : Boolean
      if (bundle.containsKey("isPopBackFromState")) {
        __isPopBackFromState = bundle.getBoolean("isPopBackFromState")
      } else {
        __isPopBackFromState = false
      }
      return SignupAddressFragmentArgs(__whichTask, __isPopBackFromState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignupAddressFragmentArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        // A key that is present but holds null is rejected, unlike a missing flag, which defaults
        // to false below.
        __whichTask = savedStateHandle["whichTask"]
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      val __isPopBackFromState : Boolean?
      if (savedStateHandle.contains("isPopBackFromState")) {
        __isPopBackFromState = savedStateHandle["isPopBackFromState"]
        if (__isPopBackFromState == null) {
          throw IllegalArgumentException("Argument \"isPopBackFromState\" of type boolean does not support null values")
        }
      } else {
        __isPopBackFromState = false
      }
      return SignupAddressFragmentArgs(__whichTask, __isPopBackFromState)
    }
  }
}
