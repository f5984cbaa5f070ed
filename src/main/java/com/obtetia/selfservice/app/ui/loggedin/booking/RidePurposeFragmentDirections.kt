/*
 * Builds the navigation requests for every route out of the ride purpose screen. Routes without
 * arguments are wrapped in ActionOnlyNavDirections, which carries only an action id. The two
 * itinerary routes use private data classes that also put an "isEditing" flag into their argument
 * bundle. Global routes are passed straight to MainNavDirections, so this screen gets the same
 * objects that MainNavDirections returns.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor blocks instances, so callers only use the companion's factory functions.
 */
class RidePurposeFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal exactly when their isEditing values match.
     */
    private data class ActionRidePurposeToItinerary(
        val isEditing: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ridePurpose_to_itinerary

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key must match the argument name declared for the itinerary destination, or
                // the flag is not delivered and the destination falls back to its default.
                result.putBoolean("isEditing", this.isEditing)
                return result
            }
    }

    /**
     * Same as ActionRidePurposeToItinerary except for the action id, so both itinerary variants
     * receive the flag under the same key.
     */
    private data class ActionRidePurposeToItineraryNoMap(
        val isEditing: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ridePurpose_to_itinerary_noMap

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isEditing", this.isEditing)
                return result
            }
    }

    companion object {
        fun actionRidePurposeToPurposeList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_ridePurpose_to_purposeList)

        fun actionRidePurposeToNewTrip(): NavDirections =
                ActionOnlyNavDirections(R.id.action_ridePurpose_to_newTrip)

        /**
         * Any popping of the back stack is set on this action in the navigation graph; the object
         * itself carries only the id.
         */
        fun actionRidePurposePopUpToNewTrip(): NavDirections =
                ActionOnlyNavDirections(R.id.action_ridePurpose_popUpTo_newTrip)

        /**
         * Calling this with no argument gives isEditing = false, which is the data class default.
         */
        fun actionRidePurposeToItinerary(isEditing: Boolean = false): NavDirections =
                ActionRidePurposeToItinerary(isEditing)

        fun actionRidePurposeToItineraryNoMap(isEditing: Boolean = false):
                NavDirections = ActionRidePurposeToItineraryNoMap(isEditing)

        fun actionGlobalRateTrip(tripId: String): NavDirections =
                MainNavDirections.actionGlobalRateTrip(tripId)

        fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

        /**
         * Defaults pass an empty tripId and null details through unchanged; no checks are made
         * here.
         */
        fun actionGlobalToFutureTripDetails(
            tripId: String = "",
            isNextTrip: Boolean = false,
            driverName: String? = null,
            vehiclePublicId: String? = null,
            transportationProvider: String? = null
        ):
                NavDirections = MainNavDirections.actionGlobalToFutureTripDetails(tripId,
        isNextTrip, driverName, vehiclePublicId, transportationProvider)

        fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
                MainNavDirections.actionGlobalToPastTripDetails(tripId)

        fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
                MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

        fun actionGlobalPopUpToTrips(): NavDirections = MainNavDirections.actionGlobalPopUpToTrips()

        /**
         * Null arrays are forwarded as they are, so the trips screen gets no newly canceled or
         * newly booked ids.
         */
        fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked:
        Array<String>? = null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled,
                newlyBooked)
    }
}
