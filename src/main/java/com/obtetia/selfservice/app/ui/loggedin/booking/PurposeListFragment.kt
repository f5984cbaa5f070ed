/*
 * Shows the ride purposes from PurposeListViewModel as a list sorted by value and hands the tapped
 * one back through the activity-scoped shared view model. Injection must run in onCreate before
 * the view is built, because onCreateView needs the factory. On a tap, the fragment announces the
 * item, stores it, then navigates.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.databinding.PurposeListFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.PurposeListAdapter
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.PurposeListener
import javax.inject.Inject

class PurposeListFragment: BaseFragment() {
    private lateinit var binding: PurposeListFragmentBinding
    private lateinit var viewModel: PurposeListViewModel
    /**
     * Activity scope lets fragments in the same activity read the purpose chosen here.
     */
    private val sharedViewModel by activityViewModels<SharedViewModelForLoggedin>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory before super.onCreate and before onCreateView uses it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.purpose_list_fragment, container, false)
        // Scoped to this fragment, unlike sharedViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PurposeListViewModel::class.java)
        // Using the view's lifecycle stops binding updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        // Each emission builds a fresh adapter over the newly sorted list.
        viewModel.ridePurposeList.observe(viewLifecycleOwner) {
            // Sorted ascending by value, so the order does not depend on the source order.
            val ridePurposeList = it.sortedBy { ridePurpose ->
                ridePurpose.value
            }
            val adapter = PurposeListAdapter(ridePurposeList, PurposeListener { purpose, view ->
                onPurposeClicked(purpose, view)
            })
            binding.purposeList.adapter = adapter
            adapter.submitList(ridePurposeList)
        }
    }

    private fun onPurposeClicked(purpose: RidePurpose, clickedView: View) {
        clickedView.announceForAccessibility(getString(R.string.item_selected, purpose.value))
        // Set before navigating so the destination already sees the choice.
        sharedViewModel.tempSelectedPurpose = purpose
        this.findNavController()
            .navigate(PurposeListFragmentDirections.actionPurposeListPopUpToRidePurpose())
    }
}
