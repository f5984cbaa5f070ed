/*
 * Builds navigation directions for leaving the title screen. Login takes an optional login name.
 * Both agency-list routes and signup-name carry an Int whichTask. Cannot-signup and login-success
 * take no arguments. Exit-signup is taken directly from LoggedOutGraphDirections. Actions with
 * arguments are private data classes, so two directions with equal arguments compare equal.
 * Actions without arguments use ActionOnlyNavDirections with just the action id.
 */
package com.obtetia.selfservice.app.ui.loggedout.titlescreen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class TitleScreenFragmentDirections private constructor() {
  companion object {
    /**
     * When no name is given, the default of null still reaches the Bundle as a stored null value.
     */
    fun actionTitleToLogin(loginName: String? = null): NavDirections =
        ActionTitleToLogin(loginName)

    fun actionTitleToAgencyListLogin(whichTask: Int): NavDirections =
        ActionTitleToAgencyListLogin(whichTask)

    fun actionTitleToAgencyListSignup(whichTask: Int): NavDirections =
        ActionTitleToAgencyListSignup(whichTask)

    fun actionTitleToSignupName(whichTask: Int): NavDirections =
        ActionTitleToSignupName(whichTask)

    /**
     * ActionOnlyNavDirections carries only the id and supplies an empty argument bundle.
     */
    fun actionTitleToCannotSignup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_title_to_cannot_signup)

    fun actionTitleToLoginSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_title_to_login_success)

    fun actionGlobalExitSignUp(): NavDirections =
        LoggedOutGraphDirections.actionGlobalExitSignUp()
  }

  private data class ActionTitleToLogin(val loginName: String? = null) : NavDirections {
    override fun getActionId(): Int = R.id.action_title_to_login

    override fun getArguments(): Bundle {
        val result = Bundle()
        // putString stores null as a value, so the "loginName" key is always present even when no
        // name is passed.
        result.putString("loginName", this.loginName)
        return result
      }
  }

  /**
   * This and the next two classes put whichTask into the Bundle unchanged under the same key. They
   * differ only in the action id they return.
   */
  private data class ActionTitleToAgencyListLogin(val whichTask: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_title_to_agencyList_login

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionTitleToAgencyListSignup(val whichTask: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_title_to_agencyList_signup

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionTitleToSignupName(val whichTask: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_title_to_signup_name

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }
}
