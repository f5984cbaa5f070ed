package com.obtetia.selfservice.app.ui.loggedin.booking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.R

/**
 * Navigation actions of the passengers screen; the private constructor leaves the companion
 * factory as the only way to build them.
 */
class PassengersFragmentDirections private constructor() {
  companion object {
    fun actionPassengersPopUpToNewTrip(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passengers_popUpTo_newTrip)
  }
}
