/*
 * Builds the NavDirections objects for the app's global navigation actions. Each companion factory
 * wraps its arguments in a private data class that reports a fixed action id and packs its fields
 * into a Bundle under fixed string keys. Actions without arguments use ActionOnlyNavDirections
 * instead. Callers only ever see the NavDirections interface.
 */
package com.obtetia.selfservice.app

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means nothing creates this class itself; only its companion factories
 * are used.
 */
class MainNavDirections private constructor() {
  private data class ActionGlobalRateTrip(
    val tripId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_rate_trip

    /**
     * A new Bundle is built on every call, so changing the returned Bundle never alters this
     * instance's tripId.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  private data class ActionGlobalToCanceledTripDetails(
    val tripId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_to_canceled_trip_details

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  private data class ActionGlobalToFutureTripDetails(
    val tripId: String = "",
    val isNextTrip: Boolean = false,
    val driverName: String? = null,
    val vehiclePublicId: String? = null,
    val transportationProvider: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_to_future_trip_details

    /**
     * Every key is always written. The null strings are stored as null entries rather than left
     * out, and isNextTrip is stored even when false.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        result.putBoolean("isNextTrip", this.isNextTrip)
        result.putString("driverName", this.driverName)
        result.putString("vehiclePublicId", this.vehiclePublicId)
        result.putString("transportationProvider", this.transportationProvider)
        return result
      }
  }

  private data class ActionGlobalToPastTripDetails(
    val tripId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_to_past_trip_details

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  private data class ActionGlobalToTrips(
    val newlyCanceled: Array<String>? = null,
    val newlyBooked: Array<String>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_to_trips

    /**
     * Either array may be null, and putStringArray then records a null value under that key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putStringArray("newlyCanceled", this.newlyCanceled)
        result.putStringArray("newlyBooked", this.newlyBooked)
        return result
      }
  }

  companion object {
    public fun actionGlobalRateTrip(tripId: String): NavDirections =
        ActionGlobalRateTrip(tripId)

    /**
     * Only an action id is carried here, so the destination receives no arguments from this call.
     */
    public fun actionGlobalViewMap(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_view_map)

    /**
     * The defaults match those of the data class. For example,
     * actionGlobalToFutureTripDetails("t1") yields tripId "t1", isNextTrip false, and null for
     * driverName, vehiclePublicId and transportationProvider.
     */
    public fun actionGlobalToFutureTripDetails(
      tripId: String = "",
      isNextTrip: Boolean = false,
      driverName: String? = null,
      vehiclePublicId: String? = null,
      transportationProvider: String? = null
    ): NavDirections = ActionGlobalToFutureTripDetails(tripId, isNextTrip, driverName,
        vehiclePublicId, transportationProvider)

    public fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
        ActionGlobalToPastTripDetails(tripId)

    public fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
        ActionGlobalToCanceledTripDetails(tripId)

    public fun actionGlobalPopUpToTrips(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_popUpTo_trips)

    public fun actionGlobalToTrips(
      newlyCanceled: Array<String>? = null,
      newlyBooked: Array<String>? = null
    ): NavDirections = ActionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
