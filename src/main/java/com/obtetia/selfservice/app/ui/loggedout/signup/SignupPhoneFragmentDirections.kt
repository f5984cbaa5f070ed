/*
 * Builds the NavDirections for leaving the phone screen. The private constructor means only the
 * companion factories create them. The email and birthday actions put whichTask in their argument
 * Bundle under "whichTask", the same key that SignupPhoneFragmentArgs reads. The pop-back action
 * carries no arguments, and the global exit hands off to LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class SignupPhoneFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same action and task compare equal.
   */
  private data class ActionSignupPhoneToEmail(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_phone_to_email

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionSignupPhoneToBirthday(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_phone_to_birthday

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  companion object {
    fun actionSignupPhoneToEmail(whichTask: Int): NavDirections =
        ActionSignupPhoneToEmail(whichTask)

    fun actionSignupPhoneToBirthday(whichTask: Int): NavDirections =
        ActionSignupPhoneToBirthday(whichTask)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so the review destination gets no
     * task from here.
     */
    fun actionSignupPhonePopBackToReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_phone_popBack_to_review)

    fun actionGlobalExitSignUp(): NavDirections =
        LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
