/*
 * Converts the fragment's single cardID argument between a Bundle or SavedStateHandle and a typed
 * value under the key "cardID". When the key is absent, the value is -1.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SetDefaultPaymentFragmentArgs(
  val cardID: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cardID", this.cardID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardID", this.cardID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetDefaultPaymentFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(SetDefaultPaymentFragmentArgs::class.java.classLoader)
      val __cardID : Int
      // Only a missing key falls back to -1. A present key is read with getInt.
      if (bundle.containsKey("cardID")) {
        __cardID = bundle.getInt("cardID")
      } else {
        __cardID = -1
      }
      return SetDefaultPaymentFragmentArgs(__cardID)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetDefaultPaymentFragmentArgs {
      val __cardID : Int?
      if (savedStateHandle.contains("cardID")) {
        __cardID = savedStateHandle["cardID"]
        // A key that is present but holds null fails here. A missing key gets -1 instead, so
        // "cardID" set to null throws, while no "cardID" at all yields -1.
        if (__cardID == null) {
          throw IllegalArgumentException("Argument \"cardID\" of type integer does not support null values")
        }
      } else {
        __cardID = -1
      }
      return SetDefaultPaymentFragmentArgs(__cardID)
    }
  }
}
