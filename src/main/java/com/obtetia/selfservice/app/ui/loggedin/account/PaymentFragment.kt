/*
 * Shows the user's saved payment cards, lets them add a card through the Braintree drop-in, and
 * navigates to the delete, set-default and account screens. The card list comes from
 * sharedViewModel's live data; it is observed again on every resume and drawn by renderUI. Adding
 * a card goes from addPaymentMethod to viewModel.addPaymentMethod, then to the uiState observer,
 * then to onAddCardSuccess. That method stores the new card's server ID in
 * sharedViewModel.newDefaultPaymentMethodID, which getDefaultCardID reads and clears on the next
 * render. dropInClient is built in onCreateView after loadBraintreeKey and is used by
 * onClickAddCardButton.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInRequest
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.request.AddPaymentMethodRequest
import com.obtetia.selfservice.app.databinding.PaymentFragmentBinding
import com.obtetia.selfservice.app.ui.loggedin.common.BrainTreeFragment
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.setSubstringBold
import javax.inject.Inject

class PaymentFragment : BrainTreeFragment() {
    private var newlyAddedCardName: String? = null
    private var singleExistingCard: PaymentMethod? = null
    private lateinit var viewModel: PaymentViewModel
    private lateinit var binding: PaymentFragmentBinding
    private lateinit var navController: NavController
    private lateinit var dropInClient: DropInClient
    private var selectedCardID: Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is already set when
        // onCreateView builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // Falls back to a generic agency string when the shared label is null, and that name is
        // bolded inside the explanation text.
        val agencyName =
            sharedViewModel.agencyLabel ?: resources.getString(R.string.your_transit_agency)
        binding.explanation.text = setSubstringBold(
            agencyName, resources.getString(
                R.string.payment_method_explanation, agencyName
            )
        )
        navController = findNavController()
        binding.paymentCurrentCardButton.rightArrowIcon.contentDescription =
            resources.getString(R.string.cd_payment_manage_button)

        // The key must be loaded first because the DropInClient constructor takes braintreeKey.
        loadBraintreeKey()
        dropInClient = DropInClient(this, braintreeKey)
        dropInClient.setListener(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the key and the card list are refreshed each time the screen
        // returns, for example after the delete or set-default screens.
        loadBraintreeKey()
        observeData()
    }

    private fun observeData() {
        // Removing earlier observers first keeps repeated onResume calls from stacking observers
        // and rendering the list several times.
        sharedViewModel.getPaymentMethodLiveData()?.removeObservers(viewLifecycleOwner)
        sharedViewModel.getPaymentMethodLiveData()?.observe(viewLifecycleOwner) {
            it?.let { pmList -> renderUI(pmList) }
        }
    }

    private fun renderUI(pmList: List<PaymentMethod>) {
        val button = binding.paymentCurrentCardButton.button
        val arrowButton = binding.paymentCurrentCardButton.rightArrowIcon
        val buttonText = binding.paymentCurrentCardButton.buttonText
        if (pmList.isNotEmpty()) {
            // Shown again when a card is added after the list was empty.
            binding.deletePaymentButton.visibility = View.VISIBLE
            // With exactly one card, the button only shows that card's name: the arrow is hidden
            // and clicks are disabled.
            if (pmList.size == 1) {
                singleExistingCard = pmList[0]
                button.visibility = View.VISIBLE
                arrowButton.visibility = View.GONE
                button.isClickable = false
                buttonText.text = pmList[0].name
            } else {
                // This may consume the ID of a card that was just added, so that card is shown as
                // current once.
                val defaultPaymentMethodID: Int? = getDefaultCardID()
                // Find the payment method with the matching ID or use the first one if there's no default payment method
                val currentPaymentMethod = pmList.find {
                    // For example, with a default ID of 7 and cards with IDs 3 and 7, card 7 is
                    // chosen; a null default or an ID with no match falls back to the first card.
                    defaultPaymentMethodID != null && it.idFromServer == defaultPaymentMethodID
                } ?: pmList[0]
                // Remembered so onClickCurrentCardButton can pass it to the set-default screen.
                selectedCardID = currentPaymentMethod.idFromServer
                button.visibility = View.VISIBLE
                arrowButton.visibility = View.VISIBLE
                buttonText.text = currentPaymentMethod.name
                button.setOnClickListener { onClickCurrentCardButton() }
            }
        } else {
            // An empty list hides both the current-card button and the delete button.
            button.visibility = View.GONE
            binding.deletePaymentButton.visibility = View.GONE
        }
    }


    private fun getDefaultCardID(): Int? {
        // A pending ID from a newly added card takes priority over the view model's default.
        var id = sharedViewModel.newDefaultPaymentMethodID
        if (id != null) {
            // Cleared after one read, so later renders fall back to
            // viewModel.getDefaultPaymentMethodID.
            sharedViewModel.newDefaultPaymentMethodID = null
        } else {
            id = viewModel.getDefaultPaymentMethodID()
        }
        return id
    }


    private fun observeUiState() {
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        viewModel.uiState.observe(viewLifecycleOwner) { uiModel: PaymentUiModel? ->
            if (uiModel == null) return@observe
            // Each event is consumed, so re-attaching this observer does not show the same error
            // or success twice.
            if (uiModel.showError != null && !uiModel.showError.consumed) {
                uiModel.showError.consume()?.let { showErrorDialog(it) }
            }
            if (uiModel.addCardSuccess != null && !uiModel.addCardSuccess.consumed) {
                uiModel.addCardSuccess.consume()?.let { onAddCardSuccess(it) }
            }
        }
    }

    private fun onAddCardSuccess(updatedPMs: List<PaymentMethod>) {
        Toast.makeText(requireContext(), getString(R.string.card_added), Toast.LENGTH_SHORT).show()
        // Finds the new card by the name recorded in addPaymentMethod.
        val newlyAddedCard = updatedPMs.find { it.name == newlyAddedCardName }
        // This ID becomes the card that renderUI shows as current on the next render.
        sharedViewModel.newDefaultPaymentMethodID = newlyAddedCard!!.idFromServer
        binding.doneButton.visibility = View.VISIBLE
    }

    // Triggered from Data Binding - do not remove
    fun onClickAddCardButton() {
        // With no key loaded, the click does nothing.
        if (braintreeKey != null) {
            val dropInRequest = DropInRequest()
            // PayPal is disabled so the drop-in offers cards only.
            dropInRequest.isPayPalDisabled = true
            try {
                dropInClient.launchDropIn(dropInRequest)
            } catch (exception: Exception) {
                // The raw exception message is appended, and showErrorDialog may still replace the
                // text with a mapped string.
                showErrorDialog(getString(R.string.error_braintree_result) + " " + exception.message)
            }
        }
    }

    // Triggered from Data Binding - do not remove
    fun deletePaymentMethod() {
        val action = PaymentFragmentDirections.actionPaymentFragmentToDeletePayment()
        navController.navigate(action)
    }

    // Triggered from Data Binding - do not remove
    fun onClickDoneButton() {
        val action = PaymentFragmentDirections.actionPaymentFragmentPopUpToAccount()
        navController.navigate(action)
    }

    private fun onClickCurrentCardButton() {
        val action =
            PaymentFragmentDirections.actionPaymentFragmentToSetDefaultPayment(selectedCardID ?: -1)
        navController.navigate(action)
    }

    override fun addPaymentMethod(braintreeResult: AddPaymentMethodRequest) {
        newlyAddedCardName = braintreeResult.name
        viewModel.addPaymentMethod(braintreeResult)
        // The observer is attached after the request is sent; observeUiState removes the old
        // observers first.
        observeUiState()
    }

    override fun showErrorDialog(msg: String) {
        val id = mapErrorCode(msg)
        // mapErrorCode returns a string resource ID for known messages, and null otherwise, in
        // which case the raw text is shown.
        val message = if (id != null) getString(id) else msg
        showInfoDialog(message, "PaymentPageDialog")
    }
}
