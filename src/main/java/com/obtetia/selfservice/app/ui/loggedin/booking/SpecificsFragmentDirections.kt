/*
 * Builds the NavDirections for leaving the trip-specifics step. The notes screen is told whether
 * the note is for drop-off. The mobility-aid screen is told whether a booking is under way. An
 * id-only action returns to the new-trip screen, and the shared trip actions come from
 * MainNavDirections. Each action with an argument is a private data class that writes its one
 * Boolean into a new Bundle when the controller asks.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * Navigation actions of this screen; the private constructor leaves the companion factories as
 * the only way to build them.
 */
class SpecificsFragmentDirections private constructor() {
  /**
   * isDropoff is always written, so false reaches the notes screen as an explicit value under
   * "isDropoff".
   */
  private data class ActionSpecificsToAddTripNotes(
    val isDropoff: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_specifics_to_addTripNotes

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isDropoff", this.isDropoff)
      return result
    }
  }

  /**
   * Writes under the key "isBookingTrip", but with its own action id.
   */
  private data class ActionSpecificsToChangeMobilityAid(
    val isBookingTrip: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_specifics_to_changeMobilityAid

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isBookingTrip", this.isBookingTrip)
      return result
    }
  }

  companion object {
    /**
     * Defaults to false when the caller does not pass the flag.
     */
    fun actionSpecificsToAddTripNotes(isDropoff: Boolean = false): NavDirections =
        ActionSpecificsToAddTripNotes(isDropoff)

    /**
     * Defaults to false when the caller does not pass the flag.
     */
    fun actionSpecificsToChangeMobilityAid(isBookingTrip: Boolean = false): NavDirections =
        ActionSpecificsToChangeMobilityAid(isBookingTrip)

    /**
     * Carries only the action id, with an empty argument Bundle.
     */
    fun actionSpecificsPopUpToNewTrip(): NavDirections = ActionOnlyNavDirections(R.id.action_specifics_popUpTo_newTrip)

    /**
     * The graph-wide actions forward to MainNavDirections, so every screen uses the same action
     * ids and arguments.
     */
    fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    /**
     * The defaults let a caller pass only tripId; every argument is forwarded unchanged.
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
     * Either array may be null, which is the default; both are forwarded as given.
     */
    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
