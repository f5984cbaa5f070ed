/*
 * Lets the user choose, during trip booking, whether the new trip is paid by credit card and which
 * card, and shows the user balance. The fragment gets its own view model from the injected factory
 * for the balance and default card ID. It uses the shared booking view model for the cached trip,
 * the saved card list and a card handed back from the card list screen. The update button writes
 * the card and no-card flag back to the shared view model and navigates back to the new trip
 * screen.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.databinding.PaymentInTripBookingFragmentBinding
import com.obtetia.selfservice.app.utils.getCurrencyString
import timber.log.Timber
import javax.inject.Inject

class PaymentInTripBookingFragment : BookingBaseFragment() {
    private lateinit var viewModel: PaymentInTripBookingFragmentViewModel
    private lateinit var binding: PaymentInTripBookingFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before onCreateView
        // builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentInTripBookingFragmentViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.payment_in_trip_booking_fragment,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)

        binding.balance.card.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorCustomWhite
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        renderUI()
    }

    private fun setListeners() {
        binding.creditCardButton.button.setOnClickListener { onClickCreditCardButton() }
        binding.updateButton.setOnClickListener { onClickUpdateButton() }

        // Toggling records the user's choice in isPayWithCreditCard. That choice then overrides
        // the cached trip's flag in checkIsNoCardPay and onClickUpdateButton. Turning it on with
        // no card chosen falls back to the default card.
        binding.payWithCCSwitcher.setOnCheckedChangeListener { _, isChecked ->
            isPayWithCreditCard = isChecked
            binding.isPayWithCreditCard = isChecked
            if (isChecked) {
                if (selectedCard != null) {
                    binding.creditCardText = selectedCard?.name
                } else {
                    selectDefaultCard()
                }
            }
        }
    }

    private fun renderUI() {
        viewModel.userBalance.observe(viewLifecycleOwner) {
            val currencyCode = it.first
            val balance = it.second
            // The balance row is shown whenever a balance exists, but its text is only set when a
            // currency code is also present.
            binding.isBalanceAllowed = balance != null
            if (balance != null && currencyCode != null) {
                binding.balanceText =
                    getCurrencyString(currencyCode, balance)
            }
        }

        checkIsNoCardPay()
    }

    private fun checkIsNoCardPay() {
        sharedViewModel.cachedNewTrip.observe(viewLifecycleOwner) { cachedNewTrip ->
            if (cachedNewTrip != null) {
                // The field stays null until the user toggles the switch, so the trip's flag
                // decides until then. For example, isNoCardPay() returning null or false gives
                // true, meaning pay by card.
                val isPayWithCreditCard = isPayWithCreditCard ?: (cachedNewTrip.isNoCardPay() != true)
                binding.isPayWithCreditCard = isPayWithCreditCard

                if (isPayWithCreditCard) {
                    populatePaymentMethod(cachedNewTrip)
                }
            }
        }
    }

    private fun populatePaymentMethod(cachedNewTrip: CachedNewTrip) {
        val isCardInfoAdded: Boolean
        val isCardValid: Boolean
        var paymentMethodId: Int?
        var paymentMethodName: String?

        if (sharedViewModel.tempPaymentMethodForTripBooking != null) {
            // The card handed back from the card list screen is used once and then cleared. Later
            // emissions of the cached trip therefore fall back to the trip's stored card.
            selectedCard = sharedViewModel.tempPaymentMethodForTripBooking
            sharedViewModel.tempPaymentMethodForTripBooking = null

            paymentMethodId = selectedCard?.idFromServer
            paymentMethodName = selectedCard?.name
        } else {
            paymentMethodId = cachedNewTrip.getPaymentMethodId()
            paymentMethodName = cachedNewTrip.getPaymentMethodName()
        }

        isCardInfoAdded = paymentMethodId != null && paymentMethodName != null
        isCardValid = isCardValid(paymentMethodId)

        // The listener is detached so setting isChecked from code does not record a user choice or
        // trigger selectDefaultCard. It is reattached through setListeners, which also re-sets
        // both click listeners.
        binding.payWithCCSwitcher.setOnCheckedChangeListener(null)
        // Precedence is the user's toggle, then the inverse of the trip's no-card flag, then
        // whether a card is stored on the trip.
        binding.payWithCCSwitcher.isChecked = isPayWithCreditCard ?: (cachedNewTrip.isNoCardPay()?.not() ?: isCardInfoAdded)
        setListeners()
        binding.payWithCCSwitcher.isClickable = isCardInfoAdded

        // A missing card, or one not in the current card list, shows the add-a-card label instead
        // of a name.
        if (!isCardInfoAdded || !isCardValid) {
            paymentMethodName = getString(R.string.add_a_card)
        }
        binding.creditCardText = paymentMethodName

        // A stored card that is absent from the card list is cleared from the trip and replaced by
        // the default card.
        if (isCardInfoAdded && !isCardValid) {
            handleTripCreditCardDeleted()
        }
    }

    private fun handleTripCreditCardDeleted() {
        sharedViewModel.clearNewTripPaymentMethod()
        selectDefaultCard()
    }

    private fun selectDefaultCard() {
        sharedViewModel.getPaymentMethodLiveData()?.observe(viewLifecycleOwner) {
            // The list index 0 fallback is only reached when the list is non-empty, since empty or
            // null lists return early.
            if (it.isNullOrEmpty()) return@observe

            val defaultPaymentMethodID = viewModel.getDefaultPaymentMethodID()
            // The default ID wins if it is in the list, otherwise the first card is used. With IDs
            // [5, 7], a default of 7 gives 7, while a default of 9 or null gives 5.
            val defaultPaymentMethod: PaymentMethod? =
                it.firstOrNull { defaultPaymentMethodID != null && it.idFromServer == defaultPaymentMethodID }
                    ?: it[0]

            if (defaultPaymentMethod != null) {
                selectedCard = defaultPaymentMethod
                binding.creditCardText = defaultPaymentMethod.name
            }
        }
    }

    private fun onClickCreditCardButton() {
        Timber.d("Going to navigate to CardList screen")
        findNavController().navigate(
            PaymentInTripBookingFragmentDirections.actionPaymentInTripBookingToCardList()
        )
    }

    private fun onClickUpdateButton() {
        if (selectedCard != null) {
            sharedViewModel.saveNewTripPaymentMethod(selectedCard as PaymentMethod)
        }
        // Without a user toggle, the flag comes from the switch's current state.
        val isNoCardPay = isPayWithCreditCard?.not() ?: !isCreditCardSwitcherChecked()
        sharedViewModel.saveNewTripNoCardPay(isNoCardPay)
        finish()
    }

    private fun isCardValid(selectedCardId: Int?): Boolean {
        if (selectedCardId == null) return false

        // Only the list's current value is checked. If the list is not loaded yet, the card counts
        // as invalid.
        sharedViewModel.getPaymentMethodLiveData()?.value?.let {
            return it.any { it.idFromServer == selectedCardId }
        }

        return false
    }

    private fun isCreditCardSwitcherChecked() = binding.payWithCCSwitcher.isChecked

    private fun finish() {
        Timber.d("Editing payment done. Going to pop back to previous screen. Current screen is popped off from stack.")
        findNavController().navigate(
            PaymentInTripBookingFragmentDirections.actionPaymentInTripBookingPopUpToNewTrip()
        )
    }

    /**
     * Null means the user has not touched the switch during this fragment's life.
     */
    private var isPayWithCreditCard: Boolean? = null
    private var selectedCard: PaymentMethod? = null
}
