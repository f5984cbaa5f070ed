/*
 * Builds the navigation actions that leave the login name screen; the private constructor leaves
 * only the companion factories. The password action puts whichTask into its argument bundle, the
 * pop-back action carries no arguments, and the exit action reuses the global one from
 * LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class SignupLoginNameFragmentDirections private constructor() {
  /**
   * A data class, so two instances with the same whichTask compare equal.
   */
  private data class ActionSignupLoginNameToPassword(
    val whichTask: Int
  ) : NavDirections {
    private val actionId: Int = R.id.action_signup_login_name_to_password

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("whichTask", this.whichTask)
      return result
    }
  }

  companion object {
    fun actionSignupLoginNameToPassword(whichTask: Int): NavDirections =
        ActionSignupLoginNameToPassword(whichTask)

    fun actionSignupLoginNamePopBackToReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_login_name_popBack_to_review)

    fun actionGlobalExitSignUp(): NavDirections =
        LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
