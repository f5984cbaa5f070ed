/*
 * Lets the user pick a saved payment card for a trip booking, or add a new card through Braintree
 * Drop-in. The shared view model's payment method list feeds the adapter. Tapping a card stores it
 * as the booking's temporary payment method and navigates back to the payment screen.
 * addPaymentMethod records the new card's name, sends the request through PaymentViewModel, shows
 * loading and starts observing uiState. A success event then selects the added card by name, and
 * an error event shows a dialog with a localized message when one is mapped.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInRequest
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.request.AddPaymentMethodRequest
import com.obtetia.selfservice.app.databinding.CardListFragmentBinding
import com.obtetia.selfservice.app.ui.loggedin.account.PaymentUiModel
import com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.CardListAdapter
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.CardListener
import com.obtetia.selfservice.app.ui.loggedin.common.BrainTreeFragment
import com.obtetia.selfservice.app.utils.mapErrorCode
import timber.log.Timber
import javax.inject.Inject

class CardListFragment : BrainTreeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PaymentViewModel
    private lateinit var binding: CardListFragmentBinding
    private lateinit var dropInClient: DropInClient

    // Name of the card just added, used to select it from the updated payment method list.
    private var newlyAddedCardName: String? = null
    private var adapter: CardListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is populated before the
        // fragment's creation continues.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This view model is scoped to the fragment, while sharedViewModel is scoped to the
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]

        binding = DataBindingUtil.inflate(
            inflater, R.layout.card_list_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        binding.explanation.text =
            getString(
                R.string.payment_method_explanation,
                sharedViewModel.agencyLabel
            )

        // Call the parent to fetch the braintree key.
        loadBraintreeKey()

        // The client is built from braintreeKey, so loadBraintreeKey must run first, and Drop-in
        // results are delivered to this fragment as listener.
        dropInClient = DropInClient(this, braintreeKey)
        dropInClient.setListener(this)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addPaymentButton.setOnClickListener { onClickAddCardButton() }
        binding.deletePaymentButton.setOnClickListener { onClickDeleteCardButton() }

        observeData()
    }


    private fun observeData() {

        sharedViewModel.getPaymentMethodLiveData()?.observe(
            viewLifecycleOwner
        ) { pmList ->

            Timber.d("observed pm list " + pmList.size + " ")

            // A new adapter is built for each emitted list, so click callbacks always refer to the
            // current cards, and a null list clears the recycler view's adapter.
            adapter = if (pmList != null) {
                CardListAdapter(
                    pmList,
                    CardListener { card: PaymentMethod, view ->
                        onCardClicked(
                            card,
                            view
                        )
                    }
                )
            } else {
                null
            }

            // Set from databinding view directly
            binding.paymentMethodList.adapter = adapter

            if (pmList != null) {

                adapter?.submitList(pmList)
                adapter?.updateDataSet(pmList)
            }
        }
    }


    private fun onCardClicked(card: PaymentMethod, clickedView: View) {

        Timber.d("Card " + card.name + " selected")

        // The announcement tells screen reader users which card was chosen, because the screen
        // closes right afterwards.
        clickedView.announceForAccessibility(getString(R.string.item_selected, card.name))

        // The choice is kept in the activity-scoped model so the payment screen can read it after
        // the pop.
        sharedViewModel.tempPaymentMethodForTripBooking = card
        finish()
    }


    private fun observeUiState() {

        viewModel.uiState.observe(
            viewLifecycleOwner
        ) { uiState: PaymentUiModel? ->

            uiState ?: return@observe

            // Each event is acted on only while its consumed flag is false, and consume() supplies
            // the payload.
            if (uiState.showError?.consumed == false) {
                val msg = uiState.showError.consume()

                if (msg != null) {
                    showErrorDialog(msg)
                }
            }

            if (uiState.addCardSuccess?.consumed == false) {
                val pmList = uiState.addCardSuccess.consume()

                pmList?.let { onAddCardSuccess(it) }
            }
        }
    }


    // Called after a card has been added, with the updated payment method list.
    private fun onAddCardSuccess(updatedPMs: List<PaymentMethod>) {

        binding.setIsLoading(false)

        Toast.makeText(requireContext(), getString(R.string.card_added), Toast.LENGTH_SHORT).show()

        // Cards are matched by name; if no card matches, find returns null and the temporary
        // selection is cleared.
        val newSelectedPM = updatedPMs
            .find {pm -> pm.name ==  newlyAddedCardName }

        // Select the newly added card by default.
        sharedViewModel.tempPaymentMethodForTripBooking = newSelectedPM
    }


    private fun onClickAddCardButton() {

        // Call to Braintree dropin switch to third-party UI.
        if (braintreeKey != null) {

            val dropInRequest = DropInRequest()
            // PayPal is turned off in the request.
            dropInRequest.setPayPalDisabled(true)

            // If the launch throws, the exception message is shown after the generic Braintree
            // error text.
            try {
                dropInClient.launchDropIn(dropInRequest)
            } catch (e: Exception) {
                showErrorDialog(getString(R.string.error_braintree_result) + " " + e.message)
            }
        }
    }


    private fun onClickDeleteCardButton() {

        // The flag tells the delete-card screen that it was opened from this list.
        val fromCardListFragment = true
        findNavController().navigate(CardListFragmentDirections.actionCardListToDeleteCard(fromCardListFragment))
    }


    override fun addPaymentMethod(braintreeResult: AddPaymentMethodRequest) {

        // The name is stored before the request is sent, so onAddCardSuccess can find the card in
        // the updated list.
        newlyAddedCardName = braintreeResult.name

        viewModel.addPaymentMethod(braintreeResult)
        binding.setIsLoading(true)

        // Start monitoring payment view model response.
        observeUiState()
    }


    override fun showErrorDialog(msg: String) {

        // Loading is turned off first, so the spinner does not stay on screen behind the error
        // dialog.
        binding.setIsLoading(false)

        // Map the backend error message to a localized string when possible.
        val stringId = mapErrorCode(msg)
        // When mapErrorCode returns null, the raw message is shown unchanged.
        var errorMsg = msg

        if (stringId != null) {
            errorMsg = getString(stringId)
        }

        showInfoDialog(errorMsg, "PaymentPageDialog")
    }


    private fun finish() {
        Timber.d("Selecting card done. Going to pop back to previous screen. Current screen is popped off from stack.")
        // The pop-up-to action returns to the payment screen and removes this screen from the back
        // stack.
        findNavController().navigate(CardListFragmentDirections.actionCardListPopUpToPayment())
    }
}
