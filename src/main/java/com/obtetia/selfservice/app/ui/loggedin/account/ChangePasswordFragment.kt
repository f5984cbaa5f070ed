/*
 * Lets a logged-in user change their password, and after a confirmed success logs them out and
 * goes to the login screen. The apply button reads both trimmed fields and checks the new one's
 * length and network availability. It then passes a request to the view model. Results come back
 * through the observed uiState, where each error or success event is consumed once and shown as a
 * dialog. Confirming the success dialog clears the shared session, the remote login and the saved
 * preferences before navigating. The password-issues button passes the navigation-argument email
 * on to the reset-password screen.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.request.ChangePasswordRequest
import com.obtetia.selfservice.app.databinding.ChangePasswordFragmentBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.obtetia.selfservice.app.utils.mapErrorCode
import javax.inject.Inject
import timber.log.Timber

class ChangePasswordFragment : BaseFragment(), InfoDialogWithCallback.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    private val args: ChangePasswordFragmentArgs by navArgs()

    private lateinit var viewModel: ChangePasswordViewModel

    private lateinit var binding: ChangePasswordFragmentBinding

    private val infoDialogWithCallbackTag = "SuccessDialog"

    private var email: String? = null // users email taken from invoked action
    private var infoDialogWithCallback: InfoDialogWithCallback? = null // success dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so viewModelFactory is already set when onCreateView
        // builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, viewGroup, savedInstanceState)

        // Scoped to this fragment, unlike sharedViewModel, which is shared with the activity and
        // outlives this screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.change_password_fragment, viewGroup, false
        )

        binding.viewModel = viewModel
        // Lets layout expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        setListeners(binding)

        email = args.email

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pairs the new-password field with the wrapper on which isValid sets the short-password
        // error.
        setRemoveErrorWatcher(binding.passwordNewTextField, binding.passwordNewWrapper)

        observeUiState()
    }

    override fun onResume() {
        super.onResume()
        // After recreation the success dialog may still be showing with a listener from the old
        // fragment instance, so it is rebound here to keep its positive click reaching
        // onDialogPositiveClick.
        if (dialogsManager.isDialogCurrentlyShown(infoDialogWithCallbackTag)) {
            infoDialogWithCallback = dialogsManager.currentlyShownDialog as InfoDialogWithCallback
            infoDialogWithCallback?.setListener(this)
        }
    }

    private fun setListeners(binding: ChangePasswordFragmentBinding) {
        binding.applyChangeButton.setOnClickListener {

            val oldPass = getOldPasswordInput()
            val newPass = getNewPasswordInput()

            // Only the new password is checked locally, and isValid runs before the network check,
            // so a short password shows its error even when offline.
            if (isValid(newPass) && isNetworkAvailable()) {
                hideKeyboard(requireActivity())

                viewModel.changePassword(ChangePasswordRequest(oldPass, newPass))
            }
        }

        binding.passwordIssuesButton.setOnClickListener {
            onClickPasswordIssuesButton()
        }
    }

    private fun onClickPasswordIssuesButton() {
        // email comes from a nullable navigation argument, so without it the reset screen cannot
        // be opened and an error dialog is shown instead.
        if (email != null) {
            findNavController().navigate(ChangePasswordFragmentDirections
                .actionChangePasswordToResetPassword(email!!))
        } else {
            Timber.e("ERROR! User's email not found! This should never happen.")
            showInfoDialog(
                msg = getString(R.string.unexpected_err_reset_password_no_email),
                tag = "ErrorDialog2"
            )
        }
    }

    /**
     * @param newPassword input from the edit text field
     */
    private fun isValid(newPassword: String): Boolean {
        var isValid = true

        // Length is counted after trimming: if the minimum were 8, "  abc1234  " would count as 7
        // and be rejected.
        if (newPassword.length < AppConstants.USER_PASSWORD_MIN_LEN) {
            binding.passwordNewWrapper.error = getString(R.string.err_short_password)
            isValid = false
        }

        return isValid
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner, { uiStateData ->
            uiStateData ?: return@observe

            // Each event is consumed on first display, so redelivering the same uiState, as after
            // a configuration change, does not show the dialog again.
            if (uiStateData.showError != null && !uiStateData.showError.consumed) {
                uiStateData.showError.consume()?.let { error -> showErrorDialog(error) }
            }

            if (uiStateData.showSuccess != null && !uiStateData.showSuccess.consumed) {
                uiStateData.showSuccess.consume()?.let {
                    showSuccessDialog()
                }
            }
        })
    }

    private fun showErrorDialog(err: String) {
        var errString = err

        // perform a mapping to the ErrorCode and display more user-friendly string
        val errResCode = mapErrorCode(err)
        // With no mapping, the raw error string is shown unchanged.
        if (errResCode != null) {
            errString = getString(errResCode)
        }

        showInfoDialog(
            msg = errString,
            tag = "ErrorDialog"
        )
    }

    private fun showSuccessDialog() {
        val successMsg = getString(R.string.change_password_success)

        // Kept in a field and given this fragment as listener, so the positive click reaches
        // onDialogPositiveClick.
        infoDialogWithCallback = InfoDialogWithCallback.newInstance(successMsg)
        infoDialogWithCallback?.let {
            it.setListener(this)
            dialogsManager.showDialog(it, infoDialogWithCallbackTag)
        }
    }

    override fun onDialogPositiveClick() {
        Timber.d("Password changed successfully. Going to pop everything off from back stack and log out.")

        sharedViewModel.logout() // to take user back to login

        // perform required logouts
        viewModel.logoutFromRemoteServer()
        // Clears the stored login flag and then the stored session, so the app no longer treats
        // the user as logged in.
        sharedPref.login = false
        sharedPref.logout()

        // pop to anywhere and navigate to login screen
        findNavController().navigate(ChangePasswordFragmentDirections.actionLogout())
    }

    private fun getOldPasswordInput(): String = binding.passwordCurrentTextField.text.toString().trim()

    private fun getNewPasswordInput(): String = binding.passwordNewTextField.text.toString().trim()
}
