/*
 * Collects a first and last name, either as one step of the sign-up flow or as an edit reached
 * from the sign-up summary, with the mode chosen by the whichTask navigation argument.
 * onCreateView and onViewCreated build the screen for that mode. The next button validates both
 * fields, saves the trimmed names into the shared view model, and then navigates forward or back
 * to the review. Typed text survives recreation through onSaveInstanceState and
 * onViewStateRestored; on a fresh start the fields are prefilled from the shared registrationInfo
 * LiveData.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

class SignupNameFragment : SignupFragment() {

    /**
     * Read lazily from the fragment arguments through SignupNameFragmentArgs.fromBundle, which
     * throws if whichTask is absent.
     */
    private val args: SignupNameFragmentArgs by navArgs()

    private lateinit var firstNameWrapper: TextInputLayout
    private lateinit var lastNameWrapper: TextInputLayout
    /**
     * Set in onViewCreated; until then the safe calls make the save and restore callbacks skip
     * these fields.
     */
    private var firstNameInput: TextInputEditText? = null
    private var lastNameInput: TextInputEditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are populated before the base
        // fragment's onCreate executes.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.signup_name_fragment, container, false)
        // Only the sign-up flow shows the step progress bar and the options menu; the
        // edit-from-summary mode leaves both off.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            setHasOptionsMenu(true)
            val pb = view.findViewById<ProgressBar>(R.id.signupProgressBar)
            initProgressBar(pb, AppConstants.SignupStep.FULL_NAME)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firstNameInput = view.findViewById(R.id.firstNameTextField)
        lastNameInput = view.findViewById(R.id.lastNameTextField)
        firstNameWrapper = view.findViewById(R.id.firstNameWrapper)
        lastNameWrapper = view.findViewById(R.id.lastNameWrapper)
        setRemoveErrorWatcher(firstNameInput, firstNameWrapper)
        setRemoveErrorWatcher(lastNameInput, lastNameWrapper)

        val nextButton = view.findViewById<MaterialButton>(R.id.nextButton)
        // In edit mode the same button applies changes instead of advancing to the next step.
        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {
            nextButton.text = getString(R.string.apply_changes)
        }
        nextButton.setOnClickListener {
            // isValid also stores the names, so the save happens before either navigation; a
            // whichTask other than the two handled values leaves the click with only that save.
            if (isValid()) {
                when (args.whichTask) {
                    AppConstants.TASK_SIGN_UP -> {
                        onClickNextButton()
                    }
                    AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> {
                        onClickApplyChangeButton()
                    }
                }
            }
        }

        // A saved FIRST_NAME means onViewStateRestored, which runs after this method, will put the
        // typed text back, so the observer is skipped to keep it from overwriting the user's
        // edits.
        if (savedInstanceState?.getString(FIRST_NAME) == null) {
            observeRegistrationInfo()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            firstNameInput?.setText(savedInstanceState.getString(FIRST_NAME))
            lastNameInput?.setText(savedInstanceState.getString(LAST_NAME))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A key is written only when the field and its text exist; an absent key later reads back
        // as null in onViewStateRestored.
        firstNameInput?.text?.apply {
            outState.putString(FIRST_NAME, this.toString())
        }
        lastNameInput?.text?.apply {
            outState.putString(LAST_NAME, this.toString())
        }
        super.onSaveInstanceState(outState)
    }

    private fun observeRegistrationInfo() {
        // Tying the observer to viewLifecycleOwner ends the subscription when this view is
        // destroyed, so a recreated view does not receive updates twice.
        sharedViewModel.registrationInfo.observe(viewLifecycleOwner) { request ->
            request?.apply {
                Timber.d("registrationInfo name ${request.firstName} ${request.lastName}")
                if (request.firstName.isNotEmpty() && request.lastName.isNotEmpty()) {
                    firstNameInput?.setText(request.firstName)
                }
                lastNameInput?.setText(request.lastName)
            }
        }
    }

    private fun onClickApplyChangeButton() {
        hideKeyboard(activity as Activity)
        Timber.d("Apply Changes button clicked. Going to pop back to SignupReview screen. Current screen is popped off from stack.")
        findNavController().navigate(
            SignupNameFragmentDirections.actionSignupNamePopBackToReview()
        )
    }

    private fun onClickNextButton() {
        hideKeyboard(activity as Activity)
        Timber.d("Next button clicked, ")
        // Both flags are compared with == true, so null counts as false. Phone takes precedence,
        // then birthday, and email is the fallback: hasPhone null with hasBirthday true goes to
        // the birthday screen.
        val directions: NavDirections = if (sharedViewModel.hasPhone == true) {
            Timber.d("transit to enter-phone screen")
            SignupNameFragmentDirections.actionSignupNameToPhone(AppConstants.TASK_SIGN_UP)
        } else if (sharedViewModel.hasBirthday == true) {
            Timber.d("transit to enter-birthday screen")
            SignupNameFragmentDirections.actionSignupNameToBirthday(AppConstants.TASK_SIGN_UP)
        } else {
            Timber.d("transit to enter-email screen")
            SignupNameFragmentDirections.actionSignupNameToEmail(AppConstants.TASK_SIGN_UP)
        }
        findNavController().navigate(directions)
    }

    /**
     * Returns true if there are no errors
     */
    private fun isValid(): Boolean {
        val firstName = firstNameInput?.text.toString().trim()
        val lastName = lastNameInput?.text.toString().trim()

        // Both fields are checked before returning so each blank one shows its own error at once;
        // input of only spaces trims to blank and fails.
        if (firstName.isBlank() || lastName.isBlank()) {
            if (firstName.isBlank()) {
                firstNameWrapper.error = getString(R.string.err_empty_first_name)
            }
            if (lastName.isBlank()) {
                lastNameWrapper.error = getString(R.string.err_empty_last_name)
            }
            return false
        }
        // Reached only when both names are non-blank; trimmed values are saved, so "  Ann " is
        // stored as "Ann".
        sharedViewModel.signupSaveFullName(firstName, lastName)
        return true
    }

    companion object {

        /**
         * Bundle keys that hold the typed names across configuration changes and process
         * recreation.
         */
        private const val FIRST_NAME = "FIRST_NAME"
        private const val LAST_NAME = "LAST_NAME"

    }
}
