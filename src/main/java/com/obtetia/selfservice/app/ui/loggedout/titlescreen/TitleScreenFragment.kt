/*
 * Runs the logged-out title screen, which sends the user to login or signup either by plain
 * credentials or by an interactive MSAL B2C sign-in. When the view is created it loads the cached
 * endpoint and login name. White-labeled builds then request the SSO config, and other builds show
 * the buttons at once. observeUiState consumes each one-shot result from TitleScreenViewModel and
 * turns it into button visibility, preferences and navigation. State passes between the handlers
 * through nextStep, ssoResponse, b2cApp and the task and agency-selected flag on the
 * activity-scoped SharedViewModelForLoggedout. ssoResponse must be set by an SSO config success
 * before registerB2CClient, loginSSO or tryToAuthSSO run.
 */
package com.obtetia.selfservice.app.ui.loggedout.titlescreen

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.databinding.TitleScreenFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.getAppVersionCode
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements BiometricAuthListener so BiometricUtils can report the prompt result back to this
 * fragment, which continues to the login screen only on success.
 */
class TitleScreenFragment : BaseFragment(), BiometricAuthListener {

    /**
     * Filled by presentationComponent.inject in onCreate and read in onCreateView to build the
     * fragment-scoped TitleScreenViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: TitleScreenViewModel
    /**
     * Activity-scoped, so the agency list, the selected agency, the task and the cached signup
     * data survive navigation between logged-out screens.
     */
    val sharedViewModel: SharedViewModelForLoggedout by activityViewModels()

    /**
     * Filled from viewModel.getCachedLoginData in onViewCreated; the login name is passed to the
     * login screen and is replaced by the account username after an SSO sign-in.
     */
    private var cachedAgencyEndpoint: String? = null
    private var cachedLoginName: String? = null

    lateinit var binding: TitleScreenFragmentBinding

    /**
     * Counts taps on the hidden test-mode area; toggleTestMode sets it back to 0, so each full run
     * of AppConstants.TEST_MODE_CLICKS_COUNT taps flips the mode once.
     */
    private var testModeClicksCount: Int = 0
    /**
     * Set once test mode has been toggled on this screen and never cleared here; while it is true,
     * login() skips the biometric prompt.
     */
    private var isToggleTestMode = false

    /**
     * Read once in onCreateView; it selects between the SSO-config path and the plain path in
     * onViewCreated, signup, loginProceed and handleSSOConfigSuccess.
     */
    private var isWhiteLabeled: Boolean = false
    /**
     * Records the task before an asynchronous agency fetch. handleGetAgenciesSuccess copies it
     * into sharedViewModel.task and uses it to pick the agency-list destination.
     */
    private var nextStep: Int = 0
    /**
     * Assigned only when an SSO config success event is consumed. signup() checks it first (a
     * failed SSO config request leaves it unset); loginSSO() and tryToAuthSSO() are reached only
     * after a success.
     */
    private lateinit var ssoResponse: SSOResponse

    /**
     * The bundled MSAL config is used only when isUNCC() is true outside testing mode; every other
     * case uses the file generated from ssoResponse.
     */
    private var configFileResourceId: Int = R.raw.auth_config_b2c

    /**
     * Stays null until MSAL's onCreated callback in registerB2CClient runs; tryToAuthSSO shows a
     * dialog instead of signing in while it is null.
     */
    var b2cApp: IMultipleAccountPublicClientApplication? = null

