/*
 * Builds the navigation directions out of the state list. One is an action back to the address
 * screen carrying a single boolean argument. The other is the global exit-signup action, taken
 * directly from LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class UsaStateListFragmentDirections private constructor() {
  companion object {
    fun actionStateListPopBackToAddress(isPopBackFromState: Boolean): NavDirections =
        ActionStateListPopBackToAddress(isPopBackFromState)

    fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }

  private data class ActionStateListPopBackToAddress(val isPopBackFromState: Boolean) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_state_list_popBack_to_address

    /**
     * Each call builds a fresh Bundle, and its key must match the argument name the address
     * destination declares.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isPopBackFromState", this.isPopBackFromState)
        return result
      }
  }
}
