/*
 * Collects and validates the user's email address on a screen that serves two tasks, chosen by the
 * whichTask navigation argument: first-time signup (TASK_SIGN_UP) and editing from the signup
 * summary (TASK_EDIT_SIGN_UP_SUMMARY). Views are bound in onViewCreated, and the button's click
 * runs isValid, which stores the trimmed email in sharedViewModel before any navigation happens.
 * On a first creation the screen observes sharedViewModel.registrationInfo to prefill the field.
 * In signup mode the next screen is address, then mobility aid, then login name, picked by the
 * first sharedViewModel flag that is true; in edit mode the screen pops back to the review.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.obtetia.selfservice.app.utils.isEmailValid
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

/**
 * Fragment for entering the Email
 */
class SignupEmailFragment : SignupFragment() {
    /**
     * Set only in onViewCreated, like emailWrapper, which is lateinit; isValid is reached only
     * through the click listener registered after both are assigned.
     */
    private var emailInput: TextInputEditText? = null
    private lateinit var emailWrapper: TextInputLayout
    private val args: SignupEmailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        presentationComponent.inject(this)  // inject any dependencies
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.signup_email_fragment, container, false)
        // Only signup mode gets the options menu and the progress bar; edit mode, or any other
        // whichTask value, skips both.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            setHasOptionsMenu(true)
            // Initialize the progress bar for the signup screen
            val progressBar: ProgressBar = rootView.findViewById(R.id.signupProgressBar)
            initProgressBar(progressBar, AppConstants.SignupStep.EMAIL)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailInput = view.findViewById(R.id.emailTextField)
        emailWrapper = view.findViewById(R.id.emailWrapper)
        setRemoveErrorWatcher(emailInput, emailWrapper)

        val button: MaterialButton = view.findViewById(R.id.nextButton)
        // In edit mode the same button applies the change instead of moving forward, so only its
        // label differs.
        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {
            button.text = getString(R.string.apply_changes)
        }
        button.setOnClickListener {
            if (isValid()) {
                // A whichTask matching neither branch still runs isValid, which saves the email,
                // but then navigates nowhere.
                when (args.whichTask) {
                    AppConstants.TASK_SIGN_UP -> onClickNextButton()
                    AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> onClickApplyChangeButton()
                }

            }
        }
        // The prefill is only set up when there is no saved state, so a recreated screen does not
        // start observing the stored email.
        if (savedInstanceState == null) {
            // prefill email if pre-existing
            observeRegistrationInfo()
        }
    }

    private fun observeRegistrationInfo() {
        // prefill email if pre-existing
        sharedViewModel.registrationInfo.observe(viewLifecycleOwner, Observer {
            // A null info object or an empty email leaves the field as it is. The observer is
            // bound to viewLifecycleOwner and fires again on each later change, setting the text
            // each time.
            if (it != null) {
                Timber.d("registrationInfo email ${it.email}")
                if (it.email.isNotEmpty()) {
                    emailInput?.setText(it.email)
                }
            }
        })
    }

    private fun onClickApplyChangeButton() {
        hideKeyboard(activity as Activity)
        Timber.d("Apply Changes button clicked. Going to pop back to SignupReview screen. Current screen is popped off from stack.")
        findNavController().navigate(
            SignupEmailFragmentDirections.actionSignupEmailPopBackToReview()
        )
    }

    private fun onClickNextButton() {
        Timber.d("Next button clicked")
        hideKeyboard(activity as Activity)
        // Branch order sets the priority: with both hasAddress and hasMobileAid true the address
        // screen wins, and with both false the login name screen is shown.
        when {
            sharedViewModel.hasAddress -> {
                Timber.d("Transit to enter address screen")
                findNavController().navigate(
                    SignupEmailFragmentDirections.actionSignupEmailToAddress(AppConstants.TASK_SIGN_UP)
                )
            }
            sharedViewModel.hasMobileAid -> {
                Timber.d("Transit to enter mobility aid screen")
                findNavController().navigate(
                    SignupEmailFragmentDirections.actionSignupEmailToMobilityAid(AppConstants.TASK_SIGN_UP)
                )
            }
            else -> {
                Timber.d("Transit to enter login name screen")
                findNavController().navigate(
                    SignupEmailFragmentDirections.actionSignupEmailToLoginName(AppConstants.TASK_SIGN_UP)
                )
            }
        }
    }

    private fun isValid(): Boolean {
        val email = emailInput?.text.toString().trim()
        return when {
            // On failure the error is shown on the wrapper and nothing is saved.
            !isEmailValid(email) -> {
                emailWrapper.error = getString(R.string.err_email_invalid)
                false
            }
            else -> {
                // Validation has a side effect: a valid address is written to the shared view
                // model here, before the caller navigates.
                sharedViewModel.signupSaveEmail(email)
                true
            }
            
        }
    }
}
