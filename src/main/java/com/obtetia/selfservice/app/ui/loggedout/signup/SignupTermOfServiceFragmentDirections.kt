package com.obtetia.selfservice.app.ui.loggedout.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

/**
 * Navigation actions of this screen; the private constructor leaves the companion factories as
 * the only way to build them.
 */
class SignupTermOfServiceFragmentDirections private constructor() {
  companion object {
    fun actionSignupTermsToReview(): NavDirections = ActionOnlyNavDirections(R.id.action_signup_terms_to_review)

    fun actionSignupTermsPopBackToReview(): NavDirections = ActionOnlyNavDirections(R.id.action_signup_terms_popBack_to_review)

    /**
     * Delegates to the logged-out graph's global action.
     */
    fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
