/*
 * Shows the transit agencies held in the activity-scoped SharedViewModelForLoggedout, sorted by
 * label, and steers the logged-out signup flow once registration fields for the chosen agency
 * arrive. The navigation argument whichTask picks between TASK_SIGN_UP and
 * TASK_EDIT_SIGN_UP_SUMMARY, and that choice decides what a click does and where a successful
 * fetch leads. A fetch starts either on the first view creation, while the shared task is still 0,
 * or after an agency is picked in edit mode. The result comes back through
 * AgencyListViewModel.uiState, where observeUiState saves the fields and calls
 * goToNextDestination.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.databinding.AgencyListFragmentBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.mapErrorCode
import javax.inject.Inject
import timber.log.Timber

class AgencyListForSignup : BaseFragment() {

    /**
     * Set by presentationComponent.inject in onCreate and first read in onCreateView, so injection
     * must run before any view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so task, selectedAgency and transitAgencies outlive this fragment
     * and are shared with the other logged-out screens.
     */
    private val sharedViewModel by activityViewModels<SharedViewModelForLoggedout>()
    private val recyclerViewAdapter = AgencyAdapter { agency, clickedView ->
        onAgencyClicked(agency, clickedView)
    }
    private val args: AgencyListForSignupArgs by navArgs()
    private lateinit var recyclerView: RecyclerView
    lateinit var viewModel: AgencyListViewModel

    /* lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, unlike sharedViewModel, so its uiState belongs to this screen
        // only.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AgencyListViewModel::class.java)
        // Inflate the layout for this fragment
        val binding: AgencyListFragmentBinding = DataBindingUtil
            .inflate(inflater, R.layout.agency_list_fragment, container, false)
        binding.viewModel = viewModel
        // Using the view lifecycle stops bindings when the view is destroyed while the fragment
        // itself stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        recyclerView = binding.agencyList
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUiState()
        // Only runs while the shared task is 0; setting it to TASK_SIGN_UP afterwards keeps later
        // view re-creations from fetching and clearing again.
        if (sharedViewModel.task == 0) {
            onNext()
            sharedViewModel.task = AppConstants.TASK_SIGN_UP
        }
    }

    /* event handler */
    private fun onNext() {
        Timber.d("Going to fetch selected agency's Registration Fields.")
        // Unlike onApplyChange, this clears cached signup data, so an edit started from the
        // summary keeps what the user already entered.
        sharedViewModel.clearCachedSignupInfo()
        // When isNetworkAvailable returns false, no request is made from here.
        if (isNetworkAvailable())
            viewModel.getRegistrationFields()
    }

    private fun onApplyChange() {
        Timber.d("Going to fetch new agency's Registration Fields.")
        if (isNetworkAvailable())
            viewModel.getRegistrationFields()
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiModel ->
            if (uiModel == null) return@observe
            // Checking consumed first means an event that LiveData delivers again, for example to
            // a new view, is handled only once.
            if (uiModel.showError?.consumed == false) {
                uiModel.showError.consume()?.let { showErrorMessage(it) }
            }
            if (uiModel.showSuccess?.consumed == false) {
                uiModel.showSuccess.consume()?.let {
                    // an agency without required registration fields does not support signup
                    val isAgencySupportsSignup = it.component1().isNotEmpty()
                    // Fields are saved before navigating so the next screen can read them from the
                    // shared view model.
                    sharedViewModel.saveRequiredRegistrationFields(it)
                    // This when has no else branch, so any other whichTask value does neither step
                    // but still navigates.
                    when (args.whichTask) {
                        AppConstants.TASK_SIGN_UP -> sharedViewModel.calculateProgressForEachStep()
                        AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> sharedViewModel.clearOptionalData()
                    }
                    goToNextDestination(isAgencySupportsSignup)
                }
            }
        }
    }

    private fun goToNextDestination(isAgencySupportsSignup: Boolean) {
        val navController = findNavController()
        // An empty first component in the result leads here regardless of whichTask.
        if (!isAgencySupportsSignup) {
            Timber.d("Next destination: CannotSignup screen.")
            navController.navigate(AgencyListForSignupDirections.actionAgencyListToCannotSignup())
        } else {
            when (args.whichTask) {
                AppConstants.TASK_SIGN_UP -> {
                    Timber.d("Next destination: Signup Enter-name screen.")
                    navController.navigate(AgencyListForSignupDirections.actionAgencyListToSignupName(AppConstants.TASK_SIGN_UP))
                }
                AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> {
                    Timber.d("Going to pop up to SignupReview screen. Current agency-list screen is popped off from stack.")
                    navController.navigate(AgencyListForSignupDirections.actionAgencyListPopBackToSignupReview())
                }
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = recyclerViewAdapter
        recyclerView.setHasFixedSize(true)
        // Sorting yields a new list, e.g. labels "Metro", "Bus" are shown as "Bus", "Metro".
        val agencies = sharedViewModel.transitAgencies.sortedBy {
            it.label
        }
        render(agencies)
    }

    private fun render(agencyList: List<RemoteAgency>) {
        recyclerViewAdapter.updateAgencies(agencyList)
        viewModel.isAgencyListEmpty(agencyList.isEmpty())
        // Only edit mode restores the previously chosen agency as the highlighted row.
        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {
            sharedViewModel.selectedAgency.value?.let {
                recyclerViewAdapter.setCachedSelection(it)
            }
        }
    }

    internal fun onAgencyClicked(agency: RemoteAgency, clickedView: View) {
        Timber.d("Agency %s selected", agency.label)
        // Announces the selection so screen-reader users hear which agency was picked.
        clickedView.announceForAccessibility(getString(R.string.item_selected, agency.label))
        sharedViewModel.saveSelectedAgency(agency)
        // Setting a nonzero task keeps onViewCreated from starting another fetch when this
        // screen's view is created again.
        sharedViewModel.task = AppConstants.TASK_SIGN_UP
        when (args.whichTask) {
            // In sign-up mode a click only saves the agency and pops back; fields are fetched in
            // edit mode only.
            AppConstants.TASK_SIGN_UP -> findNavController().navigate(AgencyListForSignupDirections.popup())
            AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> onApplyChange()
        }
    }

    private fun showErrorMessage(err: String) {
        // mapErrorCode yields a string resource id or null; with null, the raw error code itself
        // is shown.
        val message = mapErrorCode(err)?.let { getString(it) } ?: err
        showInfoDialog(message, "ErrorDialog")
    }
}
