/*
 * Builds the navigation requests that leave the trip rating screen. There is one action to the
 * trips list with two optional string arrays, two actions to a trip's detail that carry a tripId,
 * and the graph-wide actions. Each action with arguments is a private data class whose
 * getArguments packs its fields into a new Bundle under fixed string keys.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * Navigation actions of this screen; the private constructor leaves the companion factories as
 * the only way to build them.
 */
class TripRatingFragmentDirections private constructor() {
  private data class ActionTripRatingToTrips(
    val newlyCanceled: Array<String>? = null,
    val newlyBooked: Array<String>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_trip_rating_to_trips

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null array is stored as a null value under its key, so the key is still present for the
      // destination.
      result.putStringArray("newlyCanceled", this.newlyCanceled)
      result.putStringArray("newlyBooked", this.newlyBooked)
      return result
    }
  }

  /**
   * This action and the one below carry the same tripId argument and differ only in their action
   * id, so the navigation graph decides where each leads and what it pops.
   */
  private data class ActionTripRatingToTripDetail(
    val tripId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_trip_rating_to_trip_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // An omitted tripId arrives as an empty string, never as null.
      result.putString("tripId", this.tripId)
      return result
    }
  }

  private data class ActionFcmTripRatingToTripDetail(
    val tripId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fcm_trip_rating_to_trip_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("tripId", this.tripId)
      return result
    }
  }

  companion object {
    fun actionTripRatingToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? = null): NavDirections =
        ActionTripRatingToTrips(newlyCanceled, newlyBooked)

    /**
     * The default values serve Kotlin callers only; without JvmOverloads, Java code must pass
     * tripId.
     */
    fun actionTripRatingToTripDetail(tripId: String = ""): NavDirections =
        ActionTripRatingToTripDetail(tripId)

    fun actionFcmTripRatingToTripDetail(tripId: String = ""): NavDirections =
        ActionFcmTripRatingToTripDetail(tripId)

    /**
     * The graph-wide actions forward to MainNavDirections, so every screen uses the same action
     * ids and arguments.
     */
    fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    /**
     * These parameters are passed on by position, so their order must match
     * MainNavDirections.actionGlobalToFutureTripDetails.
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
     * Both arrays default to null and are forwarded unchanged to the shared trips action.
     */
    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
