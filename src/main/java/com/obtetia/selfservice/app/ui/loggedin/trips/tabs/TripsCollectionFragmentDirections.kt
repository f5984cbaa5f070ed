/*
 * Builds NavDirections objects, each pairing a navigation action ID with its arguments, for moves
 * away from the trips screen. Each companion function does one of three things: it wraps a fixed
 * action ID in ActionOnlyNavDirections, builds one of the private data classes that carry argument
 * values, or forwards to the matching MainNavDirections function for global actions. The data
 * classes turn their fields into a Bundle only when getArguments is called. No state is kept
 * between calls, and each call returns a new object.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor blocks instances, so callers can reach these directions only through the
 * companion functions.
 */
class TripsCollectionFragmentDirections private constructor() {
    /**
     * As a data class it gets value equality, so two directions with the same trip fields compare
     * equal.
     */
    private data class ActionTripsToFutureTripDetails(
        val tripId: String = "",
        val isNextTrip: Boolean = false,
        val driverName: String? = null,
        val vehiclePublicId: String? = null,
        val transportationProvider: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_trips_to_future_trip_details

        /**
         * Builds a new Bundle on each call, holding all five fields. For example,
         * actionTripsToFutureTripDetails("T1", true) gives tripId "T1", isNextTrip true and null
         * for the three optional strings.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // These key strings must match the argument names the target destination reads. A
                // renamed key would leave that argument at its default on the receiving side.
                result.putString("tripId", tripId)
                result.putBoolean("isNextTrip", isNextTrip)
                result.putString("driverName", driverName)
                result.putString("vehiclePublicId", vehiclePublicId)
                result.putString("transportationProvider", transportationProvider)
                return result
            }
    }

    /**
     * Past and canceled details carry only the trip ID, unlike the future-details action above.
     */
    private data class ActionTripsToPastTripDetails(
        val tripId: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_trips_to_past_trip_details

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("tripId", tripId)
                return result
            }
    }

    private data class ActionTripsToCanceledTripDetails(
        val tripId: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_trips_to_canceled_trip_details

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("tripId", tripId)
                return result
            }
    }

    /**
     * The isUpdating flag is written to the Bundle even when it keeps its default of false.
     */
    private data class ActionTripsToPurpose(
        val isUpdating: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_trips_to_purpose

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isUpdating", isUpdating)
                return result
            }
    }

    private data class ActionTripsToItinerary(
        val isEditing: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_trips_to_itinerary

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isEditing", isEditing)
                return result
            }
    }

    /**
     * Same argument shape as ActionTripsToItinerary, but it is bound to a separate action ID.
     */
    private data class ActionTripsToItineraryNoMap(
        val isEditing: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_trips_to_itinerary_noMap

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isEditing", isEditing)
                return result
            }
    }

    /**
     * The companion functions are the only public entry points, and each returns the NavDirections
     * interface type.
     */
    companion object {

        /**
         * This action carries no arguments, so ActionOnlyNavDirections returns an empty argument
         * Bundle.
         */
        fun actionTripsToMap(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trips_to_map)

        /**
         * The defaults mirror those of the data class, so a caller may pass only tripId and still
         * get a full Bundle.
         */
        fun actionTripsToFutureTripDetails(
            tripId: String = "",
            isNextTrip: Boolean = false,
            driverName: String? = null,
            vehiclePublicId: String? = null,
            transportationProvider: String? = null
        ): NavDirections =
            ActionTripsToFutureTripDetails(
                tripId,
                isNextTrip,
                driverName,
                vehiclePublicId,
                transportationProvider
            )

        fun actionTripsToPastTripDetails(tripId: String = ""): NavDirections =
            ActionTripsToPastTripDetails(tripId)

        fun actionTripsToCanceledTripDetails(tripId: String = ""): NavDirections =
            ActionTripsToCanceledTripDetails(tripId)

        fun actionTripsToEmptyBooking(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trips_to_emptyBooking)

        fun actionTripsToPurpose(isUpdating: Boolean = false): NavDirections =
            ActionTripsToPurpose(isUpdating)

        fun actionTripsToItinerary(isEditing: Boolean = false): NavDirections =
            ActionTripsToItinerary(isEditing)

        fun actionTripsToItineraryNoMap(isEditing: Boolean = false): NavDirections =
            ActionTripsToItineraryNoMap(isEditing)

        fun actionTripsToAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trips_to_account)

        /**
         * Unlike the trip-detail functions, this one has no default, so a trip ID must be
         * supplied.
         */
        fun actionGlobalRateTrip(tripId: String): NavDirections =
            MainNavDirections.actionGlobalRateTrip(tripId)

        fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

        /**
         * Takes the same parameters as actionTripsToFutureTripDetails but delegates to a global
         * action in MainNavDirections instead of this screen's own action.
         */
        fun actionGlobalToFutureTripDetails(
            tripId: String = "",
            isNextTrip: Boolean = false,
            driverName: String? = null,
            vehiclePublicId: String? = null,
            transportationProvider: String? = null
        ): NavDirections =
            MainNavDirections.actionGlobalToFutureTripDetails(
                tripId,
                isNextTrip,
                driverName,
                vehiclePublicId,
                transportationProvider
            )

        fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
            MainNavDirections.actionGlobalToPastTripDetails(tripId)

        fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
            MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

        fun actionGlobalPopUpToTrips(): NavDirections =
            MainNavDirections.actionGlobalPopUpToTrips()

        /**
         * Both arrays are optional and are passed through unchanged to MainNavDirections.
         */
        fun actionGlobalToTrips(
            newlyCanceled: Array<String>? = null,
            newlyBooked: Array<String>? = null
        ): NavDirections =
            MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)

        /**
         * Also argument-free, but it targets the action whose ID names the logged-out graph rather
         * than a single screen.
         */
        fun actionTripsToLoggedOutGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trips_to_loggedOutGraph)
    }
}
