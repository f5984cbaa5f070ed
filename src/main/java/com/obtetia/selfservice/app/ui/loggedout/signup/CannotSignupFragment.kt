/*
 * Shows the screen for people who cannot sign up in the app: it explains whom to call, offers an
 * exit back out of signup and, once the SSO config arrives, shows an agency phone button. It uses
 * the activity-scoped SharedViewModelForLoggedout, which it shares with other logged-out screens.
 * The view is built in onCreateView. onViewCreated then requests the SSO config and observes
 * uiState, and a successful response fills in the phone button.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.databinding.CannotSignupFragmentBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.isWhiteLabeled
import timber.log.Timber

class CannotSignupFragment : BaseFragment() {
    private lateinit var binding: CannotSignupFragmentBinding
    private val sharedViewModel: SharedViewModelForLoggedout by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.cannot_signup_fragment, container, false)
        // Ties data-bound expressions in the layout to the view's lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.exitSignupButton.setOnClickListener {
            Timber.d("Exit signup button clicked. Pop up stack to title screen.")
            findNavController().navigate(CannotSignupFragmentDirections.actionExitSignup())
        }
        showExplanationText()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkSSOConfig()
        observeUiState()
    }

    private fun showExplanationText() {
        // In a white-labeled build the agency name comes from a fixed AppConstants.AGENCY_NAME
        // key. Otherwise it follows the selected agency, so the text updates whenever that
        // LiveData changes.
        if (isWhiteLabeled()) {
            val agency = AppConstants.AGENCY_NAME["pasadena"]
            binding.instructionText.text = getString(R.string.call_to_setup_an_account, agency)
        } else {
            val selectedAgency = sharedViewModel.selectedAgency
            selectedAgency.observe(viewLifecycleOwner) { agency ->
                val agencyName = agency?.label ?: getString(R.string.your_transit_agency)
                binding.instructionText.text = getString(R.string.call_to_setup_an_account, agencyName)
            }
        }
    }

    private fun checkSSOConfig() {
        sharedViewModel.checkSSOConfig()
    }

    private fun observeUiState() {
        // Events are acted on only while they are unconsumed, so a state that is delivered again,
        // such as after the view is recreated, does not repeat the handling.
        sharedViewModel.uiState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // Errors are consumed without further handling
            state.SSOConfigError?.let { event ->
                if (!event.consumed) {
                    event.consume()
                }
            }
            state.SSOConfigSuccess?.let { event ->
                if (!event.consumed) {
                    val response = event.consume()
                    response?.let { handleSSOConfigSuccess(it) }
                }
            }
        }
    }

    private fun handleSSOConfigSuccess(ssoResponse: SSOResponse?) {
        // A null response leaves the phone button in whatever state the layout gave it. A response
        // with a null or empty number hides it.
        ssoResponse?.let { response ->
            val agencyPhoneNumber = response.agencyPhoneNumber
            if (!agencyPhoneNumber.isNullOrEmpty()) {
                // The null-safe calls make these updates do nothing when the binding has no such
                // view.
                binding.ButtonAgencyPhone?.visibility = View.VISIBLE
                binding.agencyPhoneNumber?.text = agencyPhoneNumber

                binding.ButtonAgencyPhone?.setOnClickListener {
                    Timber.d("Agency phone button clicked.")
                    callAgency(agencyPhoneNumber)
                }
            } else {
                binding.ButtonAgencyPhone?.visibility = View.GONE
            }
        }
    }
}
