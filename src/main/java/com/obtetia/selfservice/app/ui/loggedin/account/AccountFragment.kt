/*
 * Shows the logged-in user's account screen: their short name, balance, default payment method,
 * the agency's name and phone, and a bottom menu that leads to booking, trips and other settings
 * screens. AccountViewModel is scoped to this fragment and provides feature flags, ride purposes
 * and the state of the remote user fetch. SharedViewModelForLoggedin is shared by the activity and
 * provides user and payment-method LiveData, agency details and one-shot values passed between
 * screens. Injection in onCreate has to happen before the view model is built in onCreateView, and
 * the binding has to exist before onViewCreated wires observers. onResume adds the payment
 * observer and the title-tap listener again, and onPause removes that listener and hides the
 * token.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.databinding.AccountFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogJustDismiss
import com.obtetia.selfservice.app.utils.CenteredToolbar
import com.obtetia.selfservice.app.utils.getCurrencyString
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.removeCountryCode
import com.obtetia.selfservice.app.utils.getScreenHeight
import com.obtetia.selfservice.app.utils.getScreenWidth
import timber.log.Timber
import javax.inject.Inject

class AccountFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built in initialiseViewModel from the injected factory and scoped to this fragment, so it is
     * recreated along with the fragment.
     */
    private lateinit var viewModel: AccountViewModel
    /**
     * Scoped to the host activity, so other logged-in screens see and change the same user,
     * payment and purpose data.
     */
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()
    protected var systemConfig: SystemConfig? = null
    private lateinit var binding: AccountFragmentBinding
    private var cachedBalance: Double? = null
    /**
     * Kept so onPause can detach the click listener that was set on the shared toolbar.
     */
    private var titleTextView: TextView? = null
    /**
     * Counts title taps toward revealing the token. It is reset in onResume, so all five taps have
     * to happen within one resumed period.
     */
    private var showTokenClicksCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelFactory is set before onCreateView reads it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Must run before setupUI, which reads the lateinit viewModel.
        initialiseViewModel()
        binding = DataBindingUtil.inflate(inflater, R.layout.account_fragment, container, false)
        // Lets LiveData bound in the layout stop updating when the view is destroyed, even if the
        // fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    protected fun initialiseViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AccountViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        refreshDataFromRemote()
    }

    private fun setupUI() {
        viewModel.isExternalPaymentEnabled.observe(viewLifecycleOwner) { isExternalPaymentEnabled ->
            binding.isExternalPaymentEnabled = isExternalPaymentEnabled
        }

        observeUser()
        setupBottomNavMenu()
        toggleTestModeBanner()
        showAgencyPhone()
        showAgencyName()
        setOnclickListeners()
    }

    private fun toggleTestModeBanner() {
        binding.isTestingMode = viewModel.isTestingMode
    }

    override fun onResume() {
        super.onResume()
        handleSmallScreenUI()
        // Marks the third item (index 2) as selected every time the screen resumes. Setting
        // isChecked does not fire the selection listener.
        binding.bottomNavMenu.menu.getItem(2).isChecked = true
        observePaymentMethods()
        setOnClickListenerForShowingFirebaseToken()
        // Each resume starts the five-tap count from zero.
        showTokenClicksCount = 0
    }

    private fun handleSmallScreenUI() {
        // Either dimension alone can make the screen small; for example, width 1080 with height
        // 720 counts as small because 720 ≤ 800.
        binding.isSmallScreen = getScreenWidth() <= 480 || getScreenHeight() <= 800
        if (binding.isSmallScreen == true) {
            // This button is nullable in the binding, so it is missing from some layout variant,
            // and it is wired only on small screens.
            binding.personalManageButton2?.setOnClickListener {
                Timber.d("Personal manage button clicked.")
                findNavController().navigate(AccountFragmentDirections.actionAccountToPersonal())
            }
        }
    }

    private fun setupBottomNavMenu() {
        // Every isBookingAllowed value removes the earlier ridePurposeList observer before adding
        // a new one, so only one inner observer exists and the menu is rebuilt from the latest
        // pair of values.
        viewModel.isBookingAllowed.observe(viewLifecycleOwner) { isBookingAllowed ->
            viewModel.ridePurposeList.removeObservers(viewLifecycleOwner)
            viewModel.ridePurposeList.observe(viewLifecycleOwner){ ridePurposeList ->
                val hasSinglePurpose = ridePurposeList.size == 1
                val singlePurpose = if (hasSinglePurpose) ridePurposeList[0] else null

                doSetupBottomNavMenu(isBookingAllowed, singlePurpose)
            }
        }
    }

    private fun doSetupBottomNavMenu(isBookingAllowed: Boolean, singlePurpose: RidePurpose?){
        // Read once when the listener is built, not at tap time, so a later change only takes
        // effect after the next rebuild.
        val shouldStartFromEmptyBooking = sharedViewModel.shouldStartFromEmptyBooking()
        val hasSinglePurpose = singlePurpose != null
        Timber.d("isBookingAllowed $isBookingAllowed shouldGoToEmptyBooking "+
                "$shouldStartFromEmptyBooking hasSinglePurpose $hasSinglePurpose")

        binding.bottomNavMenu.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
            val navController = findNavController()
            when (menuItem.itemId) {
                // The empty-booking case wins. For example, with booking not allowed and a single
                // purpose, the tap still goes to empty booking.
                R.id.ride_purpose_fragment -> when {
                    shouldStartFromEmptyBooking || !isBookingAllowed ->
                        navController.navigate(AccountFragmentDirections.actionAccountToEmptyBooking())
                    singlePurpose != null -> skipPurposeSelection(singlePurpose)
                    else -> navController.navigate(AccountFragmentDirections.actionAccountToPurpose())
                }
                R.id.trips_fragment -> navController.navigate(AccountFragmentDirections.actionAccountToTrips())
            }
            // Returning true marks the tapped item as selected even for ids that no branch
            // handles.
            true
        }
    }

    private fun skipPurposeSelection(singlePurpose: RidePurpose){
        // Stored before navigating so the itinerary screens can read the chosen purpose from the
        // shared model.
        sharedViewModel.saveNewTripPurpose(singlePurpose)
        viewModel.isMapsAllowed.observe(viewLifecycleOwner){ isMapsAllowed ->
            viewModel.isMapsAllowed.removeObservers(viewLifecycleOwner)
            val action = if(isMapsAllowed == true){
                AccountFragmentDirections.actionAccountToItinerary()
            }else{
                AccountFragmentDirections.actionAccountToItineraryNoMap()
            }
            findNavController().navigate(action)
        }
    }

    private fun observeUser() {
        // Only the first user in the list is shown, and an empty list leaves the displayed values
        // unchanged.
        sharedViewModel.getUserLiveData()?.observe(viewLifecycleOwner) { users ->
            if (users.isNotEmpty()) {
                val user = users[0]
                Timber.d("user balance ${user.balance}")
                binding.userShortName = viewModel.generateUserShortName(user)
                updateBalanceText(user.currencyName, user.balance)
                cachedBalance = user.balance
            }
        }
    }

    private fun observePaymentMethods(){
        // Read once before observing, because getDefaultCardID clears the shared one-shot id.
        val defaultCardID = getDefaultCardID()
        // onResume calls this every time, so the old observer is removed first to avoid stacking
        // duplicates.
        sharedViewModel.getPaymentMethodLiveData()?.removeObservers(viewLifecycleOwner)
        sharedViewModel.getPaymentMethodLiveData()?.observe(viewLifecycleOwner){ methods ->
            if(methods != null && methods.isNotEmpty()){
                // Falls back to the first method when no id matches or the id is null. For
                // example, with default 7 and methods [3, 7], method 7 is shown; with default 9,
                // method 3 is shown.
                val methodToShow = methods.filter { method -> method.idFromServer == defaultCardID }
                    .firstOrNull() ?: methods[0]
                binding.paymentAddCardText.text = methodToShow.name
            }
        }
    }

    private fun getDefaultCardID(): Int? {
        // A one-shot value: it is cleared after reading, so later resumes use the view model's
        // stored default instead.
        val latestCardIDAfterStripeSetup = sharedViewModel.newDefaultPaymentMethodID
        return if(latestCardIDAfterStripeSetup != null){
            sharedViewModel.newDefaultPaymentMethodID = null
            latestCardIDAfterStripeSetup
        }else{
            viewModel.getDefaultPaymentMethodID()
        }
    }

    private fun showAgencyName() {
        binding.agencyName.text = sharedViewModel.agencyLabel
    }

    private fun showAgencyPhone() {
        val agencyPhone = sharedViewModel.agencyPhoneNumber?.removeCountryCode()
        // The button is hidden when the number is null or empty after removing the country code,
        // but the click listener is still attached with that value.
        if (agencyPhone.isNullOrEmpty()) {
            binding.agencyPhoneButton.visibility = View.GONE
        } else {
            binding.agencyPhoneButton.text = agencyPhone
        }
        binding.agencyPhoneButton.setOnClickListener {
            Timber.d("Agency phone button clicked.")
            callAgency(agencyPhone)
        }
    }

    private fun setOnclickListeners() {
        val navController = findNavController()

        binding.personalManageButton.setOnClickListener {
            Timber.d("Personal manage button clicked.")
            navController.navigate(AccountFragmentDirections.actionAccountToPersonal())
        }

        binding.aboutAppButton.setOnClickListener {
            Timber.d("About app button clicked.")
            navController.navigate(AccountFragmentDirections.actionAccountToAboutApp())
        }

        // A listener is attached only when the flag is true; a false value leaves the button's
        // current listener in place.
        viewModel.isExternalPaymentEnabled.observe(viewLifecycleOwner) { isExternalPaymentEnabled ->
            if (isExternalPaymentEnabled) {
                binding.paymentManageButton.setOnClickListener {
                    Timber.d("Payment button clicked.")
                    navController.navigate(AccountFragmentDirections.actionAccountToPayment())
                }
            }
        }
    }

    private fun refreshDataFromRemote() {
        // When offline, there is no loading state and no fetch, and uiState is not observed, so
        // the screen relies on the shared user data alone.
        if (isNetworkAvailable()) {
            binding.isLoading = true
            viewModel.fetchUser()
            observeUiState()
        }
    }

    private fun observeUiState(){
        viewModel.getUiState().observe(viewLifecycleOwner){ uiModel ->
            if(uiModel == null) return@observe
            // Events are consumed once, so the same error is not shown again when LiveData
            // redelivers the last state.
            if(uiModel.showError != null && !uiModel.showError.consumed) {
                val err = uiModel.showError.consume()
                err?.let { onError(it) }
            }
            if(uiModel.fetchUserSuccess != null && !uiModel.fetchUserSuccess.consumed){
                val user = uiModel.fetchUserSuccess.consume()
                if(user != null){
                    // Only clears the loading flag; the displayed user values come from
                    // observeUser.
                    onFetchUserSuccess()
                }
            }
        }
    }

    private fun onFetchUserSuccess(){
        binding.isLoading = false
    }

    private fun onError(err: String) {
        binding.isLoading = false
        // Known error codes map to a string resource; anything else is shown as the raw text.
        val errorResId = err.mapErrorCode()
        val errorMsg = if(errorResId != null) getString(errorResId) else err
        showInfoDialog(errorMsg)
    }

    private fun updateBalanceText(currency: String?, currentBalance: Double?) {
        // Both currency and balance are required; if either is missing, the text is cleared.
        val hasCurrencyAndBalance = currentBalance != null && !currency.isNullOrEmpty()
        if(hasCurrencyAndBalance){
            val balance = getCurrencyString(currency!!, currentBalance!!)
            binding.clientBalance.text = getString(R.string.client_balance, balance)
        }else{
            binding.clientBalance.text = ""
        }
    }

    private fun showInfoDialog(msg: String) {
        val dialog = InfoDialogJustDismiss.newInstance(msg)
        dialogsManager.showDialog(dialog, "AccountPageDialog")
    }

    // Tapping the toolbar title five times reveals the Firebase token.
    private fun setOnClickListenerForShowingFirebaseToken(){
        // Casts the host to MainActivity. Every TextView child of the toolbar gets the tap
        // listener, and the last one found is stored in titleTextView.
        val toolbar = (activity as MainActivity).findViewById<CenteredToolbar>(R.id.centeredToolBar)
        if(toolbar != null) {
            val childCount = toolbar.childCount
            for (index in 0 until childCount) {
                val child = toolbar.getChildAt(index)
                if (child is TextView) {
                    titleTextView = child
                    child.setOnClickListener {
                        showTokenClicksCount++
                        if(showTokenClicksCount >= 5){
                            showFirebaseToken()
                        }
                    }
                }
            }
        }
    }

    private fun showFirebaseToken(){
        val token = viewModel.getFirebaseToken()
        // fbToken is nullable in the binding, so it is missing from some layout variant and the
        // calls are skipped there.
        binding.fbToken?.setText(token)
        binding.fbToken?.visibility = View.VISIBLE
    }

    override fun onPause() {
        binding.fbToken?.visibility = View.GONE
        // Detaches the listener so taps on the shared toolbar stop counting while this screen is
        // not in the foreground.
        titleTextView?.setOnClickListener(null)
        super.onPause()
    }

}
