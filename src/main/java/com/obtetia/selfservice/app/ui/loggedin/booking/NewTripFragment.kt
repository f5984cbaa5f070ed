/*
 * Shows a trip request that other screens have built and cached in the shared view model, and
 * books it. In onResume, the fragment waits for the balance and external-payment flags and then
 * the user list before it observes the cached trip, and every emission of that trip is rendered
 * into the binding. Booking turns the cached trip into a request, hands it to NewTripViewModel,
 * and then watches uiState for one-shot results. A successful booking is stored in bookedTrip and
 * drives a chain of dialogs: proposed time, return trip or success. That chain ends in finish,
 * which navigates with the booked trip ids. The newTrip, bookedTrip and swap flags are shared
 * across these callbacks, so their order matters.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.databinding.NewTripFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.common.BookingSuccessDialog
import com.obtetia.selfservice.app.ui.common.ProposedTripTimeDialog
import com.obtetia.selfservice.app.ui.common.ReturnTripDialog
import com.obtetia.selfservice.app.utils.addOnClickRippleEffect
import com.obtetia.selfservice.app.utils.checkIsNetworkAvailable
import com.obtetia.selfservice.app.utils.collectAdditionalPassengers
import com.obtetia.selfservice.app.utils.getCurrencyString
import com.obtetia.selfservice.app.utils.getMessageForBookingSuccessDialog
import com.obtetia.selfservice.app.utils.getMessageForProposedTripTimeDialog
import com.obtetia.selfservice.app.utils.getMessageForReturnTripDialog
import com.obtetia.selfservice.app.utils.isVisibleAboveButton
import com.obtetia.selfservice.app.utils.mapErrorCode
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the listener interfaces of the three dialogs so their button clicks come back here,
 * and resetDialogsListener re-attaches them on each resume.
 */
class NewTripFragment : BookingBaseFragment(), ProposedTripTimeDialog.Listener, BookingSuccessDialog.Listener, ReturnTripDialog.Listener {

    /**
     * Injected in onCreate, and initViewModel uses it in onCreateView, so injection has to happen
     * first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: NewTripFragmentBinding

    /**
     * Holds the last non-null emission of the cached trip. It stays null until the cache has been
     * observed, and while it is null bookTrip sends nothing.
     */
    private var newTrip: CachedNewTrip? = null

    /**
     * Set only from a user whose mobility aid has both a code and a label; otherwise it keeps its
     * earlier value.
     */
    private var userDefaultMobilityAid: MobilityAid? = null
    /**
     * With more than one purpose the purpose row becomes a drill-in button; with zero or one it is
     * not clickable.
     */
    private var ridePurposeList: List<RidePurpose> = emptyList()
    private var proposedTripTimeDialog: ProposedTripTimeDialog? = null
    private var bookingSuccessDialog: BookingSuccessDialog? = null
    private var returnTripDialog: ReturnTripDialog? = null

    /**
     * Tracks whether the address views are currently shown swapped. It is flipped on every swap
     * and passed to the animation, so the next swap knows which direction to move.
     */
    private var isSwapped = false
    private var extendedWindowMessageVersion: String? = null
    /**
     * Once a swap has animated, populateUI stops rewriting the address views, so the cache
     * emission caused by the swap does not undo the animated layout. onResume clears it.
     */
    private var isAfterAnimation: Boolean = false
    /**
     * Stays null until systemConfig emits; bookTrip treats null the same as false and strips
     * coordinates.
     */
    private var externalGeocodingAllowed: Boolean? = null

    /**
     * Set by a successful booking or by a proposed-time response. It is cleared when the user
     * rejects the proposed time, and finish dereferences it with !!.
     */
    private var bookedTrip: RemoteBookedTrip? = null

    private lateinit var viewModel: NewTripViewModel

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that viewModelFactory is ready before any later
        // lifecycle step can reach it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model must exist before the view is built, because onViewCreated and onResume
        // observe it right away.
        initViewModel()

