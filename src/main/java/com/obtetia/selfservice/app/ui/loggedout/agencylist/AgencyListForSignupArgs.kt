/*
 * Holds the one required navigation argument, the Int whichTask, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "whichTask". Both factory methods throw
 * IllegalArgumentException when the key is absent, since it has no default.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AgencyListForSignupArgs(
  public val whichTask: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("whichTask", this.whichTask)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("whichTask", this.whichTask)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AgencyListForSignupArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(AgencyListForSignupArgs::class.java.classLoader)
      val __whichTask : Int
      if (bundle.containsKey("whichTask")) {
        // containsKey is checked first because getInt returns 0 for a missing key, which would
        // pass silently.
        __whichTask = bundle.getInt("whichTask")
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return AgencyListForSignupArgs(__whichTask)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgencyListForSignupArgs {
      val __whichTask : Int?
      if (savedStateHandle.contains("whichTask")) {
        __whichTask = savedStateHandle["whichTask"]
        // A SavedStateHandle can hold null under the key, which an Int argument cannot accept.
        if (__whichTask == null) {
          throw IllegalArgumentException("Argument \"whichTask\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whichTask\" is missing and does not have an android:defaultValue")
      }
      return AgencyListForSignupArgs(__whichTask)
    }
  }
}
