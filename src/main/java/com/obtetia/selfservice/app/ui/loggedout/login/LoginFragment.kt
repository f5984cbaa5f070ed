/*
 * Runs the login screen. When the view is created, it either waits for typed credentials or
 * resumes a biometric or SSO session straight away, and it hands every login call to
 * LoginViewModel. The fragment then reacts to the one-shot events that uiState emits. After an
 * initialize-success event, it observes the view model's dbData, caches and saves the user and
 * system config, starts the sync worker and navigates on. Errors bring back the hidden form and
 * show a dismiss-only dialog.
 */
package com.obtetia.selfservice.app.ui.loggedout.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.databinding.LoginFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogJustDismiss
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.isWhiteLabeled
import com.obtetia.selfservice.app.utils.cameFromDeepLinkBooking
import com.obtetia.selfservice.app.utils.hideKeyboard
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class LoginFragment : BaseFragment() {

    private lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val sharedVMLoggedOut: SharedViewModelForLoggedout by activityViewModels()
    private val sharedVMLoggedIn: SharedViewModelForLoggedin by activityViewModels()
    private val args: LoginFragmentArgs by navArgs()

    /**
     * Holds the account name between the login call and handleLoginSuccess, which saves and logs
     * it. It is filled from the text field in tryToLogin, or from sharedPref on the biometric and
     * SSO paths, and stays empty until one of these runs.
     */
    private var loginName: String = ""

    private lateinit var binding: LoginFragmentBinding
    private var ssoResponse: SSOResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate so that viewModelFactory is set before
        // onCreateView builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment through the injected factory, unlike the two activity-scoped
        // shared view models that carry state across screens.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.login_fragment,
            container,
            false
        )
        binding.viewModel = viewModel
        // Uses the view's lifecycle so bound LiveData stops updating views once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        ssoResponse = sharedPref.getSSOResponse(SSOResponse::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // White-labelled production is true only when the build is white-labelled and testing mode
        // is off.
        binding.isWhiteLabeledProduction = isWhiteLabeled() && !viewModel.isTestingMode()
        setRemoveErrorWatcher(binding.loginNameTextField, binding.loginNameWrapper)
        setRemoveErrorWatcher(binding.passwordTextField, binding.passwordWrapper)
        observeSelectedAgency()
        observeUiState()
        setOnClickListeners()
        binding.loginNameTextField.setText(args.loginName ?: "")

        // Turns the loading indicator on when the previous login was flagged as SSO.
        viewModel.setIsLoading(sharedPref.isSSOLogin)
        // The biometric path does no credential check here. It hides the form and runs the success
        // handling directly with the stored name. This block and the SSO block below are
        // independent, so both can run.
        if (isBiometricLogin()){
            loginName = sharedPref.loginName.orEmpty()
            binding.loginLayout.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            handleLoginSuccess()
        }

        // A stored SSO token is sent to the view model at once, with the form hidden until an
        // error handler shows it again.
        if (!sharedPref.ssoToken.isNullOrEmpty()){
            binding.loginLayout.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            loginName = sharedPref.loginName.orEmpty()
            loginSSO(sharedPref.ssoToken.toString())
        }
    }
    private fun isBiometricLogin(): Boolean {
        // True only when the navigation argument equals "biometric"; the equality alone already
        // rules out null and empty.
        return args.loginName != null && args.loginName!!.isNotEmpty() && args.loginName == "biometric"
    }

    private fun setOnClickListeners() {
        binding.loginButton.setOnClickListener {
            Timber.d("Login button clicked.")
            tryToLogin()
        }

        binding.resetPasswordLink.setOnClickListener {
            goToResetPassword()
        }
        binding.agencySelector.selectedAgency.setOnClickListener {
            goToAgencyList()
            // Picking another agency clears the SSO flag, so the next onViewCreated won't start
            // with the loading indicator on.
            sharedPref.isSSOLogin = false
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Both fields are trimmed, and the view model is called only when neither is blank and a
     * network is available. For example, a username of "  " with password "pw" makes no call and
     * sets only the username error.
     */
    private fun tryToLogin() {
        val loginName = binding.loginNameTextField.text.toString().trim()
        val password = binding.passwordTextField.text.toString().trim()

        if (!loginName.isBlank() && !password.isBlank()) {
            // Stored before the network check, so it is updated even when no call is made.
            this.loginName = loginName

            if (isNetworkAvailable()) {
                // Throws if the fragment is no longer attached to an activity.
                hideKeyboard(activity!!)
                viewModel.login(loginName, password)
            }
        }
        if (loginName.isBlank()) binding.loginNameWrapper.error =
            getString(R.string.err_empty_username)
        if (password.isBlank()) binding.passwordWrapper.error =
            getString(R.string.err_empty_password)
    }

    private fun observeSelectedAgency() {
        sharedVMLoggedOut.selectedAgency.observe(viewLifecycleOwner, { agency ->
            if (agency != null) {
                binding.agencySelector.agencyName.text = agency.label
                binding.agencySelector.selectedAgency.contentDescription =
                    getString(R.string.cd_change_agency, agency.label)
            }
        })
    }

    private fun observeUiState() {
        // Each event is handled only while it is not consumed, so a re-emitted state, such as
        // after the view is recreated, doesn't repeat dialogs or navigation.
        viewModel.uiState.observe(viewLifecycleOwner, {
            if (it != null) {
                it.loginError?.let { error ->
                    if (!error.consumed) error.consume()?.let { err -> handleLoginError(err) }
                }
                it.loginSuccess?.let { loginSuccess ->
                    if (!loginSuccess.consumed) loginSuccess.consume()?.let { handleLoginSuccess() }
                }
                it.initializeSuccess?.let { initializeSuccess ->
                    if (!initializeSuccess.consumed) initializeSuccess.consume()?.let { noTrip ->
                        handleInitializeSuccess(noTrip)
                    }
                }
                it.initializeError?.let { initializeError ->
                    if (!initializeError.consumed && initializeError.consume() != null) handleInitializeError()
                }
            }
        })
    }

    private fun goToAgencyList() {
        // Passes the change-agency task constant as the navigation argument.
        val action = LoginFragmentDirections.actionChangeAgency(AppConstants.TASK_CHANGE_AGENCY_WHEN_LOGIN)
        view?.let { Navigation.findNavController(it).navigate(action) }
    }

    private fun goToResetPassword() {
        Timber.d("Reset-password textView clicked.")
        val action = LoginFragmentDirections.actionLoginToResetPassword()
        view?.let { Navigation.findNavController(it).navigate(action) }

    }

    private fun handleLoginSuccess() {
        viewModel.saveLoginName(loginName)
        Timber.d("$loginName login success!")
        sharedVMLoggedOut.clearAll()
        sharedPref.login = true
        viewModel.registerFirebaseToken()
        sharedPref.updateLastActivity()
        // Shows the form again only when the argument isn't "biometric" and SSO is not enabled;
        // the first three checks reduce to args.loginName != "biometric".
        if ((args.loginName == null || args.loginName!!.isEmpty() || args.loginName != "biometric") && !sharedPref.isSSOEnabled){
            binding.container.visibility = View.VISIBLE
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    private fun handleInitializeSuccess(noTrip: Boolean) {
        Timber.d("App initialization Success!")

        // Adds a new observer each time this runs, and acts only once both the User (first) and
        // the SystemConfig (second) are present.
        viewModel.dbData.observe(viewLifecycleOwner, {
            if (it.first != null && it.second != null) {

                // initialize caches
                initCachedData(it.first!!, it.second!!)
                sharedPref.saveUser(it.first!!)
                sharedPref.saveSystemConfig(it.second!!)

                // start syncing worker
                viewModel.startSyncDataWorker()

                viewModel.setIsLoading(false)

                // comeFromDeepLinkBooking is evaluated first and clears the deep link even when it
                // is true. For example, with no deep link, noTrip false and the argument
                // "biometric", the suggest-booking destination is chosen.
                findNavController().navigate(
                    if (comeFromDeepLinkBooking() || noTrip || isBiometricLogin())
                        LoginFragmentDirections.actionLoginSuccessSuggestBooking()
                    else
                        LoginFragmentDirections.actionLoginSuccess()
                )
            }
        })
    }

    /**
     * Reads and clears the stored deep link, so each deep link can yield true at most once.
     */
    private fun comeFromDeepLinkBooking(): Boolean {
        if (sharedVMLoggedOut.deepLink != null) {
            val deepLink = sharedVMLoggedOut.deepLink
            sharedVMLoggedOut.deepLink = null
            return deepLink.cameFromDeepLinkBooking()
        }
        return false
    }

    private fun initCachedData(user: User, systemConfig: SystemConfig) {
        // Launched without waiting, so saving and navigation in the caller can go ahead before the
        // update finishes; it is cancelled if the fragment's lifecycle ends.
        lifecycleScope.launch {
            sharedVMLoggedIn.updateConfigurations(user, systemConfig)
        }
    }

    private fun handleLoginError(err: String) {
        // Only the exact string "time_out" selects the timeout message; any other error gets the
        // check-password message.
        val errorMsg = if (err == "time_out")
            getString(R.string.err_network_call_time_out)
        else
            getString(R.string.err_login_failed_check_password)
        binding.loginLayout.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
        dialogsManager.showDialog(
            InfoDialogJustDismiss.newInstance(errorMsg),
            "LoginResult"
        )
    }

    private fun handleInitializeError() {
        // Logs out and clears the login flag before restoring the form, showing the dialog and
        // navigating to the failed destination.
        viewModel.logoutOnInitError()
        sharedPref.login = false
        binding.loginLayout.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
        val message = getString(R.string.app_init_failed)
        dialogsManager.showDialog(
            InfoDialogJustDismiss.newInstance(message),
            "InitResult"
        )
        findNavController().navigate(LoginFragmentDirections.actionLoginFailed())
    }

    private fun isUNCC(): Boolean {
        return AppConstants.AGENCY_NAME["pasadena"].toString() == "Example University"
    }
    /**
     * Only forwards the token; the fragment sees the outcome solely through the uiState events
     * handled in observeUiState.
     */
    fun loginSSO(accessToken: String){
        viewModel.loginSSO(accessToken)
    }
}