        binding = DataBindingUtil.inflate(inflater, R.layout.new_trip_fragment, container, false)
        // Lets LiveData bound inside the layout follow the view lifecycle rather than the fragment
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)

        navController = findNavController()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle()

        // Caches the two config values that bookTrip reads later; until the first emission they
        // remain null.
        viewModel.systemConfig.observe(viewLifecycleOwner) { systemConfig ->
            extendedWindowMessageVersion = systemConfig.extendedWindowMessageVersion
            externalGeocodingAllowed = systemConfig.externalGeocodingAllowed
        }
        binding.isLoading = false

        setupPurposeButton()

        setListeners()
    }

    /**
     * Book-again wins over return trip when both apply; for example, a cached trip with
     * previousTripId set and isBookAgainTrip true gets the book-again label. With neither flag
     * set, the activity title is left unchanged.
     */
    private fun setCustomTitle() {
        val cachedNewTrip = sharedViewModel.cachedNewTrip.value
        val isReturnTrip = cachedNewTrip?.previousTripId != null
        val isBookAgain = cachedNewTrip?.isBookAgainTrip == true
        val customTitle = when {
            isBookAgain -> getString(R.string.screen_label_book_again)
            isReturnTrip -> getString(R.string.screen_label_return_trip)
            else -> null
        }

        customTitle?.let {
            (activity as MainActivity).setCustomTitle(it)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewTripViewModel::class.java)
    }

    /**
     * Returning from an edit screen re-renders the addresses from the cache in their normal order,
     * so both swap flags are reset before the observers are rebuilt.
     */
    override fun onResume() {
        super.onResume()
        isAfterAnimation = false
        isSwapped = false

        initDataAndRenderUI()
        resetDialogsListener()
    }

    /**
     * The click listener and ripple are attached only when a list with more than one purpose
     * arrives.
     */
    private fun setupPurposeButton() {
        viewModel.ridePurposeList.observe(viewLifecycleOwner) {
            ridePurposeList = it
            binding.isDrillInButtonPurpose = ridePurposeList.size > 1

            if (ridePurposeList.size > 1) {
                binding.priceSection.purposeEditButton.setOnClickListener { onClickPurposeEditButton() }
                binding.priceSection.purposeEditButton.addOnClickRippleEffect()
            }
        }
    }

    private fun setListeners() {
        binding.swapButton.setOnClickListener {
            onClickSwapButton()
        }

        binding.bookButton.setOnClickListener {
            // Booking is attempted only when the network is available; otherwise an info dialog is
            // shown and nothing is sent.
            if (requireActivity().checkIsNetworkAvailable()) {
                bookTrip()
            } else {
                showInfoDialog(R.string.data_unavailable, "NewTripFragmentDialog")
            }
        }

        binding.itineraryEditButton.setOnClickListener {
            onClickItineraryEditButton()
        }

        binding.specificsEditButton.setOnClickListener {
            onClickSpecificsEditButton()
        }

        binding.aboutBookButton.setOnClickListener {
            onClickAboutBookingButton()
        }

        binding.priceSection.addPassengersButton.setOnClickListener {
            onClickAddPassengersButton()
        }

        binding.priceSection.addPassengersButton.addOnClickRippleEffect()

        addOnScrollChangedListener()
    }

    /**
     * The book button's screen Y is measured once, when the listener is installed. On each scroll
     * the inline total is checked against that fixed Y, and the floating total is shown only while
     * the inline total is not visible above the button.
     */
    private fun addOnScrollChangedListener() {
        val location = intArrayOf(0, 0)
        binding.bookButton.getLocationOnScreen(location)
        val bookButtonY = location[1]

        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (isVisibleAboveButton(binding.priceSection.totalCost, bookButtonY)) {
                binding.totalPriceFloating.visibility = View.GONE
            } else {
                binding.totalPriceFloating.visibility = View.VISIBLE
            }
        }
    }

    private fun initDataAndRenderUI() {
        // The cache is only observed once both the balance and the external payment flags have
        // emitted. Each pass replaces the observers of the one before.
        viewModel.isBalanceAllowed.removeObservers(viewLifecycleOwner)
        // Each new isBalanceAllowed value swaps out the inner observer, so every emission of
        // either flag leads to one observeGlobalCache call with the latest pair.
        viewModel.isBalanceAllowed.observe(viewLifecycleOwner) { isBalanceAllowed ->
            viewModel.isExternalPaymentEnabled.removeObservers(viewLifecycleOwner)
            viewModel.isExternalPaymentEnabled.observe(viewLifecycleOwner) { isExternalPaymentEnabled ->
                observeGlobalCache(isBalanceAllowed, isExternalPaymentEnabled)
            }
        }
    }

    /**
     * Only the first user in the list is used. With an empty list, the cached trip is not observed
     * at all and the screen stays unpopulated.
     */
    private fun observeGlobalCache(isBalanceAllowed: Boolean, isPaymentAllowed: Boolean) {
        sharedViewModel.getUserLiveData()?.removeObservers(viewLifecycleOwner)
        sharedViewModel.getUserLiveData()?.observe(viewLifecycleOwner) { users ->
            if (users.isNotEmpty()) {
                val user = users[0]
                if (user.mobilityAid?.code != null && user.mobilityAid?.label != null) {
                    userDefaultMobilityAid = user.mobilityAid
                }
                // Removing the observers first keeps repeated calls from stacking several cache
                // observers, each of which would render the trip again.
                sharedViewModel.cachedNewTrip.removeObservers(viewLifecycleOwner)
                sharedViewModel.cachedNewTrip.observe(viewLifecycleOwner) { cachedNewTrip ->
                    if (cachedNewTrip == null) return@observe
                    newTrip = cachedNewTrip

                    populateUI(cachedNewTrip, isBalanceAllowed, isPaymentAllowed)
                }
            }
        }
    }

    private fun populateUI(cachedNewTrip: CachedNewTrip, isBalanceAllowed: Boolean, isPaymentAllowed: Boolean) {
        // After a swap animation the address views already show the swapped layout, so only the
        // other sections are refreshed.
        if (!isAfterAnimation) {
            viewModel.populateAddresses(cachedNewTrip, binding, requireContext())
        }
        // If either note exists, both note fields are filled in, and the missing one shows the
        // "none" text.
        if (cachedNewTrip.pickupNote != null || cachedNewTrip.dropoffNote != null) {
            val pickupNote = cachedNewTrip.pickupNote ?: getString(R.string.none)
            val dropoffNote = cachedNewTrip.dropoffNote ?: getString(R.string.none)
            binding.pickupNotesText = pickupNote
            binding.dropoffNotesText = dropoffNote
        }
        binding.purpose = cachedNewTrip.funding?.purpose?.value ?: ""
        // A cost is formatted only when both the amount and the currency are present; otherwise
        // the field is set to null.
        binding.purposeCost = cachedNewTrip.purposeCost?.let { cost -> cachedNewTrip.currency?.let { getCurrencyString(it, cost) } }
        binding.totalCost = cachedNewTrip.totalCost?.let { cost -> cachedNewTrip.currency?.let { getCurrencyString(it, cost) } }

        binding.mobilityAidText = viewModel.getMobilityAid(cachedNewTrip, userDefaultMobilityAid, sharedViewModel, requireContext())

        populatePassengers(cachedNewTrip)

        populatePayment(cachedNewTrip, isBalanceAllowed, isPaymentAllowed)
    }

    /**
     * The edit button is hidden only when both balance and payment are off. With payment on, an
     * existing choice is shown, or a default card is picked. With payment off and balance on, the
     * card row is hidden and the balance is shown. With both off, nothing else is set.
     */
    private fun populatePayment(trip: CachedNewTrip, isBalanceAllowed: Boolean, isPaymentAllowed: Boolean) {
        binding.hidePaymentEditButton = !isBalanceAllowed && !isPaymentAllowed

        if (isPaymentAllowed) {
            // Any of these three fields counts as a choice the user has already made, so the
            // automatic default-card pick is skipped.
            if (trip.paymentMethodId != null || trip.paymentMethodName != null || (trip.isNoCardPay == true)) {
                binding.creditCard = trip.paymentMethodName
            } else {
                autoSelectDefaultCard(trip)
            }

            binding.showCard = true

            binding.paymentEditButton.setOnClickListener { onClickPaymentButton() }
            binding.paymentEditButton.addOnClickRippleEffect()

            // This runs after the branch above, so for a no-card trip the label is overwritten
            // with the "card not selected" text and the icon turns gray.
            trip.isNoCardPay?.let {
                if (it) {
                    binding.creditCard = getString(R.string.card_not_selected)
                    binding.paymentMethod.icon.setBackgroundResource(R.drawable.ic_circle_gray)
                    if (isBalanceAllowed) showBalance()
                }
            }
        } else if (!isPaymentAllowed && isBalanceAllowed) {
            binding.showCard = false
            showBalance()
        }
    }

    /**
     * A null list is ignored. An empty list shows the saved name, or the "add a card" prompt if
     * there is none. Otherwise the card whose server id matches the default id is chosen, falling
     * back to the first card, and it is written back to the shared trip with no-card pay cleared.
     */
    private fun autoSelectDefaultCard(trip: CachedNewTrip) {
        sharedViewModel.getPaymentMethodLiveData()?.removeObservers(viewLifecycleOwner)
        sharedViewModel.getPaymentMethodLiveData()?.observe(viewLifecycleOwner) { paymentMethods ->
            paymentMethods ?: return@observe
            if (paymentMethods.isEmpty()) {
                binding.creditCard = trip.paymentMethodName ?: getString(R.string.add_a_card)
                return@observe
            }

            val defaultPaymentMethodID = viewModel.getDefaultPaymentMethodID()

            val selectedMethod = paymentMethods.firstOrNull { it.idFromServer == defaultPaymentMethodID }
                    ?: paymentMethods[0]

            selectedMethod?.let {
                sharedViewModel.saveNewTripPaymentMethod(it)
                sharedViewModel.saveNewTripNoCardPay(false)
                binding.creditCard = it.name
            }
        }
    }

    private fun showBalance() {
        binding.showBalance = true
        // Removes the payment label's compound drawables while the balance is displayed.
        binding.paymentLabel.setCompoundDrawables(null, null, null, null)

        // The value is destructured into a currency code and an amount, and the text updates only
        // when both are non-null.
        viewModel.userBalance.observe(viewLifecycleOwner) { (currencyCode, amount) ->
            if (currencyCode != null && amount != null) {
                binding.balanceText = getCurrencyString(currencyCode, amount)
            }
        }
    }

    /**
     * Whether passengers are allowed comes from the system config. When they are, the passenger
     * text falls back to "none", and the cost is shown only if both the cost and the currency
     * exist.
     */
    private fun populatePassengers(trip: CachedNewTrip) {
        viewModel.systemConfig.observe(viewLifecycleOwner) { systemConfig ->
            binding.isAdditionalPassengersAllowed = viewModel.isPassengersAllowed(systemConfig)
            if (binding.isAdditionalPassengersAllowed) {
                val additionalPassengers = collectAdditionalPassengers(trip, requireContext())
                binding.additionalPassengers = additionalPassengers ?: getString(R.string.none)
                binding.additionalPassengersCost = trip.additionalPassengersCost?.let {
                    trip.currency?.let { currencyCode -> getCurrencyString(currencyCode, it) }
                }
            }
        }
    }

    /**
     * Every result arrives as a one-shot event. The consumed check and consume() keep a
     * re-delivered state from repeating a dialog or an error. Within one state the order is
     * booking success, cancel success, extended window, then error.
     */
    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiModel ->
            uiModel ?: return@observe

            uiModel.bookTripSuccess?.let {
                if (!it.consumed) {
                    it.consume()?.let { bookTripResponse ->
                        onTripBookingSuccess(bookTripResponse)
                    }
                }
            }
            uiModel.cancelTripSuccess?.let {
                if (!it.consumed) {
                    it.consume()?.let {
                        onCancelTripSuccess()
                    }
                }
            }
            uiModel.informExtendedWindow?.let {
                if (!it.consumed) {
                    it.consume()?.let { response ->
                        showProposedTripTimeDialog(response)
                    }
                }
            }

            uiModel.showError?.let {
                if (!it.consumed) {
                    it.consume()?.let { error ->
                        handleErrorResult(error)
                    }
                }
            }
        }
    }

    /**
     * The loading state is turned on before anything is sent. bookTrip and handleErrorResult turn
     * it off through the uiState callbacks, and the observer on uiState is installed right after
     * the request is sent.
     */
    private fun bookTrip() {
        binding.isLoading = true

        newTrip?.let {
            val tripRequest = it.toNewTripRequest(requireContext())
            // Coordinates are sent only when the config has explicitly allowed external geocoding;
            // null or false clears all four values.
            if (externalGeocodingAllowed != true) {
                tripRequest.pickupAddress?.latitude = null
                tripRequest.pickupAddress?.longitude = null
                tripRequest.dropoffAddress?.latitude = null
                tripRequest.dropoffAddress?.longitude = null
            }
            viewModel.bookTrip(tripRequest, extendedWindowMessageVersion)
            observeUiState()
        }
    }

    /**
     * A known error code becomes a localized string, and any other value is shown as the raw error
     * text.
     */
    private fun handleErrorResult(error: String) {
        binding.isLoading = false

        val errorMsgId = error.mapErrorCode()
        val errorMsg = errorMsgId?.let { getString(errorMsgId) } ?: error
        showInfoDialog(errorMsg, "NewTripScreenDialog")
    }

    /**
     * The booked trip is stored because the dialogs that follow and finish all read it from this
     * field.
     */
    private fun onTripBookingSuccess(bookedTrip: RemoteBookedTrip) {
        binding.isLoading = false

        this.bookedTrip = bookedTrip

        promptForReturnTrip()
    }

    /**
     * A trip that already has previousTripId is itself a return trip, so it goes straight to the
     * success dialog instead of offering another return.
     */
    private fun promptForReturnTrip() {
        val previousTripId = newTrip?.previousTripId
        if (previousTripId != null) { // that's return trip
            showSuccessDialog()
        } else {
            showReturnTripDialog()
        }
    }

    private fun onCancelTripSuccess() {
        Timber.d("Canceling trip was successful")
    }

    /**
     * Whether maps are allowed decides between the two itinerary destinations; both receive true
     * as their argument.
     */
    private fun onClickItineraryEditButton() {
        viewModel.isMapsAllowed.observe(viewLifecycleOwner) {
            val action = if (it) {
                NewTripFragmentDirections.actionNewTripToItinerary(true)
            } else {
                NewTripFragmentDirections.actionNewTripToItineraryNoMap(true)
            }
            navController.navigate(action)
        }
    }

    private fun onClickSpecificsEditButton() {
        navController.navigate(NewTripFragmentDirections.actionNewTripToSpecifics())
    }

    private fun onClickAddPassengersButton() {
        navController.navigate(NewTripFragmentDirections.actionNewTripToPassengers())
    }

    private fun onClickPurposeEditButton() {
        navController.navigate(NewTripFragmentDirections.actionNewTripToPurpose(true))
    }

    private fun onClickAboutBookingButton() {
        showInfoDialog(R.string.about_booking_dialog_text, "AboutBookingDialog")
    }

    private fun onClickPaymentButton() {
        navController.navigate(NewTripFragmentDirections.actionNewTripToPayment())
    }

    /**
     * The views are animated first and the shared cache is told to swap afterwards. By then
     * isAfterAnimation is true, so the resulting emission does not redraw the addresses.
     */
    private fun onClickSwapButton() {
        animateAddressSwap()
        sharedViewModel.swapNewTripAddressNotify()
    }

    /**
     * For a return trip the ids are [previousTripId, bookedTripId]; otherwise only [bookedTripId].
     * For example, 12 and 40 give arrays of 12 and 40. The shared request is cleared first. The
     * app navigates to the list only when the current destination is labeled as this screen, and
     * otherwise pops the back stack.
     */
    private fun finish() {
        val returnTripId = newTrip?.previousTripId
        val tripId = bookedTrip?.tripId!!
        val tripIds = returnTripId?.let { arrayOf(it, tripId) } ?: arrayOf(tripId)

        sharedViewModel.clearNewTripRequest()

        if (navController.currentDestination?.label == getString(R.string.screen_label_new_trip)) {
            navController.navigate(NewTripFragmentDirections.actionNewTripToUpcomingTripList(tripIds))
        } else {
            navController.popBackStack()
        }
    }

    /**
     * The response is stored as bookedTrip so that declining the proposed time can cancel it by
     * its id.
     */
    private fun showProposedTripTimeDialog(bookedTrip: RemoteBookedTrip) {
        this.bookedTrip = bookedTrip
        newTrip?.let {
            val message = getMessageForProposedTripTimeDialog(requireContext(), it, bookedTrip)
            proposedTripTimeDialog = ProposedTripTimeDialog.newInstance(message)
            proposedTripTimeDialog?.let { dialog ->
                dialog.listener = this
                dialogsManager.showDialog(dialog, ProposedTripTimeDialogTag)
            }
        }
    }

    /**
     * Accepting the proposed time follows the same path as a booking that succeeded without one.
     */
    override fun onClickYesForProposedTripTimeDialog() {
        promptForReturnTrip()
    }

    /**
     * Declining cancels the booked trip and shows an info dialog. bookedTrip is then cleared in
     * every case, so finish cannot run against this trip afterwards.
     */
    override fun onClickNoForProposedTripTimeDialog() {
        Timber.d("User doesn't agree with the proposed time. Will cancel trip.")
        bookedTrip?.let {
            viewModel.cancelBookedTrip(it.tripId)
            showInfoDialog(R.string.not_agree_with_proposed_time, "DidNotAgreeDialog")
        }
        bookedTrip = null
    }

    /**
     * The message is built from the booked trip, and with no booked trip no dialog is shown. Its
     * OK button leads to finish.
     */
    private fun showSuccessDialog() {
        bookedTrip?.let {
            bookingSuccessDialog = BookingSuccessDialog.newInstance(getMessageForBookingSuccessDialog(requireContext(), it))
            bookingSuccessDialog?.let { dialog ->
                dialog.listener = this
                dialogsManager.showDialog(dialog, BookingSuccessDialogTag)
            }
        }
    }

    override fun onClickOkForBookingSuccessDialog() {
        finish()
    }

    private fun showReturnTripDialog() {
        bookedTrip?.let {
            returnTripDialog = ReturnTripDialog.newInstance(getMessageForReturnTripDialog(requireContext(), it))
            returnTripDialog?.let { dialog ->
                dialog.listener = this
                dialogsManager.showDialog(dialog, ReturnTripDialogTag)
            }
        }
    }

    /**
     * The return request is seeded from the booked trip in the shared cache before navigating, so
     * the itinerary screen starts from it.
     */
    override fun onClickYesForReturnTripDialog() {
        bookedTrip?.let {
            sharedViewModel.createReturnTripRequest(it)
        }
        viewModel.isMapsAllowed.observe(viewLifecycleOwner) {
            val action = if (it) {
                NewTripFragmentDirections.actionNewTripToItineraryForReturnTrip()
            } else {
                NewTripFragmentDirections.actionNewTripToItineraryNoMapForReturnTrip()
            }
            navController.navigate(action)
        }
    }

    /**
     * Declining a return trip ends the flow with only the booked trip's id.
     */
    override fun onClickNoForReturnTripDialog() {
        finish()
    }

    /**
     * A dialog that is still showing after the fragment resumes is fetched from dialogsManager by
     * its tag. It is re-pointed at this instance so that its clicks reach the current fragment.
     */
    private fun resetDialogsListener() {
        if (dialogsManager.isDialogCurrentlyShown(ProposedTripTimeDialogTag)) {
            proposedTripTimeDialog = dialogsManager.currentlyShownDialog as ProposedTripTimeDialog
            proposedTripTimeDialog?.listener = this
        }

        if (dialogsManager.isDialogCurrentlyShown(BookingSuccessDialogTag)) {
            bookingSuccessDialog = dialogsManager.currentlyShownDialog as BookingSuccessDialog
            bookingSuccessDialog?.listener = this
        }

        if (dialogsManager.isDialogCurrentlyShown(ReturnTripDialogTag)) {
            returnTripDialog = dialogsManager.currentlyShownDialog as ReturnTripDialog
            returnTripDialog?.listener = this
        }
    }

    /**
     * The buttons are disabled while the views move. They are re-enabled 2000 ms later, but only
     * if the fragment still has a context by then.
     */
    private fun animateAddressSwap(pickupExtraMove: Int? = null, newLeaveBy: String? = null) {
        viewModel.toggleButtons(false, binding, requireContext())

        viewModel.animateAddressSwap(
                binding.pickupLocationAddress,
                binding.dropoffLocationAddress,
                binding.betweenAddresses,
                requireContext(),
                isSwapped,
                pickupExtraMove
        )

        isAfterAnimation = true
        isSwapped = !isSwapped
        // Re-enable the buttons once the swap animation has finished
        Handler(Looper.getMainLooper()).postDelayed({ context?.let { viewModel.toggleButtons(true, binding, it) } }, 2000L)

        // Uses the already-flipped isSwapped, so the descriptions match the order shown after the
        // animation.
        viewModel.swapAddressContentDescription(binding, requireContext(), isSwapped, newLeaveBy)
    }

    /**
     * These tags identify each dialog in dialogsManager, both when it is shown and when
     * resetDialogsListener looks it up.
     */
    companion object {
        private const val ProposedTripTimeDialogTag = "ProposedTripTimeDialog"
        private const val BookingSuccessDialogTag = "BookingSuccessDialog"
        private const val ReturnTripDialogTag = "ReturnTripDialog"
    }
}
