/*
 * Carries the single trip id argument for the canceled-trip details screen and converts it to and
 * from a Bundle and a SavedStateHandle under the key "tripId". The from* factories reverse the to*
 * methods. A missing key falls back to the empty string, while a key that is present but holds
 * null is rejected with IllegalArgumentException.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TripDetailsCanceledFragmentArgs(
  val tripId: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tripId", this.tripId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tripId", this.tripId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TripDetailsCanceledFragmentArgs {
      // Sets the bundle's class loader to this class's own loader before any value is read from
      // it.
      bundle.setClassLoader(TripDetailsCanceledFragmentArgs::class.java.classLoader)
      val __tripId : String?
      if (bundle.containsKey("tripId")) {
        __tripId = bundle.getString("tripId")
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key yields "", the same value as the constructor default, so an empty bundle
        // gives TripDetailsCanceledFragmentArgs("").
        __tripId = ""
      }
      return TripDetailsCanceledFragmentArgs(__tripId)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TripDetailsCanceledFragmentArgs {
      val __tripId : String?
      if (savedStateHandle.contains("tripId")) {
        __tripId = savedStateHandle["tripId"]
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
        }
      } else {
        __tripId = ""
      }
      return TripDetailsCanceledFragmentArgs(__tripId)
    }
  }
}
