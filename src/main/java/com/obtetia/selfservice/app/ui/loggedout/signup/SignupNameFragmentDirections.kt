/*
 * Builds the NavDirections the name screen uses to leave it: three forward actions that pass
 * whichTask in a Bundle, a pop back to the review that carries no arguments, and a global exit
 * taken from the logged-out graph. Callers get these only through the companion factories, because
 * the constructor is private.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class SignupNameFragmentDirections private constructor() {
  /**
   * Kept private so callers see only NavDirections; as data classes, two instances with the same
   * whichTask compare equal.
   */
  private data class ActionSignupNameToPhone(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_name_to_phone

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionSignupNameToBirthday(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_name_to_birthday

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionSignupNameToEmail(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_name_to_email

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  companion object {
    /**
     * The caller chooses whichTask; SignupNameFragment passes the sign-up task to all three
     * forward actions.
     */
    fun actionSignupNameToPhone(whichTask: Int): NavDirections =
        ActionSignupNameToPhone(whichTask)

    fun actionSignupNameToBirthday(whichTask: Int): NavDirections =
        ActionSignupNameToBirthday(whichTask)

    fun actionSignupNameToEmail(whichTask: Int): NavDirections =
        ActionSignupNameToEmail(whichTask)

    /**
     * Only the action id is set here; the returned arguments Bundle holds nothing.
     */
    fun actionSignupNamePopBackToReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_name_popBack_to_review)

    fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
