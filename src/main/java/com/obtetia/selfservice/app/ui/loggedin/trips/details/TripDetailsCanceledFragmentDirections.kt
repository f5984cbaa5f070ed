/*
 * Builds the navigation targets reachable from the canceled-trip details screen. Each local action
 * is a private data class that pairs an action resource id with a Bundle of its arguments. Callers
 * get these only through the companion factories, typed as NavDirections. The actionGlobal*
 * factories pass their arguments unchanged to MainNavDirections. Because the actions are data
 * classes, two directions built with equal arguments compare equal.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * With a private constructor, the class is never instantiated and serves only as a holder for its
 * companion factories.
 */
class TripDetailsCanceledFragmentDirections private constructor() {
  private data class ActionCanceledTripDetailsToItinerary(
    val isEditing: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_canceled_trip_details_to_itinerary

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  /**
   * Takes the same isEditing argument as the itinerary action but is bound to the noMap action id,
   * so the destination depends only on which factory the caller picks.
   */
  private data class ActionCanceledTripDetailsToItineraryNoMap(
    val isEditing: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_canceled_trip_details_to_itinerary_noMap

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  /**
   * notes has no default, so every caller of actionCanceledTripDetailsToNotes must supply it,
   * while isDropoff defaults to false.
   */
  private data class ActionCanceledTripDetailsToNotes(
    val notes: String,
    val isDropoff: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_canceled_trip_details_to_notes

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isDropoff", this.isDropoff)
        result.putString("notes", this.notes)
        return result
      }
  }

  companion object {
    fun actionCanceledTripDetailsToNotes(notes: String, isDropoff: Boolean = false): NavDirections =
        ActionCanceledTripDetailsToNotes(notes, isDropoff)

    fun actionCanceledTripDetailsToItinerary(isEditing: Boolean = false): NavDirections =
        ActionCanceledTripDetailsToItinerary(isEditing)

    fun actionCanceledTripDetailsToItineraryNoMap(isEditing: Boolean = false): NavDirections =
        ActionCanceledTripDetailsToItineraryNoMap(isEditing)

    /**
     * Unlike the other trip-detail globals, whose tripId defaults to "", the rate-trip action
     * requires an explicit tripId.
     */
    fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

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
     * Both arrays default to null and are forwarded as they are, so callers pass only the list
     * they have.
     */
    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
