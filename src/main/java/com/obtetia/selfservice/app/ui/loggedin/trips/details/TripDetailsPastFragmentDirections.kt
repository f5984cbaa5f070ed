/*
 * Builds the NavDirections used to leave the past-trip details screen. Each local factory wraps
 * its arguments in a private data class whose getActionId returns a fixed navigation action and
 * whose getArguments copies the fields into a new Bundle under string keys. The global factories
 * instead forward to the matching MainNavDirections factory. The private constructor and private
 * nested classes leave the companion factories as the only way to obtain these directions.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

class TripDetailsPastFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same notes and isDropoff compare equal; isDropoff is
     * false when only notes is supplied.
     */
    private data class ActionPastTripDetailsToNotes(val notes: String, val isDropoff: Boolean = false) : NavDirections {
        override fun getActionId() = R.id.action_past_trip_details_to_notes
        /**
         * A new Bundle is built on every call, and the keys "isDropoff" and "notes" are the names
         * the destination must look up; insertion order does not matter because a Bundle is keyed.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isDropoff", this.isDropoff)
                result.putString("notes", this.notes)
                return result
            }
    }

    private data class ActionPastTripDetailsToRating(val tripId: String) : NavDirections {
        override fun getActionId() = R.id.action_past_trip_details_to_rating
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("tripId", this.tripId)
                return result
            }
    }

    private data class ActionPastTripDetailsToItinerary(
        val isEditing: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.action_past_trip_details_to_itinerary
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isEditing", this.isEditing)
                return result
            }
    }

    /**
     * This carries the same single argument as the itinerary action and differs only in its action
     * id, so the destination is picked by which factory runs; for example,
     * actionPastTripDetailsToItineraryNoMap(true) yields isEditing=true under the noMap action.
     */
    private data class ActionPastTripDetailsToItineraryNoMap(
        val isEditing: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.action_past_trip_details_to_itinerary_noMap
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isEditing", this.isEditing)
                return result
            }
    }

    companion object {
        fun actionPastTripDetailsToNotes(notes: String, isDropoff: Boolean = false): NavDirections =
                ActionPastTripDetailsToNotes(notes, isDropoff)

        fun actionPastTripDetailsToRating(tripId: String): NavDirections =
                ActionPastTripDetailsToRating(tripId)

        fun actionPastTripDetailsToItinerary(isEditing: Boolean = false): NavDirections =
                ActionPastTripDetailsToItinerary(isEditing)

        fun actionPastTripDetailsToItineraryNoMap(isEditing: Boolean = false): NavDirections =
                ActionPastTripDetailsToItineraryNoMap(isEditing)

        /**
         * The global factories below add no logic of their own; they delegate to MainNavDirections
         * so that this screen's companion also exposes the global actions.
         */
        fun actionGlobalRateTrip(tripId: String): NavDirections =
                MainNavDirections.actionGlobalRateTrip(tripId)

        fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

        /**
         * Defaults pass straight through, so a call with no arguments forwards an empty tripId,
         * false and three nulls.
         */
        fun actionGlobalToFutureTripDetails(
            tripId: String = "",
            isNextTrip: Boolean = false,
            driverName: String? = null,
            vehiclePublicId: String? = null,
            transportationProvider: String? = null
        ): NavDirections =
                MainNavDirections.actionGlobalToFutureTripDetails(tripId, isNextTrip,
  	   driverName, vehiclePublicId, transportationProvider)

        fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
                MainNavDirections.actionGlobalToPastTripDetails(tripId)

        fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
                MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

        fun actionGlobalPopUpToTrips(): NavDirections =
                MainNavDirections.actionGlobalPopUpToTrips()

        /**
         * Either array may be null, and both are handed on exactly as received.
         */
        fun actionGlobalToTrips(
            newlyCanceled: Array<String>? = null,
            newlyBooked: Array<String>? = null
        ): NavDirections =
                MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
    }
}
