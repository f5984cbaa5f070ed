/*
 * Shows a review of the sign-up data collected on earlier screens, lets the user go back to edit
 * any field, and submits the registration. On every resume it copies the optional-field flags from
 * the shared view model. It then hides rows that are not needed, re-attaches observers to the
 * shared registration info and agency, wires the edit buttons and observes this screen's own view
 * model. Tapping register sends the last observed registration info. Success stores the username
 * and shows a dialog whose positive click leaves sign-up, while failure shows a mapped or raw
 * error message.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.request.RegistrationRequest
import com.obtetia.selfservice.app.databinding.SignupReviewInfoFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.formatPhoneNumber
import com.obtetia.selfservice.app.utils.mapErrorCode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class SignupReviewInfoFragment : SignupFragment(), InfoDialogWithCallback.Listener {

    /**
     * Tag under which the success dialog is registered with dialogsManager; onResume uses it to
     * find a dialog that outlived the previous view and re-attach this fragment as its listener.
     */
    private val infoDialogWithCallbackTag = "SignupSuccess"
    private var infoDialogWithCallback: InfoDialogWithCallback? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SignupViewModel
    private lateinit var binding: SignupReviewInfoFragmentBinding
    /**
     * Assigned only by the registrationInfo observer, so a non-null value must have arrived before
     * register is tapped or success is handled; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var registrationInfo: RegistrationRequest
    /**
     * These four flags are re-read from sharedViewModel on each resume and decide which optional
     * rows are hidden, given click listeners and filled with formatted text.
     */
    private var hasAddress = false
    private var hasBirthday = false
    private var hasMobilityAid = false
    private var hasPhone = false

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set by the time onCreateView
        // builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to this fragment rather than shared, so the registration request state in uiState
        // belongs to this screen only.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignupViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.signup_review_info_fragment,
            container,
            false
        )
        binding.viewModel = viewModel
        // Needed so LiveData bound in the layout through viewModel updates the views and stops
        // with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        navController = findNavController()
        binding.registerButton.setOnClickListener {
            Timber.d("Register button clicked")
            // When isNetworkAvailable returns false the click sends nothing.
            if (isNetworkAvailable()) {
                viewModel.registerNewAccount(registrationInfo)
            }
        }
        return binding.root
    }

    /**
     * Runs again each time the user returns from an edit screen, so flags, labels and observers
     * are refreshed from the shared state every time.
     */
    override fun onResume() {
        super.onResume()
        hasAddress = sharedViewModel.hasAddress
        hasPhone = sharedViewModel.hasPhone
        hasMobilityAid = sharedViewModel.hasMobileAid
        hasBirthday = sharedViewModel.hasBirthday

        renderByNeed()
        observeSelectedAgency()
        populateUserInfo()
        setUpdateListeners()
        observeUiState()

        // Covers recreation: a success dialog still on screen would otherwise hold a listener
        // pointing at the old fragment instance.
        if (dialogsManager.isDialogCurrentlyShown(infoDialogWithCallbackTag)) {
            infoDialogWithCallback = dialogsManager.currentlyShownDialog as InfoDialogWithCallback
            infoDialogWithCallback?.listener = this
        }
    }

    /**
     * Only ever hides rows and never sets them visible again, so a row hidden once stays hidden
     * for the life of this view even if its flag later becomes true.
     */
    private fun renderByNeed() {
        if (!hasAddress) binding.address.button.visibility = View.GONE
        if (!hasPhone) binding.phoneNumber.button.visibility = View.GONE
        if (!hasMobilityAid) binding.mobilityAid.button.visibility = View.GONE
        if (!hasBirthday) binding.birthday.button.visibility = View.GONE
    }

    private fun setUpdateListeners() {
        binding.agencySelector.button.setOnClickListener { changeAgency() }
        binding.firstName.button.setOnClickListener { changeName() }
        binding.lastName.button.setOnClickListener { changeName() }
        binding.email.button.setOnClickListener { changeEmail() }
        binding.loginName.button.setOnClickListener { changeLoginName() }
        binding.password.button.setOnClickListener { changePassword() }
        binding.reviewTermsOfService.button.setOnClickListener { reviewTermsOfService() }
        // Optional rows get a click listener only when their flag is set, matching the rows that
        // renderByNeed leaves visible.
        if (hasPhone) binding.phoneNumber.button.setOnClickListener { changePhone() }
        if (hasAddress) binding.address.button.setOnClickListener { changeAddress() }
        if (hasMobilityAid) binding.mobilityAid.button.setOnClickListener { changeMobilityAid() }
        if (hasBirthday) binding.birthday.button.setOnClickListener { changeBirthday() }
    }

    private fun observeUiState() {
        // Removing first matters because onResume runs repeatedly; without it each resume would
        // add another observer on the same owner and the same result could be handled several
        // times.
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->
            uiState ?: return@Observer
            // The consumed check plus consume() makes each event act once, since LiveData
            // redelivers its last value to the observer re-attached on resume.
            if (uiState.showError != null && !uiState.showError.consumed) {
                uiState.showError.consume()?.let {
                    showFailureDialog(it)
                }
            }
            if (uiState.showSuccess != null && !uiState.showSuccess.consumed) {
                uiState.showSuccess.consume()?.let {
                    // The username comes from the shared view model, while the email in the
                    // message comes from the locally held registrationInfo.
                    val username = sharedViewModel.registrationInfo.value?.username
                    viewModel.saveLoginName(username)
                    val successMessage =
                        getString(
                            R.string.signup_success,
                            registrationInfo.email
                        )
                    showSuccessDialog(successMessage)
                }
            }
        })
    }

    private fun observeSelectedAgency() {
        sharedViewModel.selectedAgency.removeObservers(viewLifecycleOwner)
        sharedViewModel.selectedAgency.observe(viewLifecycleOwner, Observer { agency ->
            if (agency != null) {
                binding.agencyLabel = agency.label
                binding.agencyButtonCD = getString(R.string.cd_change_agency, agency.label)
            }
        })
    }

    private fun populateUserInfo() {
        sharedViewModel.registrationInfo.removeObservers(viewLifecycleOwner)
        sharedViewModel.registrationInfo.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                registrationInfo = it
                binding.userInfo = it
                // Only the length of the password is shown; an 8-character password becomes 8
                // bullet symbols.
                binding.hiddenPassword = getHiddenPassword(it.password.length)
                binding.firstNameButtonCD = getString(R.string.cd_change_first_name, it.firstName)
                binding.lastNameButtonCD = getString(R.string.cd_change_last_name, it.lastName)
                binding.emailButtonCD = getString(R.string.cd_change_email, it.email)
                binding.loginNameButtonCD = getString(R.string.cd_change_login_name, it.username)
                binding.passwordButtonCD = getString(R.string.cd_change_password)
                binding.termsButtonCD = getString(R.string.cd_review_terms)
                // The address row is filled only when a street is present; otherwise the binding
                // keeps whatever addressFormatted it had.
                if (hasAddress && it.homeStreet != null) {
                    with(it) {
                        val addressFormatted = "$homeStreetNumber $homeStreet $homeCity $homeState $homePostcode"
                        binding.addressFormatted = addressFormatted
                        binding.addressButtonCD = getString(R.string.cd_change_address, addressFormatted)
                    }
                }
                if (hasPhone) {
                    val phoneFormatted = formatPhoneNumber(requireContext(), it.phone)
                    binding.phoneFormatted = phoneFormatted
                    binding.phoneButtonCD = getString(R.string.cd_change_phone, phoneFormatted)
                }
                if (hasMobilityAid) {
                    // A missing mobility device label is described with the "none" string in the
                    // accessibility text.
                    val currentMobilityDeviceLabel = it.mobilityDeviceLabel ?: getString(R.string.none)
                    binding.mobAidButtonCD = getString(R.string.cd_change_mobility_aid, currentMobilityDeviceLabel)
                }
                if (hasBirthday) {
                    val birthdayFormatted = getBirthdayFormatted(it.birthdayCalendar)
                    binding.birthdayFormatted = birthdayFormatted
                    binding.birthdayButtonCD = getString(R.string.cd_change_birthday, birthdayFormatted)
                }
            }
        })
    }

    /**
     * Formats with the device locale, so a calendar set to 5 March 1990 gives "March 05, 1990" in
     * English; a null calendar yields the "none" string.
     */
    private fun getBirthdayFormatted(cal: Calendar?): String {
        return if (cal?.time != null) {
            val format = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            format.format(cal.time)
        } else {
            getString(R.string.none)
        }
    }

    /**
     * A length of 0 makes the range 1..0 empty and returns an empty string.
     */
    private fun getHiddenPassword(length: Int): String {
        var pass = ""
        for (i in 1..length) {
            pass += getString(R.string.bullet_symbol)
        }
        return pass
    }

    /**
     * Every edit navigation passes AppConstants.TASK_EDIT_SIGN_UP_SUMMARY as the argument of its
     * action to the destination screen.
     */
    private fun changeAgency() {
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangeAgency(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changeName() {
        Timber.d("User wants to change name.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangeName(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changeEmail() {
        Timber.d("User wants to change email.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangeEmail(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changePhone() {
        Timber.d("User wants to change phone.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangePhone(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changeAddress() {
        Timber.d("User wants to change address.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangeAddress(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changeMobilityAid() {
        Timber.d("User wants to change mobility aid.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangeMobilityAid(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changeLoginName() {
        Timber.d("User wants to change login name.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangeLoginName(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changePassword() {
        Timber.d("User wants to change password.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangePassword(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun changeBirthday() {
        Timber.d("User wants to change birthday.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionChangeBirthday(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    private fun reviewTermsOfService() {
        Timber.d("User wants to review TermsOfService.")
        navController.navigate(SignupReviewInfoFragmentDirections.actionReviewTerms(AppConstants.TASK_EDIT_SIGN_UP_SUMMARY))
    }

    /**
     * Shown through dialogsManager under infoDialogWithCallbackTag so onResume can recognise it
     * later; the listener is set before showing so a click is never missed.
     */
    private fun showSuccessDialog(msg: String) {
        infoDialogWithCallback = InfoDialogWithCallback.newInstance(msg)
        infoDialogWithCallback?.listener = this
        infoDialogWithCallback?.let {
            dialogsManager.showDialog(it, infoDialogWithCallbackTag)
        }
    }

    /**
     * mapErrorCode gives a string resource id for known codes; when it returns null the raw error
     * text is shown instead, both under the tag "SignupFailure".
     */
    private fun showFailureDialog(err: String) {
        mapErrorCode(err)?.let {
            showInfoDialog(getString(it), "SignupFailure")
        } ?: run {
            showInfoDialog(err, "SignupFailure")
        }
    }

    /**
     * Only the success dialog has this fragment as its listener, so its positive click ends the
     * sign-up flow through exitSignup.
     */
    override fun onDialogPositiveClick() = exitSignup()
}
