/*
 * Builds the navigation actions that leave the password screen. The class cannot be instantiated,
 * so callers use the companion factories.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class SignupPasswordFragmentDirections private constructor() {
  private data class ActionSignupPasswordToTerms(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_password_to_terms

    /**
     * The argument is stored under "whichTask", the same key that SignupPasswordFragmentArgs uses.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  companion object {
    fun actionSignupPasswordToTerms(whichTask: Int): NavDirections = ActionSignupPasswordToTerms(
        whichTask)
    
    /**
     * This action carries only the action id, with no arguments.
     */
    fun actionSignupPasswordPopBackToReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_password_popBack_to_review)
    
    /**
     * Delegates to the graph-level action.
     */
    fun actionGlobalExitSignUp(): NavDirections =
        LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
