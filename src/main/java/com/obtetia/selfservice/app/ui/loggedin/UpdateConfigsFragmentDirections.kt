/*
 * Builds the NavDirections objects for navigation away from the update-configs screen. Local
 * actions either carry no arguments through ActionOnlyNavDirections or, for the trips action, pack
 * two optional string arrays into a Bundle. Global actions are forwarded unchanged to
 * MainNavDirections. Callers reach everything through the companion object, because the
 * constructor is private and no instance can be made.
 */
package com.obtetia.selfservice.app.ui.loggedin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

class UpdateConfigsFragmentDirections private constructor() {
  /**
   * Carries the two optional string arrays to the trips destination; both default to null so the
   * action can be built with no arguments at all.
   */
  private data class ActionUpdateConfigsToTrips(val newlyCanceled: Array<String>? = null, val newlyBooked: Array<String>? = null) : NavDirections {
    override fun getActionId(): Int = R.id.action_update_configs_to_trips

      /**
       * Both keys are written on every call, so a null array still appears in the Bundle as a null
       * entry under its key, and the destination has to read these same key names.
       */
      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putStringArray("newlyCanceled", this.newlyCanceled)
          result.putStringArray("newlyBooked", this.newlyBooked)
          return result
      }
  }

  companion object {
      /**
       * Returns the private data class typed as NavDirections, so callers depend only on the
       * interface.
       */
      fun actionUpdateConfigsToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? = null):
              NavDirections = ActionUpdateConfigsToTrips(newlyCanceled, newlyBooked)

      fun actionUpdateConfigsToEmptyBooking(): NavDirections =
              ActionOnlyNavDirections(R.id.action_update_configs_to_empty_booking)

      fun actionUpdateConfigsToLogout(): NavDirections =
              ActionOnlyNavDirections(R.id.action_update_configs_to_logout)

      fun actionGlobalRateTrip(tripId: String): NavDirections =
              MainNavDirections.actionGlobalRateTrip(tripId)

      fun actionGlobalViewMap(): NavDirections =
              MainNavDirections.actionGlobalViewMap()

      /**
       * Every default here is passed through as is, so callers can name only the fields they
       * actually have.
       */
      fun actionGlobalToFutureTripDetails(
              tripId: String = "",
              isNextTrip: Boolean = false,
              driverName: String? = null,
              vehiclePublicId: String? = null,
              transportationProvider: String? = null
      ): NavDirections = MainNavDirections.actionGlobalToFutureTripDetails(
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

      fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? = null):
              NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
