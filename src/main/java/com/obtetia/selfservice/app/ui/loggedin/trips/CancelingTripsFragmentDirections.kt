/*
 * Builds the navigation actions that can be taken from the canceling-trips screen. The one local
 * action leads to the canceled trip list and carries the newly canceled and newly booked trip ID
 * arrays. The global actions pass their arguments unchanged to MainNavDirections. Callers can only
 * use the companion's factory functions, because both the constructor and the local action type
 * are private.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

class CancelingTripsFragmentDirections private constructor() {
  /**
   * Both arrays are always written into the Bundle, even when null, so the receiving side finds
   * each key present.
   */
  private data class ActionCancelingToCanceledTripList(
    val newlyCanceled: Array<String>? = null,
    val newlyBooked: Array<String>? = null
  ) : NavDirections {
    /**
     * The action ID comes from the app's R resources and chooses which navigation action is taken.
     */
    override fun getActionId(): Int = R.id.action_canceling_to_canceled_trip_list

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putStringArray("newlyCanceled", this.newlyCanceled)
        result.putStringArray("newlyBooked", this.newlyBooked)
        return result
      }
  }

  companion object {
    fun actionCancelingToCanceledTripList(newlyCanceled: Array<String>? = null,
        newlyBooked: Array<String>? = null): NavDirections =
        ActionCancelingToCanceledTripList(newlyCanceled, newlyBooked)

    fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    /**
     * Every argument is passed on in order, so a caller who leaves one out gets the default
     * declared on this function.
     */
    fun actionGlobalToFutureTripDetails(tripId: String = "", isNextTrip: Boolean = false,
        driverName: String? = null, vehiclePublicId: String? = null, transportationProvider:
        String? = null): NavDirections = MainNavDirections.actionGlobalToFutureTripDetails(tripId,
        isNextTrip, driverName, vehiclePublicId, transportationProvider)

    fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToPastTripDetails(tripId)

    fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

    fun actionGlobalPopUpToTrips(): NavDirections = MainNavDirections.actionGlobalPopUpToTrips()

    /**
     * Passes the same pair of nullable arrays as the local action, but as a global action to the
     * trips screen.
     */
    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
