/*
 * Screen for a logged-in user to request a password reset for the email given in the navigation
 * arguments, driven by ResetPasswordViewModel. The button sends the request, and each uiState
 * change is turned into either an error dialog or a success dialog. The success dialog calls back
 * through onDialogPositiveClick, which navigates back to the personal screen; onResume re-binds
 * that callback when the dialog is still showing after the fragment is recreated.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.databinding.LoggedinResetPasswordFragmentBinding
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel
import com.obtetia.selfservice.app.utils.mapErrorCode
import javax.inject.Inject
import timber.log.Timber

class LoggedInResetPasswordFragment : BaseFragment(), InfoDialogWithCallback.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ResetPasswordViewModel
    private val args: LoggedInResetPasswordFragmentArgs by navArgs()

    private lateinit var userEmail: String

    /**
     * Tag used both to show the success dialog and to find it again in onResume.
     */
    private val infoDialogWithCallbackTag = "ResetPasswordSuccess"
    private var infoDialogWithCallback: InfoDialogWithCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is ready before onCreateView
        // uses it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ViewModel is scoped to this fragment, so it survives configuration changes along
        // with its uiState.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ResetPasswordViewModel::class.java)
        val binding = DataBindingUtil.inflate<LoggedinResetPasswordFragmentBinding>(inflater, R.layout.loggedin_reset_password_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The request is sent only when isNetworkAvailable() returns true; otherwise the tap does
        // nothing here.
        binding.resetPasswordButton.setOnClickListener {
            Timber.d("Reset password button clicked.")
            if (isNetworkAvailable()) {
                viewModel.resetPassword(userEmail)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // userEmail is lateinit and set here, after the click listener is registered but before
        // the view can be tapped.
        userEmail = args.email
        observeUiState()
    }

    override fun onResume() {
        super.onResume()
        // A recreated fragment is a new instance, so a success dialog still on screen would
        // otherwise call back into the old listener.
        if (dialogsManager.isDialogCurrentlyShown(infoDialogWithCallbackTag)) {
            infoDialogWithCallback = dialogsManager.getCurrentlyShownDialog() as InfoDialogWithCallback
            infoDialogWithCallback?.listener = this
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiModel ->
            if (uiModel == null) return@Observer

            // Error dialog
            val error = uiModel.showError
            // Acts only on an event not yet marked consumed, and uses the value consume() returns,
            // so a re-delivered state does not show the dialog again.
            if (error != null && !error.consumed) {
                error.consume()?.let { showErrorDialog(it) }
            }

            // Success
            val success = uiModel.showSuccess
            // The success value itself is unused; the message is built from userEmail instead.
            if (success != null && !success.consumed) {
                success.consume()?.let { showSuccessDialog() }
            }
        })
    }

    private fun showErrorDialog(err: String) {
        val resetPasswordErrorTag = "ResetPasswordError"
        // mapErrorCode may give no string resource for the code, in which case the raw error text
        // is shown as is.
        val messId = mapErrorCode(err)
        val errMess = messId?.let { getString(it) } ?: err
        showInfoDialog(errMess, resetPasswordErrorTag)
    }

    private fun showSuccessDialog() {
        val message = getString(R.string.reset_password_success, userEmail)
        // The reference and listener are kept so onResume can re-attach this fragment after
        // recreation.
        val dialog = InfoDialogWithCallback.newInstance(message)
        infoDialogWithCallback = dialog
        infoDialogWithCallback?.let {
            it.listener = this
            dialogsManager.showDialog(it, infoDialogWithCallbackTag)
        }
    }

    override fun onDialogPositiveClick() {
        // Leaves the reset screen through the pop-back action to the personal screen once the user
        // confirms success.
        findNavController().navigate(LoggedInResetPasswordFragmentDirections.actionResetPasswordPopBackToPersonal())
    }
}
