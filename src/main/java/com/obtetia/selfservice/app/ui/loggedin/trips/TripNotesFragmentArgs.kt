/*
 * Carries the notes screen's arguments, notes and isDropoff, and converts them to and from a
 * Bundle or SavedStateHandle under keys of the same names. Both read paths require notes to be
 * present and non-null, and default a missing isDropoff to false, matching the constructor.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TripNotesFragmentArgs(
    val notes: String,
    val isDropoff: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These are the keys fromBundle reads, so TripNotesFragmentArgs("x", true).toBundle()
        // passed back to fromBundle gives an equal instance.
        result.putBoolean("isDropoff", this.isDropoff)
        result.putString("notes", this.notes)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDropoff", this.isDropoff)
        result.set("notes", this.notes)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripNotesFragmentArgs {
            bundle.setClassLoader(TripNotesFragmentArgs::class.java.classLoader)
            val __isDropoff : Boolean
            if (bundle.containsKey("isDropoff")) {
                // Bundle.getBoolean gives false for a value that is null or not a boolean, so this
                // path never fails on isDropoff.
                __isDropoff = bundle.getBoolean("isDropoff")
            } else {
                __isDropoff = false
            }
            val __notes : String?
            if (bundle.containsKey("notes")) {
                __notes = bundle.getString("notes")
                // getString returns null both for a stored null and for a non-string value, and
                // either case is rejected here.
                if (__notes == null) {
                    throw IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notes\" is missing and does not have an android:defaultValue")
            }
            return TripNotesFragmentArgs(__notes, __isDropoff)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripNotesFragmentArgs {
            val __isDropoff : Boolean?
            if (savedStateHandle.contains("isDropoff")) {
                __isDropoff = savedStateHandle["isDropoff"]
                // Unlike fromBundle, a stored null isDropoff throws here instead of reading as
                // false.
                if (__isDropoff == null) {
                    throw IllegalArgumentException("Argument \"isDropoff\" of type boolean does not support null values")
                }
            } else {
                __isDropoff = false
            }
            val __notes : String?
            if (savedStateHandle.contains("notes")) {
                __notes = savedStateHandle["notes"]
                if (__notes == null) {
                    throw IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notes\" is missing and does not have an android:defaultValue")
            }
            return TripNotesFragmentArgs(__notes, __isDropoff)
        }
    }
}
