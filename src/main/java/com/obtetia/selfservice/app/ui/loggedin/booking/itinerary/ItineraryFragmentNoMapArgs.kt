/*
 * Carries the one isEditing flag into the map-less itinerary screen. It is written to and read
 * from a Bundle or a SavedStateHandle under the key "isEditing", and both readers give false when
 * the key is absent.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.itinerary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ItineraryFragmentNoMapArgs(
  val isEditing: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isEditing", this.isEditing)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isEditing", this.isEditing)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ItineraryFragmentNoMapArgs {
      // The class loader is set before any read so that the Bundle unparcels its values with this
      // app's classes.
      bundle.classLoader = ItineraryFragmentNoMapArgs::class.java.classLoader
      val __isEditing : Boolean
      // A missing key falls back to false, the same default as the constructor.
      if (bundle.containsKey("isEditing")) {
        __isEditing = bundle.getBoolean("isEditing")
      } else {
        __isEditing = false
      }
      return ItineraryFragmentNoMapArgs(__isEditing)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ItineraryFragmentNoMapArgs {
      val __isEditing : Boolean?
      if (savedStateHandle.contains("isEditing")) {
        __isEditing = savedStateHandle["isEditing"]
        // A SavedStateHandle can hold an explicit null under the key, which the Bundle path cannot
        // yield for a boolean; that case throws instead of falling back to false.
        if (__isEditing == null) {
          throw IllegalArgumentException("Argument \"isEditing\" of type boolean does not support null values")
        }
      } else {
        __isEditing = false
      }
      return ItineraryFragmentNoMapArgs(__isEditing)
    }
  }
}
