/*
 * Builds the NavDirections used to leave the empty-booking screen: each factory in the companion
 * pairs a navigation action id with the arguments that target expects. Local actions are private
 * data classes that write their fields into a new Bundle under fixed keys when the Navigation
 * library asks for arguments. Global actions are handed to MainNavDirections, so every screen that
 * uses them shares one argument layout. The private constructor makes the companion factories the
 * only way in.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

class EmptyBookingFragmentDirections private constructor() {
  companion object {
    public fun actionEmptyBookingToPurpose(isUpdating: Boolean = false): NavDirections =
        ActionEmptyBookingToPurpose(isUpdating)

    public fun actionEmptyBookingToItinerary(isEditing: Boolean = false): NavDirections =
        ActionEmptyBookingToItinerary(isEditing)

    public fun actionEmptyBookingToItineraryNoMap(isEditing: Boolean = false): NavDirections =
        ActionEmptyBookingToItineraryNoMap(isEditing)

    /**
     * Both arrays default to null, and putStringArray then stores the key with a null value rather
     * than leaving it out.
     */
    public fun actionEmptyBookingToTrips(newlyCanceled: Array<String>? = null,
        newlyBooked: Array<String>? = null): NavDirections = ActionEmptyBookingToTrips(newlyCanceled,
        newlyBooked)

    /**
     * Account needs no arguments, so ActionOnlyNavDirections carries just the action id and an
     * empty Bundle.
     */
    public fun actionEmptyBookingToAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emptyBooking_to_account)

    public fun actionGlobalRateTrip(tripId: String): NavDirections =
        MainNavDirections.actionGlobalRateTrip(tripId)

    public fun actionGlobalViewMap(): NavDirections = MainNavDirections.actionGlobalViewMap()

    /**
     * All five values are passed on to MainNavDirections in the same order, and the defaults apply
     * only where callers omit them.
     */
    public fun actionGlobalToFutureTripDetails(tripId: String = "", isNextTrip: Boolean = false,
        driverName: String? = null, vehiclePublicId: String? = null, transportationProvider:
        String? = null): NavDirections = MainNavDirections.actionGlobalToFutureTripDetails(tripId,
        isNextTrip, driverName, vehiclePublicId, transportationProvider)

    public fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToPastTripDetails(tripId)

    public fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

    public fun actionGlobalPopUpToTrips(): NavDirections =
        MainNavDirections.actionGlobalPopUpToTrips()

    public fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>?
        = null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }

  /**
   * As a data class, two directions holding the same flag compare equal and share a hashCode.
   */
  private data class ActionEmptyBookingToPurpose(
    public val isUpdating: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_emptyBooking_to_purpose

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        // Each call builds a new Bundle, so changing a returned Bundle does not affect later
        // calls.
        val result = Bundle()
        // This key string is the name the receiving side must look up; any other name would not
        // find this value.
        result.putBoolean("isUpdating", this.isUpdating)
        return result
      }
  }

  private data class ActionEmptyBookingToItinerary(
    public val isEditing: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_emptyBooking_to_itinerary

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  private data class ActionEmptyBookingToItineraryNoMap(
    public val isEditing: Boolean = false
  ) : NavDirections {
    /**
     * This class uses the same isEditing key as the itinerary action, so the two differ only in
     * which action id they fire.
     */
    override fun getActionId(): Int = R.id.action_emptyBooking_to_itinerary_noMap

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  /**
   * Data class equality compares Array properties by reference, so two instances holding arrays
   * with equal contents are still unequal.
   */
  private data class ActionEmptyBookingToTrips(
    public val newlyCanceled: Array<String>? = null,
    public val newlyBooked: Array<String>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_emptyBooking_to_trips

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putStringArray("newlyCanceled", this.newlyCanceled)
        result.putStringArray("newlyBooked", this.newlyBooked)
        return result
      }
  }
}
