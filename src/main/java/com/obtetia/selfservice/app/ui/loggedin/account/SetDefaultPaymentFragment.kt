/*
 * Shows the payment methods held by the activity-scoped shared view model as a list and marks the
 * card whose server id came in as the navigation argument. Tapping a card saves its server id
 * through this fragment's own view model, stores the same id on the shared view model, and then
 * navigates back. Dependencies are injected in onCreate so that onCreateView can use the factory
 * to build the view model before it sets up the list.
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
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.CardListAdapter
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.CardListener
import javax.inject.Inject
import timber.log.Timber

class SetDefaultPaymentFragment : BaseFragment() {
        private lateinit var viewModel : SetDefaultPaymentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the payment list and the chosen default id are shared with
     * the other fragments of that activity.
     */
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    private val args: SetDefaultPaymentFragmentArgs by navArgs()
    private var adapter: CardListAdapter? = null
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that viewModelFactory is set before onCreateView reads it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewModel = ViewModelProvider(this,viewModelFactory).get(SetDefaultPaymentViewModel::class.java)
        val view = inflater.inflate(R.layout.set_default_payment_fragment, container, false)
        recyclerView = view.findViewById(R.id.paymentMethodList)

        setupRecyclerView()

        return view
    }

    private fun setupRecyclerView()
    {
        val cachedSelectedID = args.cardID
        // Reads the current value once rather than observing it. If it is null, no adapter is
        // attached and the list stays empty.
        val list = sharedViewModel.getPaymentMethodLiveData()?.value
        adapter = if(list != null) {
            CardListAdapter(list, CardListener { card, view -> onCardClicked(card, view) })
        } else {
            null
        }
        recyclerView.adapter = adapter

        // -1 is the argument's default when no card id was passed, so no card is preselected. With
        // cardID 42, the first method whose idFromServer is 42 is marked. If none matches, nothing
        // is marked.
        if(cachedSelectedID != -1) {
            val selected = list?.firstOrNull { it.idFromServer == cachedSelectedID }
            if (selected != null) {
                adapter?.setCachedSelected(selected)
            }
        }

        // Called after setCachedSelected so that the marked card is already known when the items
        // are bound.
        adapter?.submitList(list)
    }

    private fun onCardClicked(card: PaymentMethod, clickedView: View) {
        Timber.d("Card selected ${card.id}")
        clickedView.announceForAccessibility(getString(R.string.item_selected, card.name))
        // Saves the server id, not the local id logged above.
        saveDefaultCardToDB(card.idFromServer)

        // Update the selected card id in the shared view model
        sharedViewModel.newDefaultPaymentMethodID = card.idFromServer

        // Runs after the shared view model is updated, so the destination can read the new default
        // id.
        findNavController().navigate(SetDefaultPaymentFragmentDirections.actionSetDefaultPaymentPopUpToPayment())
    }

    private fun saveDefaultCardToDB(cardIdOnServer: Int) {
            viewModel.saveDefaultPayment(cardIdOnServer)
    }
}