    /**
     * The launcher shows an info dialog only when the notification permission is denied; a grant
     * needs no action.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!isGranted)
                showInfoDialog("Notifications are not allowed.", "titleScreenMessage")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is already set when
        // onCreateView later reads it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This view model belongs to the fragment, unlike sharedViewModel, so its uiState events
        // are observed only by this screen.
        viewModel = ViewModelProvider(this, viewModelFactory)[TitleScreenViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.title_screen_fragment, container, false)
        binding.viewModel = viewModel

        // With a lifecycle owner set, the binding can follow LiveData from the view model and
        // stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // This is a snapshot of the mode; toggleTestMode writes the new value back to the binding
        // each time the mode flips.
        binding.isTestingMode = viewModel.isTestingMode()

        isWhiteLabeled = com.obtetia.selfservice.app.utils.isWhiteLabeled()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first component is the cached agency endpoint and the second is the last username
        // used to log in.
        val (endpoint, lastUsername) = viewModel.getCachedLoginData()
        cachedLoginName = lastUsername
        cachedAgencyEndpoint = endpoint

        binding.versionNumber.text = getAppVersionCode()

        // White-labeled builds keep the login and signup buttons as laid out until an SSO config
        // result arrives, because either handler may change them.
        viewModel.initWhiteLabeledApp()
        if (isWhiteLabeled) {
            checkSSOConfig()
        } else {
            binding.buttons?.visibility = View.VISIBLE
        }

        // Listeners are attached after the first config request is sent; the uiState observer then
        // handles whichever success or error event arrives.
        setOnClickListenerForTestMode()

        observeUiState()
        observeSelectedAgency()
    }

    /**
     * SSO signup is taken only when a config has loaded, SSO is enabled, a signup policy exists,
     * the app version string is not "4.3.14", and none of isUNCC, isLETS or isClintonTransit hold.
     * For example, a failed config request leaves ssoResponse unset, so signupProceed runs.
     * Non-white-labeled builds always take signupProceed; their SSO signup starts from
     * registerB2CClient after an agency is chosen.
     */
    fun signup() {
        Timber.d("SignUp button clicked. Going to fetch transit agencies.")
        nextStep = AppConstants.TASK_SIGN_UP
        if (isWhiteLabeled) {
            if (::ssoResponse.isInitialized && ssoResponse.ssoEnabled && !ssoResponse.signUpPolicy.isNullOrEmpty()
                && ssoResponse.androidAppVersion != "4.3.14" && !isUNCC() && !isLETS() && !isClintonTransit()) {
                tryToAuthSSO("signupsso")
            } else {
                signupProceed()
            }
        } else {
            signupProceed()
        }
    }

    /**
     * Reads ssoResponse directly, so it must follow an SSO config success; a missing sign-in
     * policy shows a dialog instead of opening the browser flow.
     */
    fun loginSSO(){
        if (!ssoResponse.signInPolicy.isNullOrEmpty()) {
            val policy = "loginsso"
            nextStep = AppConstants.TASK_LOG_IN
            tryToAuthSSO(policy)
        } else {
            showInfoDialog(
                "SSO config and policy should not be empty. Please contact the agency.",
                "titleScreenMessage"
            )
        }
    }

    /**
     * Builds an interactive token request for the policy name "signupsso" or "loginsso". The
     * authority defaults to B2CConfiguration.policies[1]. When the matching policy in ssoResponse
     * is non-empty, the authority becomes authorityURL + "/" + policy. For example, an authority A
     * and a sign-in policy P give "A/P". The progress bar shown here is hidden by the callback on
     * error or cancel.
     */
    fun tryToAuthSSO(policy: String) {
        if (b2cApp == null) {
            showInfoDialog(
                "SSO config and policy should not be empty. Please contact the agency.",
                "titleScreenMessage"
            )
            return
        }
        binding.progressBar.visibility = View.VISIBLE

        var authorityURL =
            B2CConfiguration.getAuthorityFromPolicyName(B2CConfiguration.policies!![1])
        // The default scopes apply only when the response has no scope of its own; a non-empty
        // scope replaces them with a one-element list.
        var scopes: List<String?> = B2CConfiguration.clintonTransitScopes
        if (!ssoResponse.scope.isNullOrEmpty()) {
            scopes = listOf(ssoResponse.scope)
        }
        if (policy == "signupsso" && !ssoResponse.signUpPolicy.isNullOrEmpty()) {
            authorityURL = ssoResponse.authorityURL + "/" + ssoResponse.signUpPolicy
        } else if (policy == "loginsso" && !ssoResponse.signInPolicy.isNullOrEmpty()) {
            authorityURL = ssoResponse.authorityURL + "/" + ssoResponse.signInPolicy
        }

        val parameters = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .fromAuthority(authorityURL)
            .withScopes(scopes)
            .withPrompt(Prompt.LOGIN)
            .withCallback(getAuthInteractiveCallback())
            .build()

        // The null check at the top of this method returned early, so the non-null assertion holds
        // at this point.
        b2cApp!!.acquireToken(parameters)
    }


