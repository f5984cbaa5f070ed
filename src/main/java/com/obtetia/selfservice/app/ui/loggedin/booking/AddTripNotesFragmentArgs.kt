/*
 * Holds the single isDropoff navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isDropoff". Both readers fall back to false when the key is
 * absent. Only the SavedStateHandle reader rejects a key that is present with a null value.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddTripNotesFragmentArgs(
  public val isDropoff: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDropoff", this.isDropoff)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDropoff", this.isDropoff)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddTripNotesFragmentArgs {
      bundle.setClassLoader(AddTripNotesFragmentArgs::class.java.classLoader)
      val __isDropoff : Boolean
      if (bundle.containsKey("isDropoff")) {
        __isDropoff = bundle.getBoolean("isDropoff")
      } else {
        __isDropoff = false
      }
      return AddTripNotesFragmentArgs(__isDropoff)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddTripNotesFragmentArgs {
      val __isDropoff : Boolean?
      if (savedStateHandle.contains("isDropoff")) {
        __isDropoff = savedStateHandle["isDropoff"]
        // A SavedStateHandle can hold null under the key, but a non-null Boolean is required, so
        // this throws.
        if (__isDropoff == null) {
          throw IllegalArgumentException("Argument \"isDropoff\" of type boolean does not support null values")
        }
      } else {
        // A missing key gives false, the same as the constructor default.
        __isDropoff = false
      }
      return AddTripNotesFragmentArgs(__isDropoff)
    }
  }
}
