/*
 * Carries the rating screen's single required tripId and converts it to and from a Bundle or
 * SavedStateHandle under the key "tripId".
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TripRatingFragmentArgs(
    val tripId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // fromBundle reads this same key, so TripRatingFragmentArgs("42").toBundle() passed to
        // fromBundle returns an equal instance.
        result.putString("tripId", this.tripId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle, for passing the argument through a SavedStateHandle instead.
        result.set("tripId", this.tripId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripRatingFragmentArgs {
            bundle.setClassLoader(TripRatingFragmentArgs::class.java.classLoader)
            val __tripId : String?
            if (bundle.containsKey("tripId")) {
                __tripId = bundle.getString("tripId")
                // An absent key and a key holding null both throw IllegalArgumentException, so
                // every instance built here has a non-null tripId.
                if (__tripId == null) {
                    throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            return TripRatingFragmentArgs(__tripId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripRatingFragmentArgs {
            val __tripId : String?
            if (savedStateHandle.contains("tripId")) {
                __tripId = savedStateHandle["tripId"]
                // Same rule as fromBundle: a present null value is rejected just like a missing
                // key, with no default.
                if (__tripId == null) {
                    throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            return TripRatingFragmentArgs(__tripId)
        }
    }
}