    /**
     * The biometric prompt is offered only when a JWT and a Firebase token are stored, SSO is not
     * enabled in preferences, isUNCC() is false, and test mode has not been toggled on this
     * screen. If biometrics are not ready, a toast is shown and the normal login path runs
     * instead.
     */
    fun login() {
        Timber.d("Login button clicked. Going to fetch transit agencies.")

        // Marks this as a non-SSO login before any path is chosen; only the SSO callback stores an
        // SSO token.
        sharedPref.setSSOLogin(false)

        if (isAuthenticated() && !sharedPref.getIsSSOEnabled() && !isUNCC() && !isToggleTestMode){
            if(BiometricUtils.isBiometricReady(requireContext()))
                BiometricUtils.showBiometricPrompt(activity = requireActivity(), listener = this, cryptoObject = null)
            else {
                Toast.makeText(requireContext(), getString(R.string.biometric_availability), Toast.LENGTH_SHORT).show()
                nextStep = AppConstants.TASK_LOG_IN
                loginProceed()
            }
        } else {
            nextStep = AppConstants.TASK_LOG_IN
            loginProceed()
        }
    }

    /**
     * Each of the three agency checks compares the AGENCY_NAME entry under the key "pasadena" with
     * one fixed name. toString turns a missing entry into the text "null", which matches none of
     * them.
     */
    private fun isUNCC() : Boolean {
        val agencyName = AppConstants.AGENCY_NAME["pasadena"].toString()
        return agencyName == "UNC Charlotte"
    }
    private fun isLETS() : Boolean {
        val agencyName = AppConstants.AGENCY_NAME["pasadena"].toString()
        return agencyName == "Livingston Essential Transportation Service"
    }

    private fun isClintonTransit(): Boolean {
        val agencyName = AppConstants.AGENCY_NAME["pasadena"].toString()
        return agencyName == "Clinton Transit District"
    }

    /**
     * A biometric error leaves the user on the title screen with the buttons still available.
     */
    override fun onBiometricAuthenticateError(error: Int, errMsg: String) {
    }

