/*
 * Carries the trips screen's navigation arguments, two optional arrays of trip ids, to and from a
 * Bundle or a SavedStateHandle under the keys "newlyCanceled" and "newlyBooked". Writing stores
 * both keys even when an array is null, and reading maps an absent key to null. A round trip
 * therefore gives back arrays with the same contents.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Trip ids just canceled or just booked, both optional. Equality compares the arrays by identity.
 */
data class TripsCollectionFragmentArgs(
  val newlyCanceled: Array<String>? = null,
  val newlyBooked: Array<String>? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("newlyCanceled", this.newlyCanceled)
    result.putStringArray("newlyBooked", this.newlyBooked)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("newlyCanceled", this.newlyCanceled)
    result.set("newlyBooked", this.newlyBooked)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TripsCollectionFragmentArgs {
      // Set so the bundle unmarshals its values with this class's class loader.
      bundle.classLoader = TripsCollectionFragmentArgs::class.java.classLoader
      val __newlyCanceled : Array<String>?
      if (bundle.containsKey("newlyCanceled")) {
        __newlyCanceled = bundle.getStringArray("newlyCanceled")
      } else {
        __newlyCanceled = null
      }
      val __newlyBooked : Array<String>?
      if (bundle.containsKey("newlyBooked")) {
        __newlyBooked = bundle.getStringArray("newlyBooked")
      } else {
        __newlyBooked = null
      }
      return TripsCollectionFragmentArgs(__newlyCanceled, __newlyBooked)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripsCollectionFragmentArgs {
      val __newlyCanceled : Array<String>?
      if (savedStateHandle.contains("newlyCanceled")) {
        // Unchecked read: the stored value is taken to be an Array<String>.
        __newlyCanceled = savedStateHandle["newlyCanceled"]
      } else {
        __newlyCanceled = null
      }
      val __newlyBooked : Array<String>?
      if (savedStateHandle.contains("newlyBooked")) {
        __newlyBooked = savedStateHandle["newlyBooked"]
      } else {
        __newlyBooked = null
      }
      return TripsCollectionFragmentArgs(__newlyCanceled, __newlyBooked)
    }
  }
}
