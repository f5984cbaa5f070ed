/*
 * Holds the tripId argument of the past-trip details destination and converts it to and from a
 * Bundle or a SavedStateHandle. Writing always stores the key. When reading, a missing key falls
 * back to the default, while a key that is present but null throws IllegalArgumentException.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TripDetailsPastFragmentArgs(
  val tripId: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tripId", this.tripId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tripId", this.tripId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TripDetailsPastFragmentArgs {
      // The class loader is set before any reads, so unparcelling the bundle uses this class's
      // loader.
      bundle.setClassLoader(TripDetailsPastFragmentArgs::class.java.classLoader)
      val __tripId : String?
      if (bundle.containsKey("tripId")) {
        __tripId = bundle.getString("tripId")
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __tripId = ""
      }
      return TripDetailsPastFragmentArgs(__tripId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TripDetailsPastFragmentArgs {
      val __tripId : String?
      if (savedStateHandle.contains("tripId")) {
        __tripId = savedStateHandle["tripId"]
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
        }
      } else {
        __tripId = ""
      }
      return TripDetailsPastFragmentArgs(__tripId)
    }
  }
}
