/*
 * Builds the navigation actions that leave the About app screen. Two actions without arguments
 * lead to the terms and privacy screens, and the graph-wide actions hand their arguments on
 * unchanged to MainNavDirections.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * Navigation actions of this screen; the private constructor leaves the companion factories as
 * the only way to build them.
 */
class AboutAppFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
     * arguments bundle.
     */
    fun actionAboutAppToTerms(): NavDirections = ActionOnlyNavDirections(R.id.action_aboutApp_to_terms)

    fun actionAboutAppToPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.action_aboutApp_to_privacy)

    /**
     * The graph-wide actions forward to MainNavDirections, so every screen uses the same action
     * ids and arguments.
     */
    fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    /**
     * Every parameter has a default, so a call with no arguments passes an empty tripId,
     * isNextTrip false, and null driver, vehicle and provider values.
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
     * Both arrays default to null and are handed on as they are, null included.
     */
    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
