/*
 * Builds the navigation actions leading out of the agency list as NavDirections from a companion
 * object; the class itself cannot be instantiated. Only the action to login carries an argument, a
 * nullable loginName put in the bundle, while the others carry just an action id.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class AgencyListForLoginDirections private constructor() {
  private data class ActionAgencyListToLogin(
    val loginName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_agencyList_to_login

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("loginName", this.loginName)
        return result
      }
  }

  companion object {
    fun actionAgencyListToLogin(loginName: String? = null): NavDirections =
        ActionAgencyListToLogin(loginName)

    fun actionAgencyListPopBackToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agencyList_popBack_to_login)

    fun actionAgencyListPopBackToResetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agencyList_popBack_to_resetPassword)

    fun popup(): NavDirections = ActionOnlyNavDirections(R.id.popup)

    /**
     * Delegates to the graph-level directions.
     */
    fun actionGlobalExitSignUp(): NavDirections =
        LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
