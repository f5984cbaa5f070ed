/*
 * Runs the screen where a user asks for a password reset by email. A click checks the email,
 * stores it in userEmail and passes it to ResetPasswordViewModel. Results come back through
 * uiState as one-shot events that show an error or success dialog or open the agency list. The
 * selected agency comes from an activity-scoped shared view model. userEmail is saved across
 * recreation so the success message can still include it. The success dialog's listener is
 * attached again in onResume, and its positive button leaves the flow through a global action.
 */
package com.obtetia.selfservice.app.ui.loggedout.resetpassword

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.databinding.ResetPasswordFragmentBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.obtetia.selfservice.app.utils.isEmailValid
import javax.inject.Inject
import timber.log.Timber

class ResetPasswordFragment : BaseFragment(), InfoDialogWithCallback.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ResetPasswordViewModel
    /**
     * activityViewModels gives the instance scoped to the host activity, so an agency chosen by
     * another fragment in that activity shows up here.
     */
    private val sharedViewModel: SharedViewModelForLoggedout by activityViewModels()
    private lateinit var selectedAgency: View
    private lateinit var agencyName: TextView
    /**
     * Set only after a valid email is submitted, or restored in onCreate. Reading it before then
     * throws UninitializedPropertyAccessException, and showSuccessDialog reads it.
     */
    private lateinit var userEmail: String
    private var infoDialogWithCallback: InfoDialogWithCallback? = null
    /**
     * The same tag is used to show the success dialog and to find it again in onResume.
     */
    private val infoDialogWithCallbackTag: String = "ResetPasswordSuccess"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before onCreateView
        // reads it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        // If nothing was saved, userEmail stays uninitialized.
        savedInstanceState?.getString("userEmail")?.let { userEmail = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check avoids throwing when the fragment is saved before any valid email was
        // submitted.
        if (::userEmail.isInitialized) {
            outState.putString("userEmail", userEmail)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view model is scoped to this fragment, not its view, so a running request outlives
        // view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ResetPasswordViewModel::class.java)
        val binding = DataBindingUtil.inflate<ResetPasswordFragmentBinding>(inflater,
            R.layout.reset_password_fragment, container, false).apply {
            viewModel = this@ResetPasswordFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        selectedAgency = binding.agencySelector.selectedAgency
        agencyName = binding.agencySelector.agencyName

        // Add a watcher to the email text field that will remove error msg
        setRemoveErrorWatcher(binding.emailTextField, binding.emailWrapper)

        binding.resetPasswordButton.setOnClickListener {
            Timber.d("Reset password button clicked.")
            val email = binding.emailTextField.text.toString().trim()
            if (isEmailValid(email)) {
                // The email is stored before the network check, so the success message names the
                // address that was actually sent.
                userEmail = email
                if (isNetworkAvailable()) {
                    // A click while a request is still active is ignored by the view model.
                    viewModel.resetPassword(email)
                }
            } else {
                binding.emailWrapper.error = getString(R.string.err_email_invalid)
            }
        }

        observeSelectedAgency()
        observeUiState()

        selectedAgency.setOnClickListener {
            goToAgencyList()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // After recreation, a dialog still on screen keeps the listener of the old fragment
        // instance, so it is found by tag and pointed at this one. The cast assumes the dialog
        // shown under that tag is an InfoDialogWithCallback.
        if (dialogsManager.isDialogCurrentlyShown(infoDialogWithCallbackTag)) {
            infoDialogWithCallback =
                dialogsManager.currentlyShownDialog as InfoDialogWithCallback
            infoDialogWithCallback?.setListener(this)
        }
    }

    private fun observeSelectedAgency() {
        sharedViewModel.selectedAgency.observe(viewLifecycleOwner, { selected ->
            selected?.let {
                agencyName.text = it.label
                selectedAgency.contentDescription =
                    getString(R.string.cd_change_agency, it.label)
            }
        })
    }

    private fun observeUiState() {
        // A new observer gets the last stored UiModel again when the view is recreated. Checking
        // and consuming each event stops a dialog or navigation from repeating.
        viewModel.uiState.observe(viewLifecycleOwner, { uiModel ->
            if (uiModel == null) {
                return@observe
            }

            if (uiModel.showError != null && !uiModel.showError.consumed) {
                uiModel.showError.consume()?.let {
                    showErrorDialog(it)
                }
            }

            if (uiModel.showSuccess != null && !uiModel.showSuccess.consumed) {
                uiModel.showSuccess.consume()?.let {
                    showSuccessDialog()
                }
            }

            if (uiModel.changeAgency != null && !uiModel.changeAgency.consumed) {
                // The agency list opens only when the event's payload is true.
                if (uiModel.changeAgency.consume() == true) {
                    goToAgencyList()
                }
            }
        })
    }

    /**
     * Navigates to the agency list so the user can change the selected agency.
     */
    private fun goToAgencyList() {
        hideKeyboard(activity as Activity)
        val action =
            ResetPasswordFragmentDirections.actionChangeAgency(AppConstants.TASK_CHANGE_AGENCY_WHEN_RESET_PASSWORD)
        findNavController().navigate(action)
    }

    private fun showErrorDialog(err: String) {
        // The "time_out" marker becomes a localized message; any other string is shown as it is.
        val errorMsg = if (err == "time_out") {
            getString(R.string.err_network_call_time_out)
        } else {
            err
        }
        showInfoDialog(
            msg = errorMsg,
            tag = "ResetPasswordError"
        )
    }

    private fun showSuccessDialog() {
        // The message needs userEmail, which the click handler set before the request that led to
        // this success event.
        infoDialogWithCallback = InfoDialogWithCallback.newInstance(
            message = getString(
                R.string.reset_password_success,
                userEmail
            )
        )
        infoDialogWithCallback?.setListener(this)
        infoDialogWithCallback?.let {
            // The dialog is shown under infoDialogWithCallbackTag, so onResume can find it after
            // recreation.
            dialogsManager.showDialog(it, infoDialogWithCallbackTag)
        }
    }

    /**
     * [InfoDialogWithCallback.Listener] callback
     */
    override fun onDialogPositiveClick() {
        // The keyboard is hidden before the positive click leaves the logged-out flow through the
        // global exit action.
        hideKeyboard(activity as Activity)
        findNavController().navigate(
            ResetPasswordFragmentDirections.actionGlobalExitSignUp()
        )
    }

}
