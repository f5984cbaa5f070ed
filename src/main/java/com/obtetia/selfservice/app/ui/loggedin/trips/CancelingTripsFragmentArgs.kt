/*
 * Carries the trip being canceled and the IDs of the trips on the same day between navigation and
 * the canceling screen. It stores them under the keys "tripId" and "sameDayTripIds" in either a
 * Bundle or a SavedStateHandle. The two from-methods read those same keys back. Both from-methods
 * throw IllegalArgumentException when a key is absent or holds null, so any instance they return
 * has both arguments set.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class holding an Array, equals and hashCode compare sameDayTripIds by array reference,
 * not by contents.
 */
data class CancelingTripsFragmentArgs(
  val tripId: String,
  val sameDayTripIds: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tripId", this.tripId)
    result.putStringArray("sameDayTripIds", this.sameDayTripIds)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tripId", this.tripId)
    result.set("sameDayTripIds", this.sameDayTripIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelingTripsFragmentArgs {
      // Sets the class loader that the Bundle uses when it unparcels its stored values.
      bundle.setClassLoader(CancelingTripsFragmentArgs::class.java.classLoader)
      // containsKey is checked first so that a missing key and a key stored with a null value fail
      // with different messages.
      val __tripId : String?
      if (bundle.containsKey("tripId")) {
        __tripId = bundle.getString("tripId")
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
      }
      val __sameDayTripIds : Array<String>?
      if (bundle.containsKey("sameDayTripIds")) {
        __sameDayTripIds = bundle.getStringArray("sameDayTripIds")
        if (__sameDayTripIds == null) {
          throw IllegalArgumentException("Argument \"sameDayTripIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sameDayTripIds\" is missing and does not have an android:defaultValue")
      }
      return CancelingTripsFragmentArgs(__tripId, __sameDayTripIds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelingTripsFragmentArgs {
      // Uses the same two-step check as fromBundle: a missing key and a null value each throw,
      // each with its own message.
      val __tripId : String?
      if (savedStateHandle.contains("tripId")) {
        __tripId = savedStateHandle["tripId"]
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
      }
      val __sameDayTripIds : Array<String>?
      if (savedStateHandle.contains("sameDayTripIds")) {
        __sameDayTripIds = savedStateHandle["sameDayTripIds"]
        if (__sameDayTripIds == null) {
          throw IllegalArgumentException("Argument \"sameDayTripIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sameDayTripIds\" is missing and does not have an android:defaultValue")
      }
      return CancelingTripsFragmentArgs(__tripId, __sameDayTripIds)
    }
  }
}
