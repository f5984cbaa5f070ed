/*
 * Carries the screen's single isUpdating argument. It converts the argument to and from a Bundle
 * or a SavedStateHandle under the key "isUpdating", which all four methods share.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RidePurposeFragmentArgs(
  val isUpdating: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isUpdating", this.isUpdating)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isUpdating", this.isUpdating)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RidePurposeFragmentArgs {
      // The class loader is set on the bundle before it is read.
      bundle.classLoader = RidePurposeFragmentArgs::class.java.classLoader
      val __isUpdating : Boolean
      // A missing key gives false, the same default as the constructor.
      if (bundle.containsKey("isUpdating")) {
        __isUpdating = bundle.getBoolean("isUpdating")
      } else {
        __isUpdating = false
      }
      return RidePurposeFragmentArgs(__isUpdating)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RidePurposeFragmentArgs {
      val __isUpdating : Boolean?
      if (savedStateHandle.contains("isUpdating")) {
        // A key that is present but holds null throws, while a missing key gives false.
        __isUpdating = savedStateHandle["isUpdating"]
        if (__isUpdating == null) {
          throw IllegalArgumentException("Argument \"isUpdating\" of type boolean does not support null values")
        }
      } else {
        __isUpdating = false
      }
      return RidePurposeFragmentArgs(__isUpdating)
    }
  }
}
