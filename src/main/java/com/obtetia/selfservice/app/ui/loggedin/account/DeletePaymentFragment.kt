/*
 * Shows the saved payment cards held by the activity-shared view model, lets the user pick one and
 * asks DeletePaymentViewModel to remove it. The picked card is kept in that fragment-scoped view
 * model, so setupRecyclerView can reapply it when the view is rebuilt. Confirming starts the
 * removal, then observeUiState handles one-shot error or success events from uiState, consuming
 * each one. On success a dialog is shown; its positive click navigates back to either the booking
 * card list or the payment screen, chosen by the isBookingTrip navigation argument.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.CardListAdapter
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.CardListener
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.google.android.material.button.MaterialButton
import com.tuyenmonkey.mkloader.MKLoader
import timber.log.Timber
import javax.inject.Inject

class DeletePaymentFragment : BaseFragment(), InfoDialogWithCallback.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: DeletePaymentViewModel

    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()
    private var infoDialogWithCallback: InfoDialogWithCallback? = null
    private lateinit var progressBar: MKLoader
    private lateinit var recyclerView: RecyclerView
    private var adapter: CardListAdapter? = null
    private val args by navArgs<DeletePaymentFragmentArgs>()
    private var isBookingTrip = false
    private val infoDialogWithCallbackTag = "SuccessDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory, which onCreateView needs to build the view model, so it has to
        // run before the view is created.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model is scoped to this fragment, so selectedCard outlives configuration
        // changes but not the fragment itself.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DeletePaymentViewModel::class.java)
        val view = inflater.inflate(R.layout.delete_payment_fragment, container, false)

        progressBar = view.findViewById(R.id.progressBar)
        recyclerView = view.findViewById(R.id.paymentMethodList)

        setupRecyclerView()

        // Read once per view creation; it is false when the argument was not passed.
        isBookingTrip = args.isBookingTrip

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.confirmDeleteButton)
            .setOnClickListener { onClickConfirmDelete() }

        observeData()
    }

    override fun onResume() {
        super.onResume()

        // If the result dialog was shown before the app changes the orientation or move to the
        // background we should restore it here so the app can continue sending results back
        // to our fragment.
        if (dialogsManager.isDialogCurrentlyShown(infoDialogWithCallbackTag)) {
            // The tag check above makes this cast match the dialog shown by onDeleteCardSuccess;
            // rebinding the listener lets onDialogPositiveClick reach the new fragment instance.
            infoDialogWithCallback = dialogsManager.currentlyShownDialog as InfoDialogWithCallback
            infoDialogWithCallback?.setListener(this)
        }
    }

    private fun setupRecyclerView() {
        // When no card list is loaded yet, no adapter is created here; observeData creates it once the list arrives.
        val cards = sharedViewModel.getPaymentMethodLiveData()?.value
        adapter = cards?.let { list ->
            CardListAdapter(list,
                CardListener { card: PaymentMethod, view ->
                    onCardClicked(card, view)
                }
            )
        }
        recyclerView.adapter = adapter

        // check if a card has previously been selected in the viewmodel, and then set this as the card selected
        viewModel.selectedCard?.let { card ->
            adapter?.setCachedSelected(card)
        }
        // With no cards loaded, adapter is null and this does nothing.
        adapter?.submitList(cards)
    }

    private fun observeData() {
        // If the shared view model returns no LiveData, nothing is observed and the list stays
        // empty.
        sharedViewModel.getPaymentMethodLiveData()?.observe(viewLifecycleOwner) { cards ->
            if (cards != null) {
                // This covers the case where the view was built before any cards existed; the
                // adapter is created on the first non-null list.
                if (adapter == null) setupRecyclerView()
                adapter?.submitList(cards)
                adapter?.updateDataSet(cards)
            }
        }
    }

    /**
     * cardId is captured so the success branch knows which card was removed, for the default-card
     * check.
     */
    private fun observeUiState(cardId: Int) {
        // Each confirm press adds an observer, so old ones are removed first; otherwise several
        // observers would fire, each holding an earlier cardId.
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        viewModel.uiState.observe(viewLifecycleOwner) { uiModel ->
            if (uiModel == null) return@observe

            // LiveData hands its latest value to every new observer, so without the consumed check
            // an old error would be shown again after re-observing.
            if (uiModel.showError != null && !uiModel.showError.consumed) {
                toggleProgressBar(false)
                val errorCode = uiModel.showError.consume()
                if (errorCode != null) {
                    onError(errorCode)
                }
            }

            if (uiModel.deleteCardSuccess != null && !uiModel.deleteCardSuccess.consumed) {
                toggleProgressBar(false)
                val response = uiModel.deleteCardSuccess.consume()
                if (response != null) {
                    onDeleteCardSuccess(cardId)
                }
            }
        }
    }

    private fun onClickConfirmDelete() {
        // With nothing picked, no request is sent and the user is asked to pick a card.
        if (viewModel.selectedCard != null) {
            toggleProgressBar(true)
            val card = viewModel.selectedCard
            val id = card?.idFromServer!!
            Timber.d("Removing PaymentMethod $id")
            viewModel.removePaymentMethod(id)
            // Observing after the request is still fine, because LiveData delivers a value that
            // was set before observation began.
            observeUiState(id)
        } else {
            val message = getString(R.string.at_least_select_one_card)
            showInfoDialog(message, "DeletePaymentScreenDialog")
        }
    }

    private fun onCardClicked(card: PaymentMethod, clickedView: View) {
        Timber.d("Card selected")
        clickedView.announceForAccessibility(getString(R.string.item_selected, card.name))
        viewModel.selectedCard = card
    }

    private fun onError(err: String) {
        // mapErrorCode gives a string resource or null; for an unmapped code such as "X" the raw
        // code itself is shown.
        val message = mapErrorCode(err)?.let { getString(it) } ?: err
        showInfoDialog(message, "ErrorDialog")
    }

    private fun onDeleteCardSuccess(deletedCardID: Int) {
        // need to remove the card from viewModel if the card being deleted is the cached default card
        viewModel.getDefaultPaymentMethodID()?.let {
            if (it == deletedCardID) {
                viewModel.clearDefaultCard()
            }
        }
        val message = getString(R.string.delete_credit_card_success)
        this.infoDialogWithCallback = InfoDialogWithCallback.newInstance(message)
        this.infoDialogWithCallback?.let {
            it.setListener(this)
            // The tag is what onResume looks up to find this dialog after recreation.
            dialogsManager.showDialog(it, infoDialogWithCallbackTag)
        }
    }

    private fun toggleProgressBar(show: Boolean) {
        // GONE also removes the loader from layout, not just from sight.
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Called when the success dialog is confirmed. Navigates back to the payment screen.
     */
    override fun onDialogPositiveClick() {
        Timber.d("Credit card deleted successfully. Going to pop back to payment screen.")
        // The flag from the navigation arguments decides whether the user returns to the booking
        // flow or the account payment screen.
        if (isBookingTrip) {
            findNavController().navigate(DeletePaymentFragmentDirections.actionDeletePaymentPopUpToCardListInBooking())
        } else {
            findNavController().navigate(DeletePaymentFragmentDirections.actionDeletePaymentPopUpToPayment())
        }
    }
}
