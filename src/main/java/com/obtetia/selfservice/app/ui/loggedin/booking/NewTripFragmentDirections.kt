/*
 * Builds the NavDirections objects that navigate away from the new-trip screen, pairing each
 * destination's action id with the arguments it needs. Actions without arguments are wrapped in
 * ActionOnlyNavDirections. Actions with arguments use private data classes whose getArguments
 * packs their fields into a Bundle under fixed string keys. Global actions are forwarded unchanged
 * to MainNavDirections. Callers hand the result to a NavController navigate call, so each Bundle
 * key must match the argument name the destination reads.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor leaves the companion's factory methods as the only way in, and no
 * instance is ever created.
 */
class NewTripFragmentDirections private constructor() {
  companion object {
    /**
     * With the default, actionNewTripToItinerary() yields a Bundle holding isEditing = false, so
     * the destination always receives the flag.
     */
    public fun actionNewTripToItinerary(isEditing: Boolean = false): NavDirections =
        ActionNewTripToItinerary(isEditing)

    public fun actionNewTripToItineraryForReturnTrip(isEditing: Boolean = false): NavDirections =
        ActionNewTripToItineraryForReturnTrip(isEditing)

    public fun actionNewTripToItineraryNoMap(isEditing: Boolean = false): NavDirections =
        ActionNewTripToItineraryNoMap(isEditing)

    /**
     * The four itinerary factories differ only in which action id their class returns; all of them
     * write the same isEditing key.
     */
    public fun actionNewTripToItineraryNoMapForReturnTrip(isEditing: Boolean = false):
        NavDirections = ActionNewTripToItineraryNoMapForReturnTrip(isEditing)

    public fun actionNewTripToSpecifics(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newTrip_to_specifics)

    public fun actionNewTripToPassengers(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newTrip_to_passengers)

    public fun actionNewTripToPurpose(isUpdating: Boolean = false): NavDirections =
        ActionNewTripToPurpose(isUpdating)

    public fun actionNewTripToPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newTrip_to_payment)

    /**
     * Both arrays default to null. The parameter order is newlyBooked then newlyCanceled, the
     * reverse of actionGlobalToTrips, so named arguments keep them apart.
     */
    public fun actionNewTripToUpcomingTripList(newlyBooked: Array<String>? = null,
        newlyCanceled: Array<String>? = null): NavDirections = ActionNewTripToUpcomingTripList(
        newlyBooked, newlyCanceled)

    public fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    public fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    public fun actionGlobalToFutureTripDetails(
      tripId: String = "",
      isNextTrip: Boolean = false,
      driverName: String? = null,
      vehiclePublicId: String? = null,
      transportationProvider: String? = null
    ): NavDirections = MainNavDirections.actionGlobalToFutureTripDetails(tripId, isNextTrip,
        driverName, vehiclePublicId, transportationProvider)

    public fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToPastTripDetails(tripId)

    public fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

    public fun actionGlobalPopUpToTrips(): NavDirections =
        MainNavDirections.actionGlobalPopUpToTrips()

    /**
     * The order here is newlyCanceled then newlyBooked, the reverse of
     * actionNewTripToUpcomingTripList.
     */
    public fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked:
        Array<String>? = null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled,
        newlyBooked)
  }

  /**
   * As a data class it compares by isEditing, so two directions built with the same flag are
   * equal.
   */
  private data class ActionNewTripToItinerary(
    public val isEditing: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newTrip_to_itinerary

    /**
     * Each call builds a fresh Bundle, so changing a returned Bundle does not affect later calls.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionNewTripToItineraryForReturnTrip(
    public val isEditing: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newTrip_to_itinerary_for_returnTrip

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionNewTripToItineraryNoMap(
    public val isEditing: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newTrip_to_itinerary_noMap

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionNewTripToItineraryNoMapForReturnTrip(
    public val isEditing: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newTrip_to_itinerary_noMap_for_returnTrip

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionNewTripToPurpose(
    public val isUpdating: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newTrip_to_purpose

    /**
     * The key is isUpdating, not isEditing, and it must match the purpose destination's argument
     * name.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isUpdating", this.isUpdating)
        return result
      }
  }

  private data class ActionNewTripToUpcomingTripList(
    public val newlyBooked: Array<String>? = null,
    public val newlyCanceled: Array<String>? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newTrip_to_upcoming_trip_list

    /**
     * A null array is still written, stored as a null value under its key, so both keys are always
     * present.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putStringArray("newlyBooked", this.newlyBooked)
        result.putStringArray("newlyCanceled", this.newlyCanceled)
        return result
      }
  }
}
