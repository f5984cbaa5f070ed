package com.obtetia.selfservice.app.ui.loggedout.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

/**
 * Navigation actions of this screen; the private constructor leaves the companion factories as
 * the only way to build them.
 */
class CannotSignupFragmentDirections private constructor() {
  companion object {
    fun actionExitSignup(): NavDirections = ActionOnlyNavDirections(R.id.action_exit_signup)

    /**
     * Delegates to the logged-out graph's global action.
     */
    fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
