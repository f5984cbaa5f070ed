/*
 * Holds the single isBookingTrip navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isBookingTrip". If the key is missing, both readers fall back to
 * false.
 */
package com.obtetia.selfservice.app.ui.loggedin.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangeMobilityAidFragmentArgs(
  val isBookingTrip: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBookingTrip", this.isBookingTrip)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isBookingTrip", this.isBookingTrip)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeMobilityAidFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ChangeMobilityAidFragmentArgs::class.java.classLoader)
      val __isBookingTrip : Boolean
      if (bundle.containsKey("isBookingTrip")) {
        __isBookingTrip = bundle.getBoolean("isBookingTrip")
      } else {
        __isBookingTrip = false
      }
      return ChangeMobilityAidFragmentArgs(__isBookingTrip)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChangeMobilityAidFragmentArgs {
      val __isBookingTrip : Boolean?
      if (savedStateHandle.contains("isBookingTrip")) {
        // The handle can hold null under this key even though the type is non-null Boolean, so
        // null is rejected with IllegalArgumentException instead of being defaulted.
        __isBookingTrip = savedStateHandle["isBookingTrip"]
        if (__isBookingTrip == null) {
          throw IllegalArgumentException("Argument \"isBookingTrip\" of type boolean does not support null values")
        }
      } else {
        __isBookingTrip = false
      }
      return ChangeMobilityAidFragmentArgs(__isBookingTrip)
    }
  }
}
