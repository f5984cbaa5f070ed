/*
 * Lets the user enter or re-edit the signup login name, depending on the whichTask navigation
 * argument. The field is first filled from the shared view model. On a fresh creation, the
 * observed registration info then overwrites it with its username if that is not empty. The button
 * runs isValid, which either shows an error on the wrapper or stores the name in the shared view
 * model. Only after that does it navigate: forward to the password step in signup mode, or back to
 * the review screen in edit mode.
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

class SignupLoginNameFragment : SignupFragment() {

    /**
     * Read from the fragment arguments; whichTask decides the menu, the progress bar, the button
     * label and where the button navigates.
     */
    private val args: SignupLoginNameFragmentArgs by navArgs()

    private lateinit var loginNameWrapper: TextInputLayout
    private var loginNameInput: TextInputEditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so the injected members are set before the base
        // fragment's own creation code runs.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(
            R.layout.signup_login_name_fragment,
            container, false
        )

        // Only the signup flow shows the exit menu and animates the progress bar; in edit mode
        // neither appears.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {

            setHasOptionsMenu(true)

            val progressBar: ProgressBar = view.findViewById(R.id.signupProgressBar)
            initProgressBar(progressBar, AppConstants.SignupStep.LOGIN_NAME)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginNameInput = view.findViewById(R.id.loginNameTextField)
        loginNameWrapper = view.findViewById(R.id.loginNameWrapper)

        setRemoveErrorWatcher(loginNameInput, loginNameWrapper)

        // Pre-fill value; the registration observer below can replace it with a non-empty stored
        // username.
        loginNameInput?.setText(sharedViewModel.autoGenerateLoginName())

        val nextButton: MaterialButton = view.findViewById(R.id.nextButton)

        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {

            nextButton.text = getString(R.string.apply_changes)
        }

        nextButton.setOnClickListener {

            // isValid also saves the name to the shared view model, so both branches navigate with
            // the name already stored; any other whichTask value saves it without navigating.
            if (isValid()) {
                when (args.whichTask) {
                    AppConstants.TASK_SIGN_UP -> onClickNextButton()
                    AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> onClickApplyChangeButton()
                }
            }
        }

        // Only start observing on a fresh creation, not when recreated from saved state.
        if (savedInstanceState == null) {

            observeRegistrationInfo()
        }
    }

    /**
     * Fills the login name field with the username from the registration info, if it has one.
     */
    private fun observeRegistrationInfo() {

        sharedViewModel.registrationInfo.observe(viewLifecycleOwner, Observer { registration ->

            if (registration == null) return@Observer

            Timber.d("registrationInfo login-name ${registration.username}")

            if (registration.username.isNotEmpty()) {
                loginNameInput?.setText(registration.username)
            }
        })
    }

    private fun onClickApplyChangeButton() {

        val containerActivity = activity as Activity
        hideKeyboard(containerActivity)

        Timber.d("Apply Changes button clicked. Going to pop back to SignupReview screen. Current screen is popped off from stack.")

        // Returns to the review screen through the pop-back action, which passes no arguments.
        findNavController().navigate(
            SignupLoginNameFragmentDirections.actionSignupLoginNamePopBackToReview()
        )
    }

    private fun onClickNextButton() {

        val containerActivity = activity as Activity
        hideKeyboard(containerActivity)

        Timber.d("Next button clicked, transit to enter password screen")

        // Passes TASK_SIGN_UP on so the password screen continues the signup flow.
        findNavController().navigate(
            SignupLoginNameFragmentDirections.actionSignupLoginNameToPassword(AppConstants.TASK_SIGN_UP)
        )
    }

    private fun isValid(): Boolean {

        val newLoginName: String = loginNameInput?.text.toString()

        return when {

            // Blank is checked first, so whitespace-only input such as three spaces gets the
            // empty-name error rather than the too-short one.
            newLoginName.isBlank() -> {
                loginNameWrapper.error = getString(R.string.err_empty_login_name)
                false
            }
            newLoginName.length < AppConstants.USER_LOGIN_NAME_MIN_LEN -> {
                loginNameWrapper.error = getString(R.string.err_short_login_name)
                false
            }
            else -> {
                // The name is stored as typed, without trimming, and only when both checks pass.
                sharedViewModel.signupSaveLoginName(newLoginName)
                true
            }
        }
    }
}
