/*
 * Builds the NavDirections objects used to navigate away from the payment screen. Each one pairs a
 * navigation action ID with an arguments Bundle. The two private data classes pack their single
 * argument under a fixed key that the destination reads. The pop-up action carries no arguments,
 * and the global actions forward unchanged to MainNavDirections. The private constructor means
 * callers use only the companion functions.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R

class PaymentFragmentDirections private constructor() {
  private data class ActionPaymentFragmentToDeletePayment(
    val isBookingTrip: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentFragment_to_deletePayment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "isBookingTrip" must match the argument name that the delete-payment destination
        // reads, and it defaults to false.
        result.putBoolean("isBookingTrip", this.isBookingTrip)
        return result
      }
  }

  private data class ActionPaymentFragmentToSetDefaultPayment(
    val cardID: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentFragment_to_setDefaultPayment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The value -1 is the no-card value that PaymentFragment sends when no card has been
        // selected.
        result.putInt("cardID", this.cardID)
        return result
      }
  }

  companion object {
    fun actionPaymentFragmentToDeletePayment(isBookingTrip: Boolean = false): NavDirections =
        ActionPaymentFragmentToDeletePayment(isBookingTrip)

    fun actionPaymentFragmentToSetDefaultPayment(cardID: Int = -1): NavDirections =
        ActionPaymentFragmentToSetDefaultPayment(cardID)

    /**
     * This action takes no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun actionPaymentFragmentPopUpToAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentFragment_popUpTo_account)

    /**
     * Global actions are declared for the whole graph, so each one simply delegates to
     * MainNavDirections with the same parameters.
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
    ): NavDirections = MainNavDirections.actionGlobalToFutureTripDetails(tripId,
        isNextTrip, driverName, vehiclePublicId, transportationProvider)

    fun actionGlobalToPastTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToPastTripDetails(tripId)

    fun actionGlobalToCanceledTripDetails(tripId: String = ""): NavDirections =
        MainNavDirections.actionGlobalToCanceledTripDetails(tripId)

    fun actionGlobalPopUpToTrips(): NavDirections = MainNavDirections.actionGlobalPopUpToTrips()

    fun actionGlobalToTrips(newlyCanceled: Array<String>? = null, newlyBooked: Array<String>? =
        null): NavDirections = MainNavDirections.actionGlobalToTrips(newlyCanceled, newlyBooked)
  }
}
