/*
 * Carries the single boolean argument isBookingTrip and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isBookingTrip". Both readers fall back to false when the key is
 * absent, so callers may omit it.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeletePaymentFragmentArgs(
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
    fun fromBundle(bundle: Bundle): DeletePaymentFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = DeletePaymentFragmentArgs::class.java.classLoader
      val __isBookingTrip : Boolean
      if (bundle.containsKey("isBookingTrip")) {
        __isBookingTrip = bundle.getBoolean("isBookingTrip")
      } else {
        __isBookingTrip = false
      }
      return DeletePaymentFragmentArgs(__isBookingTrip)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeletePaymentFragmentArgs {
      val __isBookingTrip : Boolean?
      if (savedStateHandle.contains("isBookingTrip")) {
        __isBookingTrip = savedStateHandle["isBookingTrip"]
        // A key that is present but holds null is rejected, instead of falling back to false as a
        // missing key would.
        if (__isBookingTrip == null) {
          throw IllegalArgumentException("Argument \"isBookingTrip\" of type boolean does not support null values")
        }
      } else {
        __isBookingTrip = false
      }
      return DeletePaymentFragmentArgs(__isBookingTrip)
    }
  }
}
