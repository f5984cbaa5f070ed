/*
 * Holds the five arguments of the future-trip details screen: a trip id, a next-trip flag and
 * three optional strings. It moves them into and out of a Bundle or a SavedStateHandle, using the
 * property names as keys. Writing with toBundle and reading back with fromBundle gives an equal
 * object. Any absent key takes the constructor default. Only tripId, and isNextTrip when read from
 * a SavedStateHandle, reject a stored null, while the three nullable strings accept it.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TripDetailsFutureFragmentArgs(
  val tripId: String = "",
  val isNextTrip: Boolean = false,
  val driverName: String? = null,
  val vehiclePublicId: String? = null,
  val transportationProvider: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tripId", this.tripId)
    result.putBoolean("isNextTrip", this.isNextTrip)
    // The nullable strings are stored even when null, so the key is still present and fromBundle
    // reads null back rather than falling to a default.
    result.putString("driverName", this.driverName)
    result.putString("vehiclePublicId", this.vehiclePublicId)
    result.putString("transportationProvider", this.transportationProvider)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tripId", this.tripId)
    result.set("isNextTrip", this.isNextTrip)
    result.set("driverName", this.driverName)
    result.set("vehiclePublicId", this.vehiclePublicId)
    result.set("transportationProvider", this.transportationProvider)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TripDetailsFutureFragmentArgs {
      bundle.setClassLoader(TripDetailsFutureFragmentArgs::class.java.classLoader)
      val __tripId : String?
      if (bundle.containsKey("tripId")) {
        __tripId = bundle.getString("tripId")
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __tripId = ""
      }
      val __isNextTrip : Boolean
      if (bundle.containsKey("isNextTrip")) {
        // Bundle.getBoolean returns a primitive and cannot yield null, so this path needs no null
        // check, unlike the SavedStateHandle path.
        __isNextTrip = bundle.getBoolean("isNextTrip")
      } else {
        __isNextTrip = false
      }
      // For the optional strings, a present key holding null and a missing key both end as null,
      // so the containsKey branch never changes the outcome.
      val __driverName : String?
      if (bundle.containsKey("driverName")) {
        __driverName = bundle.getString("driverName")
      } else {
        __driverName = null
      }
      val __vehiclePublicId : String?
      if (bundle.containsKey("vehiclePublicId")) {
        __vehiclePublicId = bundle.getString("vehiclePublicId")
      } else {
        __vehiclePublicId = null
      }
      val __transportationProvider : String?
      if (bundle.containsKey("transportationProvider")) {
        __transportationProvider = bundle.getString("transportationProvider")
      } else {
        __transportationProvider = null
      }
      return TripDetailsFutureFragmentArgs(__tripId, __isNextTrip, __driverName, __vehiclePublicId,
          __transportationProvider)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripDetailsFutureFragmentArgs {
      val __tripId : String?
      if (savedStateHandle.contains("tripId")) {
        __tripId = savedStateHandle["tripId"]
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
        }
      } else {
        __tripId = ""
      }
      // Declared nullable because indexing a SavedStateHandle returns a nullable value. For
      // example, a handle mapping "isNextTrip" to null throws IllegalArgumentException, while a
      // handle without that key yields false.
      val __isNextTrip : Boolean?
      if (savedStateHandle.contains("isNextTrip")) {
        __isNextTrip = savedStateHandle["isNextTrip"]
        if (__isNextTrip == null) {
          throw IllegalArgumentException("Argument \"isNextTrip\" of type boolean does not support null values")
        }
      } else {
        __isNextTrip = false
      }
      // The optional strings are copied as found, so a handle holding only "tripId" mapped to "42"
      // yields TripDetailsFutureFragmentArgs("42", false, null, null, null).
      val __driverName : String?
      if (savedStateHandle.contains("driverName")) {
        __driverName = savedStateHandle["driverName"]
      } else {
        __driverName = null
      }
      val __vehiclePublicId : String?
      if (savedStateHandle.contains("vehiclePublicId")) {
        __vehiclePublicId = savedStateHandle["vehiclePublicId"]
      } else {
        __vehiclePublicId = null
      }
      val __transportationProvider : String?
      if (savedStateHandle.contains("transportationProvider")) {
        __transportationProvider = savedStateHandle["transportationProvider"]
      } else {
        __transportationProvider = null
      }
      return TripDetailsFutureFragmentArgs(__tripId, __isNextTrip, __driverName, __vehiclePublicId,
          __transportationProvider)
    }
  }
}
