/*
 * Builds the navigation requests used to leave the future-trip details screen. Each companion
 * factory returns a NavDirections whose action id picks the destination and whose Bundle carries
 * the arguments under fixed string keys. The four local actions are private data classes, so
 * callers can reach them only through these factories. The global actions are forwarded unchanged
 * to MainNavDirections. The private constructor means the class itself is never created; only its
 * companion is used.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

class TripDetailsFutureFragmentDirections private constructor() {
  private data class ActionFutureTripDetailsToCancelingTrips(
    val tripId: String,
    val sameDayTripIds: Array<String>
  ) : NavDirections {
    /**
     * The destination reads its arguments under the same key strings that getArguments writes
     * below.
     */
    override fun getActionId(): Int = R.id.action_future_trip_details_to_canceling_trips

    /**
     * A new Bundle is built on every call. Both keys are always written, so the receiver never
     * sees either one missing.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        result.putStringArray("sameDayTripIds", this.sameDayTripIds)
        return result
      }
  }

  private data class ActionFutureTripDetailsToItinerary(
    val isEditing: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_future_trip_details_to_itinerary

    override fun getArguments(): Bundle {
        val result = Bundle()
        // isEditing is written even when it is false, so the receiver gets an explicit value
        // rather than falling back to its own default.
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionFutureTripDetailsToItineraryNoMap(
    val isEditing: Boolean = false
  ) : NavDirections {
    /**
     * This carries the same argument as the itinerary action, but a different action id, so the
     * action id alone selects which itinerary destination opens.
     */
    override fun getActionId(): Int = R.id.action_future_trip_details_to_itinerary_noMap

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionFutureTripDetailsToNotes(
    val notes: String,
    val isDropoff: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_future_trip_details_to_notes

    /**
     * Both keys are always stored, and key order in a Bundle does not matter. For example, notes
     * "Gate B" with the default flag yields isDropoff=false and notes="Gate B".
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isDropoff", this.isDropoff)
        result.putString("notes", this.notes)
        return result
      }
  }

  companion object {
    /**
     * The array is passed straight into the Bundle by putStringArray, with no filtering or dedup.
     * An empty array is accepted.
     */
    fun actionFutureTripDetailsToCancelingTrips(tripId: String, sameDayTripIds: Array<String>):
        NavDirections = ActionFutureTripDetailsToCancelingTrips(tripId, sameDayTripIds)

    fun actionFutureTripDetailsToNotes(notes: String, isDropoff: Boolean = false): NavDirections =
        ActionFutureTripDetailsToNotes(notes, isDropoff)

    fun actionFutureTripDetailsToItinerary(isEditing: Boolean = false): NavDirections =
        ActionFutureTripDetailsToItinerary(isEditing)

    fun actionFutureTripDetailsToItineraryNoMap(isEditing: Boolean = false): NavDirections =
        ActionFutureTripDetailsToItineraryNoMap(isEditing)

    /**
     * The action id and argument keys for this and the following global actions are defined by
     * MainNavDirections, not in this class.
     */
    fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    /**
     * Defaults, such as an empty tripId and null strings, are forwarded unchanged, so any handling
     * of them happens in MainNavDirections or the destination.
     */
    fun actionGlobalToFutureTripDetails(
      tripId: String = "",
      isNextTrip: Boolean = false,
      driverName: String? = null,
      vehiclePublicId: String? = null,
      transportationProvider: String? = null
    ): NavDirections = MainNavDirections.actionGlobalToFutureTripDetails(tripId, isNextTrip,
        driverName, vehiclePublicId, transportationProvider)

    fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToPastTripDetails(tripId)

    fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

    fun actionGlobalPopUpToTrips(): NavDirections = MainNavDirections.actionGlobalPopUpToTrips()

    /**
     * Either array may be null, and null is forwarded as is.
     */
    fun actionGlobalToTrips(
      newlyCanceled: Array<String>? = null,
      newlyBooked: Array<String>? = null
    ): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
