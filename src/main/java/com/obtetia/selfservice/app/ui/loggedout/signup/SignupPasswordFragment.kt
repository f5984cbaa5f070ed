/*
 * Collects the signup password for two flows, chosen by the whichTask navigation argument. The
 * sign-up flow shows a step progress bar and then moves on to terms of service. The summary-edit
 * flow relabels the button and pops back to review. The shared view model prefills the field on
 * first creation and receives the password once it passes the length check. Both view fields are
 * assigned in onViewCreated, so the click handler and the validator run only after they exist.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import timber.log.Timber

/**
 * Signup password screen
 *
 * Pass in 4 in navArgs if you call this fragment in the normal Signup flow.
 * Pass in 5 in navArgs if you call this fragment during the Change Error flow.
 */
class SignupPasswordFragment: SignupFragment() {

    private val args : SignupPasswordFragmentArgs by navArgs()

    private var passwordInput: TextInputEditText? = null
    private lateinit var passwordWrapper: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that injected members are set before the base
        // class's onCreate runs.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is discarded; this fragment inflates its own layout
        // below.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.signup_password_fragment, container, false)

        // Only the sign-up flow gets the options menu and the progress bar; the edit flow skips
        // both.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            setHasOptionsMenu(true)
            val progressBar: ProgressBar = view.findViewById(R.id.signupProgressBar)
            initProgressBar(progressBar, AppConstants.SignupStep.PASSWORD)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        passwordInput = view.findViewById(R.id.passwordTextField)
        passwordWrapper = view.findViewById(R.id.passwordWrapper)
        setRemoveErrorWatcher(passwordInput, passwordWrapper)
        val nextButton: MaterialButton = view.findViewById(R.id.nextButton)
        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY){
            nextButton.text = getString(R.string.apply_changes)
        }

        // Validation runs first, and any whichTask other than the two handled values does nothing
        // further, though isValid has already saved the password by then.
        nextButton.setOnClickListener {
            if(isValid()){
                when(args.whichTask){
                    AppConstants.TASK_SIGN_UP -> onClickNextButton()
                    AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> onClickApplyChangeButton()
                }
            }
        }

        // The observer is registered only on first creation, so after recreation registrationInfo
        // does not refill the field.
        if (savedInstanceState == null) {
            observeRegistrationInfo()
        }

    }

    private fun observeRegistrationInfo() {
        sharedViewModel.registrationInfo.observe(viewLifecycleOwner) {
            it?.let { signupParams ->
                Timber.d("registrationInfo password found")
                // An empty saved password leaves the field untouched, while each later emission
                // that has a password overwrites it.
                if (signupParams.password.isNotEmpty()) {

                    passwordInput?.setText(signupParams.password)
                }
            }
        }
    }



    /**
     * Handle navigation on Next button. Only be called in the normal Signup flow
     */
    private fun onClickNextButton() {
        // The cast needs an attached activity, because a null activity makes it fail.
        hideKeyboard(activity as Activity)
        Timber.d("Next button clicked, transit to terms of service.")
        // Screen: Terms of Service
        findNavController().navigate(SignupPasswordFragmentDirections.actionSignupPasswordToTerms(AppConstants.TASK_SIGN_UP))
    }

    /**
     * Handle navigation on Apply Changes button. Only be called in the Change Error flow
     */
    private fun onClickApplyChangeButton(){
        hideKeyboard(activity as Activity)
        Timber.d("Apply Changes button clicked. Going to pop back to SignupReview screen. Current screen is popped off from stack.")
        findNavController().navigate(SignupPasswordFragmentDirections.actionSignupPasswordPopBackToReview())
    }

    /**
     * When user click next button, check if password is valid, validating password length >= 8.
     *
     * @return true when validation is passed
     */
    private fun isValid(): Boolean {
        val password = passwordInput?.text.toString()
        // A password shorter than USER_PASSWORD_MIN_LEN fails, shows the error on the wrapper and
        // saves nothing.
        if (password.length < AppConstants.USER_PASSWORD_MIN_LEN) {
            passwordWrapper.error = getString(R.string.err_short_password)
            return false
        }
        // Validation doubles as the save step, so the view model holds the password before either
        // navigation call.
        sharedViewModel.signupSavePassword(password)
        return true
    }


}
