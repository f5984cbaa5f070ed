/*
 * Lists transit agencies from the activity-shared view model, sorted by label, and acts on a tap
 * according to the whichTask navigation argument. It keeps two view models: AgencyListViewModel,
 * scoped to this fragment and built from the injected factory, and the shared one, which receives
 * the chosen agency. The adapter lives as long as the fragment, while the binding exists only
 * between onCreateView and onDestroyView, so setupRecyclerView and render must run after the view
 * is created.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.databinding.AgencyListFragmentBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.AppConstants
import timber.log.Timber
import javax.inject.Inject

open class AgencyListForLogin : BaseFragment() {
    val sharedViewModel: SharedViewModelForLoggedout by activityViewModels()
    private val args: AgencyListForLoginArgs by navArgs()

    private val recyclerViewAdapter = AgencyAdapter { selected, view ->
        onAgencyClicked(selected, view)
    }

    private var _binding: AgencyListFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AgencyListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory, which onCreateView needs to build viewModel.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory)[AgencyListViewModel::class.java]
        _binding = AgencyListFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        render(sharedViewModel.transitAgencies.sortedBy { it.label })
    }

    override fun onResume() {
        super.onResume()
        viewModel.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onAgencyClicked(agency: RemoteAgency, clickedView: View) {
        Timber.d("Agency %s selected", agency.label)
        clickedView.announceForAccessibility(getString(R.string.item_selected, agency.label))
        // Saves the agency here unless the stored app version equals this literal and testing mode
        // is off; the two log-in branches below save it again regardless.
        if (sharedPref.getAppVersion() != "4.3.14" || viewModel.isTestingMode()) sharedViewModel.saveSelectedAgency(agency)
        viewModel.agencySelected()

        val navController = findNavController()
        // E.g. TASK_CHANGE_AGENCY_WHEN_LOGIN saves and pops; the reset-password task navigates
        // without saving in its branch; any other value leaves this screen in place.
        when (args.whichTask) {
            AppConstants.TASK_LOG_IN -> {
                sharedViewModel.saveSelectedAgency(agency)
                sharedViewModel.task = AppConstants.TASK_LOG_IN
                navController.navigate(AgencyListForLoginDirections.popup())
            }
            AppConstants.TASK_CHANGE_AGENCY_WHEN_LOGIN -> {
                sharedViewModel.saveSelectedAgency(agency)
                navController.navigate(AgencyListForLoginDirections.popup())
            }
            AppConstants.TASK_CHANGE_AGENCY_WHEN_RESET_PASSWORD -> { //from reset password task
                Timber.d("Going to pop up to ResetPassword screen. Current agencies screen is popped off from stack.")
                navController.navigate(AgencyListForLoginDirections.actionAgencyListPopBackToResetPassword())
            }
        }
    }

    private fun render(list: List<RemoteAgency>) {
        recyclerViewAdapter.updateAgencies(list)
        // Passes the emptiness of the rendered list to the view model, e.g. true when the shared
        // view model holds no agencies.
        viewModel.isAgencyListEmpty(list.isEmpty())
    }

    private fun setupRecyclerView() {
        binding.agencyList.layoutManager = LinearLayoutManager(context)
        binding.agencyList.adapter = recyclerViewAdapter
        // Tells RecyclerView that content changes do not alter its own size.
        binding.agencyList.setHasFixedSize(true)
    }
}
