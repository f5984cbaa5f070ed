/*
 * Holds the single integer navigation argument whichTask and converts it to and from a Bundle or a
 * SavedStateHandle under the same key, so each pair of conversions round-trips.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AgencyListForLoginArgs(
  val whichTask: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("whichTask", this.whichTask)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("whichTask", this.whichTask)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgencyListForLoginArgs {
      // Lets the bundle resolve classes through this class's loader when its contents are read.
      bundle.setClassLoader(AgencyListForLoginArgs::class.java.classLoader)
      val __whichTask : Int
      if (bundle.containsKey("whichTask")) {
        __whichTask = bundle.getInt("whichTask")
      } else {
        // A missing key is an error because whichTask has no default; a stored zero is still
        // accepted.
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return AgencyListForLoginArgs(__whichTask)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgencyListForLoginArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        // The handle can hold null under the key, which an Int argument cannot take.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return AgencyListForLoginArgs(__whichTask)
    }
  }
}
