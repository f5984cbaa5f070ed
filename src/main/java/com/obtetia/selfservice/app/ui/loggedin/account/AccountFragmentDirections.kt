/*
 * Builds the navigation actions that leave the Account screen. Actions without arguments use
 * ActionOnlyNavDirections. The four actions that take arguments are private data classes
 * implementing NavDirections; each returns its fixed action id and packs its fields into a Bundle
 * under the argument names the destination reads. The companion functions are the only public way
 * to get these actions, and they hide the classes behind the NavDirections type.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

/**
 * Navigation actions of this screen; the private constructor leaves the companion factories as
 * the only way to build them.
 */
class AccountFragmentDirections private constructor() {
  /**
   * As a data class, this gives equals and hashCode over isUpdating, so two actions with the same
   * flag compare equal.
   */
  private data class ActionAccountToPurpose(
    val isUpdating: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_account_to_purpose

    /**
     * A new Bundle is built on every call, so changing a returned Bundle does not change the
     * action or later results.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isUpdating", this.isUpdating)
      return result
    }
  }

  /**
   * The arrays are data-class properties, so equals and hashCode use array identity: two actions
   * holding separate arrays with the same names are not equal.
   */
  private data class ActionAccountToTrips(
    val newlyCanceled: Array<String>? = null,
    val newlyBooked: Array<String>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_account_to_trips

    override fun getArguments(): Bundle {
      val result = Bundle()
      // putStringArray accepts null, so an absent list is still written under its key, with a null
      // value.
      result.putStringArray("newlyCanceled", this.newlyCanceled)
      result.putStringArray("newlyBooked", this.newlyBooked)
      return result
    }
  }

  private data class ActionAccountToItinerary(
    val isEditing: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_account_to_itinerary

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isEditing", this.isEditing)
      return result
    }
  }

  /**
   * Takes the same argument as ActionAccountToItinerary but has a different action id, so the
   * caller picks the destination by choosing the factory.
   */
  private data class ActionAccountToItineraryNoMap(
    val isEditing: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_account_to_itinerary_noMap

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isEditing", this.isEditing)
      return result
    }
  }

  companion object {
    fun actionAccountToPersonal(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_personal)

    fun actionAccountToEmptyBooking(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_emptyBooking)

    /**
     * isUpdating defaults to false, so actionAccountToPurpose() yields a bundle holding
     * isUpdating=false rather than an empty bundle.
     */
    fun actionAccountToPurpose(isUpdating: Boolean = false): NavDirections =
        ActionAccountToPurpose(isUpdating)

    fun actionAccountToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? = null): NavDirections =
        ActionAccountToTrips(newlyCanceled, newlyBooked)

    fun actionAccountToItinerary(isEditing: Boolean = false): NavDirections =
        ActionAccountToItinerary(isEditing)

    fun actionAccountToItineraryNoMap(isEditing: Boolean = false): NavDirections =
        ActionAccountToItineraryNoMap(isEditing)

    fun actionAccountToAboutApp(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_about_app)

    fun actionAccountToPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_payment)

    /**
     * The graph-wide actions forward to MainNavDirections, so every screen uses the same action
     * ids and arguments.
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

    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
