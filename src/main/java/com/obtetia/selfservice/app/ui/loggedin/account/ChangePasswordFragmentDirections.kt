/*
 * Builds the navigation directions available from the change-password screen. The reset-password
 * action carries the given email in a Bundle, and logout is an action with no arguments. The
 * global actions pass their parameters and defaults straight to MainNavDirections.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor blocks instances, so callers go through the companion functions.
 */
class ChangePasswordFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same email compare equal.
   */
  private data class ActionChangePasswordToResetPassword(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_changePassword_to_resetPassword

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination has to read this exact "email" key back, so renaming it on one side only
        // loses the value.
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    /**
     * This wraps just the action id, so getArguments yields an empty Bundle.
     */
    fun actionLogout(): NavDirections = ActionOnlyNavDirections(R.id.action_logout)

    fun actionChangePasswordToResetPassword(email: String): NavDirections =
        ActionChangePasswordToResetPassword(email)

    fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    /**
     * Every argument has a default, so a bare call forwards an empty tripId, false and three
     * nulls.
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

    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
