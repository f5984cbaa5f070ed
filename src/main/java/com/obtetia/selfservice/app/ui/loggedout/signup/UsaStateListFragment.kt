/*
 * Shows a scrolling list of US states during signup and sends the user back to the address step
 * once one is picked. onCreateView builds the list, loads the states, and attaches an adapter
 * whose click callback leads to onStateClicked. It also sets the signup progress bar to the
 * address step. Picking a state saves it in the shared view model, announces the choice for
 * accessibility, then navigates back.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.loggedout.signup.adapter.StateAdapter
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import timber.log.Timber

class UsaStateListFragment : SignupFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var dataset: List<StateOfUS>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.usa_state_list_fragment, container, false)
        recyclerView = rootView.findViewById(R.id.stateList)

        setupRecyclerView()

        // The states are loaded after the layout manager is set and before the adapter is built,
        // since the adapter reads this list by position.
        dataset = getStates()

        recyclerView.adapter = StateAdapter(dataset, { selectedState, clicked -> onStateClicked(selectedState, clicked) })

        initProgressBar(
            rootView.findViewById<View>(R.id.signupProgressBar) as ProgressBar,
            AppConstants.SignupStep.ADDRESS
        )

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are already set when the
        // base class and later lifecycle calls use them.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setAccessibilityDelegateCompat(
            StateRVAccessibilityDelegate(
                recyclerView
            )
        )
    }

    /**
     * Only state rows reach this method, because the adapter filters out letter headers. The saved
     * state is what the address screen gets, since navigation pops back to it.
     */
    internal fun onStateClicked(selectedState: StateOfUS, clicked: View) {
        Timber.d("State selected ${selectedState.name}")
        sharedViewModel.saveSelectedState(selectedState)
        clicked.announceForAccessibility(
            getString(
                R.string.item_selected,
                selectedState.name
            )
        )
        // Passes true as isPopBackFromState, so the address destination receives that flag in its
        // arguments.
        findNavController().navigate(
            UsaStateListFragmentDirections.actionStateListPopBackToAddress(true)
        )
    }
}
