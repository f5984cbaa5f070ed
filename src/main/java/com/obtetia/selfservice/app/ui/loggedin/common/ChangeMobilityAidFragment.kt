/*
 * Lets a logged-in user choose a mobility aid from a three-column grid, either to change their
 * profile default or to change the aid on a trip being booked, depending on the isBookingTrip
 * navigation argument. The view model's aid list arrives first, then the user's stored default is
 * merged in and the adapter is given a preselected label. Taps store the selection in the view
 * model, and the Apply button finishes, validates the cached new trip, or sends a change request.
 * Results come back as one-shot uiState events that clear the loading flag and then show an error,
 * show a success dialog, or navigate back.
 */
package com.obtetia.selfservice.app.ui.loggedin.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.databinding.ChangeMobilityAidFragmentBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.noMobilityAid
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ChangeMobilityAidFragment : BaseFragment(), InfoDialogWithCallback.Listener {

    private lateinit var viewModel: ChangeMobilityAidViewModel
    /**
     * Held so onResume can point a dialog that is already showing back at this fragment instance.
     */
    private var infoDialogWithCallback: InfoDialogWithCallback? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()
    private val args: ChangeMobilityAidFragmentArgs by navArgs()
    private lateinit var binding: ChangeMobilityAidFragmentBinding

    /**
     * Copied from the navigation arguments in onCreateView and used to choose between the
     * trip-booking flow and the profile flow everywhere below.
     */
    private var isBookingTrip = false
    private val infoDialogWithCallbackTag = "SuccessDialog"
    private var mobAidList: List<MobilityAid> = listOf()
    /**
     * The aid on the first user record, which may be null when the user has none set.
     */
    private var defaultMobilityAid: MobilityAid? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else, so viewModelFactory is set by the time onCreateView
        // builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ChangeMobilityAidViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.change_mobility_aid_fragment, container, false
        )
        isBookingTrip = args.isBookingTrip
        binding.isLoading = false
        binding.lifecycleOwner = viewLifecycleOwner
        binding.apply {
            applyChangeButton.setOnClickListener { onClickApplyChangeButton() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        observeUiState()
    }

    override fun onResume() {
        super.onResume()
        // A dialog found under this tag may still hold a listener from an earlier instance of this
        // fragment, so it is re-bound here and its positive click still reaches finish().
        if (dialogsManager.isDialogCurrentlyShown(infoDialogWithCallbackTag)) {
            infoDialogWithCallback = dialogsManager.currentlyShownDialog as InfoDialogWithCallback
            infoDialogWithCallback?.setListener(this)
        }
    }

    private fun observeData() {
        // User data is observed only inside this callback, so getMobilityAidListFull always sees
        // the loaded aid list; when the user list is empty, no grid is built.
        viewModel.mobAidList.observe(viewLifecycleOwner, {
            mobAidList = it
            sharedViewModel.getUserLiveData()?.observe(viewLifecycleOwner, { dataList ->
                if (dataList.isNotEmpty()) {
                    val user = dataList[0]
                    defaultMobilityAid = user.mobilityAid
                    setupRecyclerView(getMobilityAidListFull(defaultMobilityAid))
                }
            })
        })
    }

    private fun setupRecyclerView(dataSet: List<MobilityAid>) {
        // The merged list always contains the "no aid" entry, so from observeData this branch only
        // matters for callers passing a truly empty list.
        if (dataSet.isEmpty()) binding.isListEmpty = true
        else {
            val adapter = ChangeMobilityAidAdapter(
                dataSet, MobAidListener { clicked, clickedView ->
                    onItemClicked(clicked, clickedView)
                }
            )
            binding.mobilityAidList.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.mobilityAidList.adapter = adapter
            // The preselection comes from a choice already held by the view model first. When
            // booking, it falls back to the cached trip's aid. Otherwise it uses the profile
            // default, which is also stored as the selection so Apply compares against it; with a
            // null default, the "no aid" item is stored and the label is R.string.none.
            val preSelected = viewModel.getSelectedMobilityAid()?.label ?: if (isBookingTrip) {
                sharedViewModel.cachedNewTrip.value?.mobilityAid?.label
            } else {
                viewModel.setSelectedMobilityAid(defaultMobilityAid ?: noMobilityAid(requireContext()))
                defaultMobilityAid?.label ?: getString(R.string.none)
            }
            Timber.d("Should preselect: $preSelected")
            adapter.setOldMobilityAidLabel(preSelected)
            adapter.submitList(dataSet)
        }
    }

    private fun getMobilityAidListFull(defaultMobilityAid: MobilityAid?): List<MobilityAid> {
        // Sorts by label, puts "no aid" first, then puts the default in front if its code is
        // absent. For example, aids Walker and Cane with a default whose code is not among them
        // give [default, none, Cane, Walker].
        val mobAidListLocal = mobAidList
            .sortedBy { it.label }
            .toMutableList()
        mobAidListLocal.add(0, noMobilityAid(requireContext()))
        defaultMobilityAid?.let {
            // A default with a null or empty code is never inserted.
            it.code.takeUnless { code -> code.isNullOrEmpty() } ?: return@let
            val isDefaultMobilityAidMissing = mobAidListLocal.find { mobAid -> it.code == mobAid.code } == null
            if (isDefaultMobilityAidMissing)
                mobAidListLocal.add(0, it)
        }
        return mobAidListLocal
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner, { uiState ->
            uiState ?: return@observe
            // Each event is consumed once, so re-observing after the view is recreated does not
            // show the same dialog or navigate twice.
            if (uiState.showError?.consumed == false) {
                uiState.showError?.consume()?.let { showErrorDialog(it) }
            }
            if (uiState.changeMobilityAidSuccess?.consumed == false) {
                uiState.changeMobilityAidSuccess?.consume()?.let { onChangeMobAidSuccess() }
            }
            if (uiState.validateTripSuccess?.consumed == false) {
                uiState.validateTripSuccess?.consume()?.let { onValidateTripSuccess(it) }
            }
        })
    }

    private fun onClickApplyChangeButton() {
        val selectedMobAid = viewModel.getSelectedMobilityAid()
        val currentMobAidLabel = if (isBookingTrip) {
            sharedViewModel.cachedNewTrip.value?.mobilityAid?.label
        } else {
            defaultMobilityAid?.label
        }
        // Choices are compared by label, so picking the current aid again, or picking nothing,
        // just leaves the screen without a request.
        if (selectedMobAid == null || selectedMobAid.label == currentMobAidLabel) finish()
        else {
            // A selection without a code, or no network, makes the tap do nothing.
            val selectedMobAidCode = selectedMobAid.code ?: return
            if (!isNetworkAvailable()) return
            if (isBookingTrip) {
                validateTrip(selectedMobAid)
            } else {
                viewModel.changeMobilityAid(selectedMobAidCode, getString(R.string.none))
            }
        }
    }

    private fun validateTrip(newMobilityAid: MobilityAid) {
        binding.isLoading = true
        // The aid is written into the cached trip first. The observer then fires with the current
        // value and again on each later change, each time sending a validation request.
        sharedViewModel.saveNewTripMobilityAid(newMobilityAid, requireContext())
        sharedViewModel.cachedNewTrip.observe(viewLifecycleOwner, { newTrip ->
            newTrip ?: return@observe
            viewModel.validateTrip(newTrip.toNewTripRequest(requireContext()))
        })
    }

    private fun onItemClicked(item: MobilityAid, clickedView: View) {
        Timber.d("MobilityAid selected: ${item.label}")
        clickedView.announceForAccessibility(getString(R.string.item_selected, item.label))
        viewModel.setSelectedMobilityAid(item)
    }

    private fun showErrorDialog(err: String) {
        binding.isLoading = false
        // A known error code is shown as its mapped string resource; any other text is shown as it
        // is.
        val error = mapErrorCode(err)?.let(::getString) ?: err
        showInfoDialog(error, "ChangeMobilityAidScreenDialog")
    }

    private fun onChangeMobAidSuccess() {
        binding.isLoading = false
        // The database write is launched without waiting, and the success dialog is created
        // straight away.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.getSelectedMobilityAid()?.let { newMobilityAid ->
                viewModel.saveUserMobilityAidToDB(newMobilityAid)
            }
        }
        createDialog()
    }

    private fun createDialog() {
        // The selection is still set here, because only finish() clears it.
        val selectedMobilityAidLabel = viewModel.getSelectedMobilityAid()?.label
        val dialogText = getString(R.string.change_mobAid_success, selectedMobilityAidLabel)
        infoDialogWithCallback = InfoDialogWithCallback.newInstance(dialogText)
        infoDialogWithCallback?.apply {
            setListener(this@ChangeMobilityAidFragment)
            dialogsManager.showDialog(this, infoDialogWithCallbackTag)
        }
    }

    private fun onValidateTripSuccess(res: TripValidationResponse) {
        binding.isLoading = false
        // The validation result is stored in the shared view model before leaving, so the
        // Specifics screen can read it.
        sharedViewModel.saveNewTripPriceNotify(res)
        finish()
    }

    override fun onDialogPositiveClick() { finish() }

    private fun finish() {
        // Clearing the selection lets a later setupRecyclerView fall back to the trip or profile
        // aid instead of this choice.
        viewModel.setSelectedMobilityAid(null)
        if (isBookingTrip) {
            Timber.d("Selected mobility aid was fine for the trip. Going to pop back to Specifics screen. Current screen is popped off from stack.")
            // Booking mode returns to the Specifics screen, and profile mode returns to the
            // Personal screen.
            findNavController().navigate(
                ChangeMobilityAidFragmentDirections.actionChangeMobAidPopBackToSpecifics()
            )
        } else {
            Timber.d("Mobility Aid changed successfully. Going to pop back to Personal screen. Current screen is popped off from stack.")
            findNavController().navigate(
                ChangeMobilityAidFragmentDirections.actionChangeMobAidPopBackToPersonal()
            )
        }
    }
}
