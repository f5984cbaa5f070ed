/*
 * Shows the sign-up step where the user picks a mobility aid from a grid, then moves on according
 * to the task the screen was opened for. onCreate injects the view-model factory, and onCreateView
 * binds the layout, starts watching the shared device list and sets up the progress bar. Each
 * device list that arrives is sorted, given a leading "none" entry and handed to a new adapter. A
 * tap saves the choice in the shared view model, then either goes on to the login-name screen
 * (sign-up) or pops back to review (editing the summary).
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.databinding.SignupMobilityAidFragmentBinding
import com.obtetia.selfservice.app.ui.loggedin.common.ChangeMobilityAidAdapter
import com.obtetia.selfservice.app.ui.loggedin.common.MobAidListener
import com.obtetia.selfservice.app.utils.AppConstants
import javax.inject.Inject
import timber.log.Timber

class SignupMobilityAidFragment : SignupFragment() {
    private lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: MobilityListViewModel

    private val args by navArgs<SignupMobilityAidFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set by the time
        // onCreateView reads it.
        presentationComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView (
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Scoped to this fragment, unlike sharedViewModel, so its state lives only as long as this
        // screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MobilityListViewModel::class.java)

        val binding = DataBindingUtil.inflate<SignupMobilityAidFragmentBinding>(
            inflater, R.layout.signup_mobility_aid_fragment, container, false
        )

        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        recyclerView = binding.mobilityAidList
        setupRecyclerView()

        val progressBar = binding.signupProgressBar
        initProgressBar(progressBar)

        return binding.root
    }

    private fun initProgressBar(progressBar: ProgressBar) {
        // The options menu and step progress bar are set up only in the sign-up task; when editing
        // the summary the bar is left as the layout defines it.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            setHasOptionsMenu(true)
            initProgressBar(progressBar, AppConstants.SignupStep.MOBILITY_AID)
        }
    }

    private fun popUpToPrevious() {
        Timber.d("Going to pop back to SignupReview screen. Current screen is popped off from stack.")
        findNavController().navigate(SignupMobilityAidFragmentDirections.actionSignupMobilityAidPopBackToReview())
    }

    private fun proceedToNext() {
        Timber.d("Transit to enter-phone screen")
        // Always passes TASK_SIGN_UP on, since this route is taken only in that task.
        findNavController().navigate(SignupMobilityAidFragmentDirections.actionSignupMobilityAidToLoginName(AppConstants.TASK_SIGN_UP))
    }

    /**
     * Observes the mobility aid devices and renders them sorted by label, with a "none" option first
     */
    private fun setupRecyclerView() {
        sharedViewModel.mobilityAidDevices.observe(viewLifecycleOwner) { items ->
            items?.let {
                // For labels Walker and Cane the list becomes Cane, Walker, and the next line puts
                // the none entry in front of both.
                val sortedItems = it.sortedBy { mobAid -> mobAid.label }.toMutableList()
                // Inserted after sorting so the none entry stays first whatever its text sorts as.
                sortedItems.add(0, noMobilityAid())

                render(sortedItems)
            }
        }
    }

    /**
     * Binds views with the passed in mobility list and grid layout
     */
    private fun render(dataSet: List<MobilityAid>) {
        // A new adapter is built for every list emitted; clicks are routed to onItemClicked with
        // the tapped view.
        val adapter = ChangeMobilityAidAdapter(dataSet,MobAidListener { item, clickedView ->
            onItemClicked(item, clickedView)
        })

        // Three columns per row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.adapter = adapter

        adapter.submitList(dataSet)
        viewModel.isMobilityAidListEmpty(dataSet.isEmpty())

        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {
            sharedViewModel.registrationInfo.observe(viewLifecycleOwner) { signupBackendRequest ->
                var oldSelectedMobilityDevice = signupBackendRequest?.mobilityDeviceLabel
                // A null request or a null label both fall back to the R.string.none text, which
                // is also the label noMobilityAid uses, so that entry becomes the preselection.
                oldSelectedMobilityDevice = oldSelectedMobilityDevice ?: getString(R.string.none)
                Timber.d("Should preselect: $oldSelectedMobilityDevice")
                adapter.setOldMobilityAidLabel(oldSelectedMobilityDevice)
                adapter.submitList(dataSet)
            }
        }
    }

    /*
        Determine where to go next upon mobility aid is selected.
        If user ever came to here from signup review. pop back to review.
        Otherwise go next.
     */
    private fun onItemClicked(item: MobilityAid, clickedView: View) {
        Timber.d("MobilityAid selected " + item.label)
        // Gives screen-reader users spoken feedback naming the chosen aid.
        clickedView.announceForAccessibility(getString(R.string.item_selected, item.label))
        // The choice is saved before navigating, so it is stored whichever way the screen is left.
        sharedViewModel.signupSaveMobilityAid(item)

        // Any other task value saves the choice but stays on this screen.
        when (args.whichTask) {
            AppConstants.TASK_SIGN_UP -> proceedToNext()
            AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> popUpToPrevious()
        }
    }

    /*
        Create a mobility aid that indicates the user has no mobility device.
     */
    private fun noMobilityAid(): MobilityAid {
        val item = getString(R.string.none)
        // Label and code are both the same localized none text.
        return MobilityAid(label = item, code = item)
    }

}