    /**
     * On success the login screen opens with the argument "biometric" in place of a cached
     * username.
     */
    override fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult) {
        loginBiometricProceed()
    }

    /**
     * Both the JWT and the Firebase token must be non-empty for a stored session to count.
     */
    private fun isAuthenticated(): Boolean {
        return !sharedPref.jwt.isNullOrEmpty() && !sharedPref.firebaseToken.isNullOrEmpty()
    }
    /**
     * White-labeled builds outside testing mode skip the agency list and fetch registration fields
     * directly. Every other case fetches agencies and then goes to the signup agency list.
     */
    private fun signupProceed() {
        when {
            isWhiteLabeled -> {
                if (!viewModel.isTestingMode()) {
                    getRegistrationFields()
                } else {
                    fetchTransitAgencies()
                }
            }
            else -> fetchTransitAgencies()
        }
    }
    /**
     * White-labeled builds outside testing mode open the login screen directly with the cached
     * username. Otherwise the agency selection is cleared first, so the list screen starts without
     * a choice.
     */
    private fun loginProceed() {
        when {
            isWhiteLabeled -> {
                if (!viewModel.isTestingMode()) {
                    findNavController().navigate(TitleScreenFragmentDirections.actionTitleToLogin(cachedLoginName))
                } else {
                    sharedViewModel.updateAgencySelected(false)
                    fetchTransitAgencies()
                }
            }
            else -> {
                sharedViewModel.updateAgencySelected(false)
                fetchTransitAgencies()
            }
        }
    }
    private fun loginBiometricProceed() {
        findNavController().navigate(TitleScreenFragmentDirections.actionTitleToLogin("biometric"))
    }

    /**
     * Without a network nothing is requested here, so no uiState event arrives and the screen
     * stays put.
     */
    private fun fetchTransitAgencies() {
        if (isNetworkAvailable()) {
            viewModel.fetchTransitAgencies()
        }
    }

    /**
     * Leftover signup data is cleared before the request, so a new signup never starts with values
     * from an earlier attempt.
     */
    private fun getRegistrationFields() {
        Timber.d("Going to fetch agency's Registration Fields.")
        sharedViewModel.clearCachedSignupInfo()
        if (isNetworkAvailable()) {
            viewModel.getRegistrationFields()
        }
    }

    /**
     * Each field is a one-shot event. The consumed check with consume() makes sure a result is
     * handled once, even when the observer receives the same state again after the view is
     * recreated. Within one state, agency results are handled before registration fields, then SSO
     * errors, then SSO successes.
     */
    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe

            if (state.getAgenciesSuccess?.consumed == false) {
                state.getAgenciesSuccess.consume()?.let {
                    Timber.d("Got agencies with size ${it.size}")
                    handleGetAgenciesSuccess(it)
                }
            }

            if (state.errorGetAgencies?.consumed == false) {
                state.errorGetAgencies.consume()?.let {
                    showError(it, isFromGetAgencies = true)
                }
            }

            if (state.errorGetRegFields?.consumed == false) {
                state.errorGetRegFields.consume()?.let {
                    showError(it, isFromGetAgencies = false)
                }
            }

            if (state.getRegistrationFieldsSuccess?.consumed == false) {
                state.getRegistrationFieldsSuccess.consume()?.let {
                    handleGetRegistrationFieldsSuccess(it)
                }
            }

            // Without an SSO config, fall back to plain username/password login and signup.
            if (state.SSOConfigError?.consumed == false) {
                state.SSOConfigError.consume()?.let {
                    binding.buttons?.visibility = View.VISIBLE
                    sharedPref.setSSOEnabled(false)
                    binding.loginSSOButton?.visibility = View.GONE
                    binding.loginButton?.visibility = View.VISIBLE
                    binding.signupButton?.visibility = View.VISIBLE
                    // An agency chosen on another screen starts a new config request through
                    // observeSelectedAgency. Here the flow continues to the login screen for
                    // TASK_LOG_IN and to the signup agency list for any other task, and then the
                    // selection and nextStep are reset.
                    if (sharedViewModel.isAgencySelected()) {
                        when (sharedViewModel.task) {
                            AppConstants.TASK_LOG_IN -> findNavController().navigate(TitleScreenFragmentDirections.actionTitleToLogin(cachedLoginName))
                            else -> {
                                sharedViewModel.task = 0
                                findNavController().navigate(TitleScreenFragmentDirections.actionTitleToAgencyListSignup(AppConstants.TASK_SIGN_UP))
                            }
                        }
                        nextStep = 0
                        sharedViewModel.updateAgencySelected(false)
                    }
                }
            }

            if (state.SSOConfigSuccess?.consumed == false) {
                state.SSOConfigSuccess.consume()?.let {
                    // ssoResponse is stored before the handler runs, because registerB2CClient and
                    // the SSO sign-in methods read the field rather than the argument.
                    ssoResponse = it
                    handleSSOConfigSuccess(it)
                }
            }
        }
    }

    /**
     * Stores the config in preferences, shows or hides the agency phone button, then branches on
     * build type and mode. Non-white-labeled builds register the MSAL client when SSO is enabled,
     * or else continue the pending task. White-labeled testing mode continues the pending task
     * once an agency is selected. White-labeled normal mode adjusts the buttons for SSO or for the
     * version string "4.3.14".
     */
    private fun handleSSOConfigSuccess(ssoConfigResponse: SSOResponse?) {
        if (ssoConfigResponse != null) {
            binding.buttons?.visibility = View.VISIBLE
            binding.loginButton?.visibility = View.VISIBLE
            binding.signupButton?.visibility = View.VISIBLE

            sharedPref.setSSOEnabled(ssoConfigResponse.ssoEnabled)
            sharedPref.setAppVersion(ssoConfigResponse.androidAppVersion)
            sharedPref.setSSOResponse(ssoConfigResponse)
            //Agency Phone Number specific code
            val phoneNumber : String? = ssoConfigResponse.agencyPhoneNumber
            if (!phoneNumber.isNullOrEmpty()) {
                binding.ButtonAgencyPhone?.visibility = View.VISIBLE
                binding.agencyPhoneNumber?.text = phoneNumber
                sharedPref.setAgencyPhoneNumber(phoneNumber)
                // The listener captures this response's phone number, so a later config replaces
                // both the label and the number that is dialled.
                binding.ButtonAgencyPhone?.setOnClickListener {
                    Timber.d("Agency phone button clicked.")
                    callAgency(phoneNumber)
                }
            } else {
                binding.ButtonAgencyPhone?.visibility = View.GONE
            }
            // The sign-in policy is saved only when SSO is on and the policy is non-empty;
            // otherwise any earlier stored value is left unchanged.
            if (!ssoConfigResponse.signInPolicy.isNullOrEmpty() && ssoConfigResponse.ssoEnabled) {
                sharedPref.setSignInPolicy(ssoConfigResponse.signInPolicy)
            }
            if (isWhiteLabeled) {
                // The SSO button shows only when SSO is enabled and either isUNCC() holds or
                // testing mode is on for an agency that is neither LETS nor Clinton Transit. The
                // plain login button then takes the opposite visibility.
                binding.loginSSOButton?.visibility = if (ssoConfigResponse.ssoEnabled && (isUNCC() || (viewModel.isTestingMode() && !isLETS() && !isClintonTransit()))) View.VISIBLE else View.GONE
                binding.loginButton?.visibility = if (binding.loginSSOButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (!ssoConfigResponse.loginButtonName.isNullOrEmpty()) {
                    binding.loginSSOButton.text = ssoConfigResponse.loginButtonName
                }
            }
            if (!isWhiteLabeled) {
                if (ssoConfigResponse.ssoEnabled) {
                    // The MSAL client's onCreated callback starts the login or signup itself,
                    // based on sharedViewModel.task.
                    registerB2CClient()
                } else {
                    if (sharedViewModel.isAgencySelected()) {
                        when (sharedViewModel.task) {
                            AppConstants.TASK_LOG_IN -> findNavController().navigate(TitleScreenFragmentDirections.actionTitleToLogin(cachedLoginName))
                            else -> {
                                sharedViewModel.task = 0
                                findNavController().navigate(TitleScreenFragmentDirections.actionTitleToAgencyListSignup(AppConstants.TASK_SIGN_UP))
                            }
                        }
                        nextStep = 0
                        sharedViewModel.updateAgencySelected(false)
                    }
                }
            } else {
                if (viewModel.isTestingMode()) {
                    if (sharedViewModel.isAgencySelected()) {
                        // The client is registered only when the config has enough data to build
                        // an authority; navigation below happens either way.
                        if (ssoConfigResponse.ssoEnabled && !ssoConfigResponse.authorityURL.isNullOrEmpty() && !ssoConfigResponse.signInPolicy.isNullOrEmpty()) {
                            registerB2CClient()
                        }

                        when (sharedViewModel.task) {
                            AppConstants.TASK_LOG_IN -> findNavController().navigate(TitleScreenFragmentDirections.actionTitleToLogin(cachedLoginName))
                            else -> {
                                sharedViewModel.task = 0
                                findNavController().navigate(TitleScreenFragmentDirections.actionTitleToAgencyListSignup(AppConstants.TASK_SIGN_UP))
                            }
                        }
                        nextStep = 0
                        sharedViewModel.updateAgencySelected(false)
                    }
                } else {
                    // This branch runs only outside testing mode, so the condition here reduces to
                    // ssoEnabled and isUNCC().
                    if (ssoConfigResponse.ssoEnabled && (isUNCC() || (viewModel.isTestingMode() && !isLETS() && !isClintonTransit()))) {
                        if (ssoConfigResponse.androidAppVersion != "4.3.14") {
                            // In SSO mode the plain login button is hidden. The signup button is
                            // hidden too when there is no signup policy.
                            binding.loginButton?.visibility = View.GONE
                            if (ssoConfigResponse.signUpPolicy.isNullOrEmpty()) {
                                binding.signupButton?.visibility = View.GONE
                            }
                            if (!ssoConfigResponse.authorityURL.isNullOrEmpty() && !ssoConfigResponse.signInPolicy.isNullOrEmpty()) {
                                registerB2CClient()
                            }
                        } else {
                            if (!viewModel.isTestingMode()) {
                                sharedPref.setAgencyEndpoint("demo-evolution-mobile")
                                binding.versionNumber.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.colorDemoEvolution
                                    )
                                )
                            }
                            binding.loginSSOButton?.visibility = View.GONE
                            binding.loginButton?.visibility = View.VISIBLE
                            binding.signupButton?.visibility = View.VISIBLE
                        }
                        // Returning here skips the version check below, which has already been
                        // handled inside this branch.
                        return
                    }

                    // For the version string "4.3.14", the stored endpoint is set to
                    // "demo-evolution-mobile" and the version label gets the colorDemoEvolution
                    // color.
                    if (ssoConfigResponse.androidAppVersion == "4.3.14") {
                        if (!viewModel.isTestingMode()) {
                            sharedPref.setAgencyEndpoint("demo-evolution-mobile")
                            binding.versionNumber.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorDemoEvolution
                                )
                            )
                            binding.loginButton?.visibility = View.VISIBLE
                            binding.signupButton?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun showError(err: String, isFromGetAgencies: Boolean) {
        // A mapped error code takes priority; otherwise the fallback message depends on which
        // request failed.
        val errorMessage = err.mapErrorCode() ?: if (isFromGetAgencies) R.string.agencies_retrieval_failed
        else R.string.registration_feilds_retrieval_failed
        showInfoDialog(errorMessage, "titleScreenMessage")
    }

    /**
     * Publishes the agencies and the task to the shared view model before navigating. TASK_SIGN_UP
     * goes to the signup list, and every other value of nextStep goes to the login list.
     */
    private fun handleGetAgenciesSuccess(transitAgencies: List<RemoteAgency>) {
        sharedViewModel.setTransitAgenciesShared(transitAgencies)
        sharedViewModel.task = nextStep
        if (nextStep == AppConstants.TASK_SIGN_UP) {
            findNavController().navigate(TitleScreenFragmentDirections.actionTitleToAgencyListSignup(nextStep))
        } else {
            findNavController().navigate(TitleScreenFragmentDirections.actionTitleToAgencyListLogin(nextStep))
        }
    }

    private fun handleGetRegistrationFieldsSuccess(response: RequiredRegistrationFields) {
        // The first component of the response is the list of required fields; an empty list means
        // the agency offers no registration path.
        val (requiredRegistrationFields) = response
        val hasFields = requiredRegistrationFields.isNotEmpty()
        // The fields and the per-step progress are saved before navigation, so the first signup
        // screen can read them at once.
        sharedViewModel.saveRequiredRegistrationFields(response)
        sharedViewModel.calculateProgressForEachStep()

        val nextDestination = if (hasFields) {
            Timber.d("Next destination: Signup enter username screen.")
            TitleScreenFragmentDirections.actionTitleToSignupName(AppConstants.TASK_SIGN_UP)
        } else {
            Timber.d("Next destination: Cannot signup screen.")
            TitleScreenFragmentDirections.actionTitleToCannotSignup()
        }

        findNavController().navigate(nextDestination)
    }

    /**
     * Returns false for a blank cached endpoint or one that matches no agency. Otherwise it saves
     * the first agency with that endpoint as the selection and returns true.
     */
    private fun ifHasCachedAgencyAndValid(agencies: List<RemoteAgency>): Boolean {
        if (cachedAgencyEndpoint.isNullOrBlank()) return false

        agencies.firstOrNull { it.endpoint == cachedAgencyEndpoint }
            ?: return false

        sharedViewModel.saveSelectedAgency(agencies.first { it.endpoint == cachedAgencyEndpoint })
        return true
    }

    private fun setOnClickListenerForTestMode() {
        binding.testModeClickArea.setOnClickListener {
            // The count keeps rising until the threshold is reached; toggleTestMode then resets
            // it, so the next toggle needs the full count again.
            testModeClicksCount++
            if (testModeClicksCount >= AppConstants.TEST_MODE_CLICKS_COUNT) {
                toggleTestMode()
                isToggleTestMode = true
            }
        }
    }

    /**
     * Turning test mode off switches the API mode to NORMAL and re-initializes the white-labeled
     * app, unless the stored version string is "4.3.14", in which case the demo endpoint and color
     * are applied instead. Turning it on switches to TESTING and clears the cached username and
     * agency. Both directions then hide the phone button, clear the agency selection and request
     * the SSO config again, so the buttons are recomputed for the new mode.
     */
    private fun toggleTestMode() {
        binding.versionNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextPrimary))
        if (viewModel.isTestingMode()) {
            viewModel.setAppMode(ApiByAppMode.Mode.NORMAL)
            showInfoDialog(getString(R.string.test_mode_disabled), "toggleTestModeDialog")
            if (sharedPref.getAppVersion() != "4.3.14") {
                viewModel.initWhiteLabeledApp()
            } else {
                sharedPref.setAgencyEndpoint("demo-evolution-mobile")
                binding.versionNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDemoEvolution))
            }
            binding.isTestingMode = false
        } else {
            viewModel.setAppMode(ApiByAppMode.Mode.TESTING)
            showInfoDialog(getString(R.string.test_mode_enabled), "toggleTestModeDialog")
            viewModel.clearCachedUsernameAndAgency()
            binding.isTestingMode = true
        }
        binding.ButtonAgencyPhone?.visibility = View.GONE
        sharedViewModel.updateAgencySelected(false)
        checkSSOConfig()
        testModeClicksCount = 0
    }

    private fun checkSSOConfig(){
        // The stored SSO token is cleared before each config request, so a token from an earlier
        // SSO sign-in does not stay in place while the config may change.
        sharedPref.setSSOToken("")
        viewModel.checkSSOConfig()
    }

    /**
     * On success with a non-empty access token, the token and the account username are stored and
     * the login screen opens with that username. On error or cancel, the progress bar is hidden.
     * Errors whose message contains "AADB2C90118" return without the failure dialog.
     */
    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Log.d("TAG", "Successfully authenticated")
                if (!authenticationResult.accessToken.isNullOrEmpty()) {
                    val account = authenticationResult.account
                    cachedLoginName = account?.username.toString()

                    sharedPref.setSSOToken(authenticationResult.accessToken)
                    sharedPref.loginName = cachedLoginName

                    findNavController().navigate(TitleScreenFragmentDirections.actionTitleToLogin(cachedLoginName))
                }
            }

            override fun onError(exception: MsalException) {
                binding.progressBar.visibility = View.GONE
                if (exception.message!!.contains("AADB2C90118")) {
                    return
                }
                Log.d("TAG", "Authentication failed: $exception")
                showInfoDialog("Sign in could not be completed. Please try again.", "titleScreenMessage")

                if (exception is MsalClientException) {
                    /* Exception inside MSAL, more info inside the exception*/
                } else if (exception is MsalServiceException) {
                    /* Exception when communicating with the service, for example, due to bad network connection, service is down, etc.*/
                }
            }

            override fun onCancel() {
                binding.progressBar.visibility = View.GONE
                /* User cancelled the authentication */
                Log.d("TAG", "User cancelled login.")
            }
        }
    }

    /**
     * Runs on the IO dispatcher. It first writes a config file built from ssoResponse, so it needs
     * a loaded config. MSAL then creates a multiple-account client either from the bundled
     * resource (isUNCC outside testing mode) or from that file. onCreated stores the client, and
     * in non-white-labeled builds it starts loginSSO for TASK_LOG_IN or SSO signup for any other
     * task at once. White-labeled builds wait for a button tap instead.
     */
    private fun registerB2CClient() {
        GlobalScope.launch(Dispatchers.IO) {
            // Config file built from the SSO response.
            val filePath = B2CConfiguration.createAuthConfigB2C(ssoResponse, requireContext())
            // isUNCC() agencies use the bundled config file outside testing mode.
            if (isUNCC() && !viewModel.isTestingMode()) {
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    requireContext(),
                    configFileResourceId,
                    object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                        override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                            b2cApp = application
                            // `b2cApp` is now initialized and ready to use
                            if (!com.obtetia.selfservice.app.utils.isWhiteLabeled()) {
                                if (sharedViewModel.task == AppConstants.TASK_LOG_IN) {
                                    loginSSO()
                                } else {
                                    tryToAuthSSO("signupsso")
                                }
                            }
                        }

                        override fun onError(exception: MsalException) {
                            /* Fail to initialize PublicClientApplication */
                            binding.progressBar.visibility = View.GONE
                        }
                    })
            } else {
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    requireContext(),
                    filePath,
                    object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                        override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                            b2cApp = application
                            if (!com.obtetia.selfservice.app.utils.isWhiteLabeled()) {
                                if(sharedViewModel.task == AppConstants.TASK_LOG_IN) {
                                    loginSSO()
                                } else {
                                    tryToAuthSSO("signupsso")
                                }
                            }
                        }

                        override fun onError(exception: MsalException) {
                            /* Fail to initialize PublicClientApplication */
                            binding.progressBar.visibility = View.GONE
                        }
                    })
            }
        }
    }

    /**
     * When an agency is selected on another screen and the shared flag is set, the SSO config is
     * requested again. The config handlers then use sharedViewModel.task to decide where to
     * navigate.
     */
    private fun observeSelectedAgency() {
        sharedViewModel.selectedAgency.observe(viewLifecycleOwner) { agency: RemoteAgency? ->
            if (agency != null && sharedViewModel.isAgencySelected()) {
                checkSSOConfig()
            }
        }
    }
}
