/*
 * Lets a logged-in user choose which of a set of same-day booked trips to cancel, then submits the
 * cancellation. Navigation arguments supply a preselected trip id and the same-day trip ids.
 * renderUI observes the view model's future trips, formats only the same-day ones for the adapter
 * and seeds a 0/1 selection map. Row clicks toggle entries in that map, and the confirm button
 * sends every selected id to the view model, after a warning dialog when is30MinTimeDiff holds for
 * the pickup time. The result arrives through uiState and resets the selection, updates polling
 * and next-trip state, and shows a dialog whose positive click navigates to the canceled-trip
 * list.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.databinding.CancelingTripsFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CancelingTripAdapter
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CancelingTripOnClickListener
import com.obtetia.selfservice.app.utils.CancelingTripFormatted
import com.obtetia.selfservice.app.utils.formatCancelingTrip
import com.obtetia.selfservice.app.utils.getTripHeaderDate
import com.obtetia.selfservice.app.utils.is30MinTimeDiff
import com.obtetia.selfservice.app.utils.mapErrorCode
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CancelingTripsFragment : BaseFragment(), InfoDialogWithCallback.Listener {

    private lateinit var binding: CancelingTripsFragmentBinding
    private lateinit var viewModel: CancelingTripsViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    private val args: CancelingTripsFragmentArgs by navArgs()
    /**
     * Mutable so that ids canceled successfully can be removed from it in onCancelTripsResult.
     */
    private var sameDayTripIds: MutableList<String>? = null
    private var preselectTripId: String? = null
    /**
     * Selection state keyed by trip id, where 0 means unselected and 1 means selected; only ids
     * placed here by initAndPreselect can be toggled by a click, and confirmCancel sends every id
     * mapped to 1.
     */
    private var tripIdMapToSelection = HashMap<String, Int>()
    private val adapter = CancelingTripAdapter(CancelingTripOnClickListener { trip, clickedView ->
        onTripClicked(trip, clickedView)
    })

    private var infoDialogWithCallback: InfoDialogWithCallback? = null
    /**
     * Set only when every requested trip was canceled; on a positive dialog click it is passed to
     * the canceled-trip list, and when null sharedViewModel.tripsCanceledByUser is passed instead.
     */
    private var newlyCanceled: Array<String>? = null
    /**
     * The same tag is used to show the success dialog and, in onResume, to find it again.
     */
    private val infoDialogWithCallbackTag = "CancelTripsSuccess"

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs first so that viewModelFactory is set before onCreateView uses it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.canceling_trips_fragment, container, false)
        // Scoped to this fragment, unlike sharedViewModel, which is shared through the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[CancelingTripsViewModel::class.java]

        preselectTripId = args.tripId
        sameDayTripIds = args.sameDayTripIds.toMutableList()

        // The loading state stays on until renderUI submits a non-empty list or a cancel result or
        // error arrives.
        binding.isLoading = true
        setupRecyclerView(binding)
        renderUI()

        binding.confirmCancelButton.setOnClickListener {
            val cancelingTripFormatted = viewModel.cancelingTrip
            // cancelingTrip stays null until the trip data has been loaded.
            if(cancelingTripFormatted != null){
                proceedCancellation()
            } else {
                showInfoDialog(getString(R.string.loading_more_past_trips), "CancelingTripsScreenDialog")
            }
        }
        return binding.root
    }

    /**
     * Uses the booked trip behind viewModel.cancelingTrip, because the formatted trip does not
     * carry the raw pickup time checked here; if that trip or its pickup time is null, the click
     * does nothing.
     */
    private fun proceedCancellation(){
        val trip = getCancelingBookingTrip()

        trip?.let {
            it.pickupTime?.let { pickupTimeStr ->
                if(is30MinTimeDiff(pickupTimeStr)) {
                    showCancelWarningDialog()
                } else {
                    confirmCancel()
                }
            }
        }
    }

    private fun getCancelingBookingTrip(): BookedTrip?{
        // Trip ids are matched ignoring case; the result is null only when futureTrips holds no
        // value yet.
        return viewModel.futureTrips.value?.first { trip ->
            trip.tripId.equals(viewModel.cancelingTrip?.tripID, ignoreCase = true)
        }
    }

    override fun onResume() {
        super.onResume()

        // A dialog still shown under this tag can hold a listener from an earlier instance of this
        // fragment, so the current instance is attached again to make onDialogPositiveClick reach
        // it.
        if (dialogsManager.isDialogCurrentlyShown(infoDialogWithCallbackTag)) {
            val currentlyShownDialog = dialogsManager.currentlyShownDialog
            infoDialogWithCallback = currentlyShownDialog as InfoDialogWithCallback
            infoDialogWithCallback?.apply { this.setListener(this@CancelingTripsFragment) }
        }
    }

    private fun confirmCancel() {
        Timber.d("Confirm cancel button clicked: ${tripIdMapToSelection}")

        // Keeps only the selected entries; for example {A=1, B=0, C=1} leaves A and C.
        val selected = tripIdMapToSelection.filter { entry -> entry.value == 1 }.toMutableMap()

        if (selected.isEmpty()) {
            showInfoDialog(getString(R.string.error_no_trip_selected_for_cancel), "CancelingTripsScreenDialog")
            return
        }

        if (isNetworkAvailable()) {
            binding.isLoading = true
            val tripIds = selected.keys.toList()
            // The requested ids are stored before any result arrives, so onDialogPositiveClick
            // still has ids to pass if newlyCanceled is never set.
            sharedViewModel.tripsCanceledByUser = tripIds.toTypedArray()
            viewModel.cancelTrips(tripIds)
            // An observer is added on every confirm, but the consumed checks in observeUiState
            // ensure each event is handled only once.
            observeUiState()
        }
    }

    private fun setupRecyclerView(binding: CancelingTripsFragmentBinding) {
        binding.trips.layoutManager = LinearLayoutManager(context)
        binding.trips.adapter = this.adapter
    }

    private fun renderUI() {
        lifecycleScope.launch {
            // Runs on every emission of futureTrips; the header date comes from the preselected
            // trip even when no same-day trip matches.
            viewModel.futureTrips.observe(viewLifecycleOwner) { tripList ->
                val preselectedTrip = tripList.find { it.tripId == preselectTripId }
                setDateHeader(preselectedTrip)

                if( tripList.isNotEmpty()) {
                    val tripsToBeCanceled = getTripsFormatted(sameDayTripIds, tripList)
                    Timber.d("Canceling: tripsToBeCanceled ${tripsToBeCanceled.size}")

                    if (tripsToBeCanceled.isNotEmpty()) {
                        // Runs on each emission, so selections are reset to 0 and only the
                        // preselected trip is marked as selected again.
                        initAndPreselect(preselectTripId, sameDayTripIds)
                        // If preselectTripId is not among the formatted trips, the first listed
                        // trip is used instead.
                        val cancelingTrip =  tripsToBeCanceled.firstOrNull{ t -> preselectTripId == t.tripID}
                                ?: tripsToBeCanceled.first()
                        viewModel.cancelingTrip = cancelingTrip

                        adapter.submitList(tripsToBeCanceled)
                        binding.isLoading = false
                    }
                }
            }
        }
    }

    /**
     * For example, same-day ids [A, B] with preselect B give {A=0, B=1}; a preselected id outside
     * the same-day list is still added as selected.
     */
    private fun initAndPreselect(preselectTripId: String?, sameDayTripIds: List<String>?) {
        sameDayTripIds?.forEach { tripId -> tripIdMapToSelection[tripId] = 0 }
        if (preselectTripId != null) {
            adapter.setPreselectTripId(preselectTripId)
            tripIdMapToSelection[preselectTripId] = 1
        }
    }

    private fun setDateHeader(incomingTrip: BookedTrip?) {
        // Without a matching preselected trip, the header date is left unchanged.
        incomingTrip ?: return
        val date = getTripHeaderDate(incomingTrip.pickupTime, requireContext())
        binding.date = date
    }

    private fun getTripsFormatted(
            sameDayTripIds: List<String>?,
            tripList: List<BookedTrip>
    ): List<CancelingTripFormatted> {
        // The result keeps the order of tripList, not of sameDayTripIds, and is empty when there
        // are no same-day ids.
        return if (sameDayTripIds != null && sameDayTripIds.isNotEmpty()) {
            tripList
                    .filter { trip -> sameDayTripIds.contains(trip.tripId) }
                    .map { trip -> formatCancelingTrip(trip, requireContext()) }
        } else listOf()
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner, { uiModel ->
            uiModel ?: return@observe
            // Checking consumed before calling consume makes each success or error event act once,
            // even across repeated observers.
            if (uiModel.cancelTripsSuccess?.consumed == false) {
                uiModel.cancelTripsSuccess?.consume()?.let { res -> onCancelTripsResult(res) }
            }

            if (uiModel.showError?.consumed == false) {
                uiModel.showError?.consume()?.let { err -> onError(err) }
            }
        })
    }

    private fun onTripClicked(trip: CancelingTripFormatted, clickedView: View) {
        // The clicked trip becomes the one checked by the 30-minute rule, whether this click
        // selects it or deselects it.
        viewModel.cancelingTrip = trip

        val tripID = trip.tripID
        Timber.d("Trip %s clicked", tripID)
        val previous = tripIdMapToSelection[tripID]
        previous?.let { isSelected ->
            val nextState = isSelected.xor(1)
            tripIdMapToSelection[tripID] = nextState
            val announcement =
                    if (nextState == 1) getString(R.string.trip_selected) else getString(R.string.trip_unselected)
            clickedView.announceForAccessibility(announcement)
        }
    }

    private fun onCancelTripsResult(res: Pair<List<String>, List<String>>) {

        // Cleared so that a later confirm needs a fresh selection.
        tripIdMapToSelection = HashMap()
        val successList = res.first
        val failureList = res.second

        cancelPollingIfNecessary(successList)
        removeIsNextTripFlagIfNecessary(successList)
        // Canceled trips are dropped from the same-day list, so the next futureTrips emission no
        // longer formats them.
        successList.forEach { tripID -> sameDayTripIds?.takeIf { it.contains(tripID) }?.remove(tripID)}

        binding.isLoading = false

        if (failureList.isEmpty()) {
            newlyCanceled = successList.toTypedArray()
            // Replaces the ids stored before the request with those that were actually canceled.
            sharedViewModel.tripsCanceledByUser = newlyCanceled!!
            showSuccessDialog(successList)
        } else {
            showFailureDialog(failureList)
        }
    }

    private fun showSuccessDialog(successList: List<String>) {
        val successCount = successList.size
        // The count picks the plural form and also fills the text; for example, 2 selects the
        // plural form with 2.
        val text = resources.getQuantityString(R.plurals.cancel_trips_success,
                successCount, successCount)

        infoDialogWithCallback = InfoDialogWithCallback.newInstance(text).apply {
            setListener(this@CancelingTripsFragment)
            dialogsManager.showDialog(this, infoDialogWithCallbackTag)
        }
    }

    private fun showFailureDialog(failureList: List<String>) {
        // Builds a comma-separated list; [T1, T2] becomes "T1, T2, " and, once the suffix is
        // removed, "T1, T2".
        var msg = ""
        failureList.forEach { tripID ->
            msg += "$tripID, "
        }
        val err = getString(R.string.cancel_trips_failure, msg.removeSuffix(", "))
        showInfoDialog(err, "CancelingTripsScreenDialog")
    }

    private fun cancelPollingIfNecessary(canceledTrips: List<String>) {
        // If the trip whose vehicle status is being polled was canceled, onTripComplete is called
        // on the shared view model.
        val isPolling = sharedViewModel.isPollingForVehicleStatus()
        Timber.d("isPolling $isPolling")

        if (isPolling) {
            val tripPolling = sharedViewModel.getPollingTripId()
            Timber.d("pollingTripId $tripPolling")
            tripPolling?.let { tripID ->
                if (canceledTrips.contains(tripID)) {
                    Timber.d("Canceled the trip being polling for vehicle status.")
                    sharedViewModel.onTripComplete()
                }
            }
        }
    }

    private fun removeIsNextTripFlagIfNecessary(canceledTrips: List<String>) {
        // Adds an observer for each result; whenever the stored next trip is one of the canceled
        // ids, its next-trip flag is removed.
        viewModel.nextTripFromDB.observe(
                viewLifecycleOwner, { trip ->
            trip?.takeIf { canceledTrips.contains(it.tripId) }
                    ?.let { trip ->
                        val tripId = trip.tripId
                        viewModel.removeIsNextTripFlag(tripId)
                    }
        })
    }

    private fun onError(err: String) {
        binding.isLoading = false
        // Codes known to mapErrorCode show their string resource; any other error is shown as
        // received.
        val errorMsg = mapErrorCode(err)?.let { getString(it) } ?: err

        showInfoDialog(errorMsg, "CancelingTripsScreenDialog")
    }

    override fun onDialogPositiveClick() {
        // newlyCanceled is null after a partial failure or a recreated fragment, so the shared
        // view model's ids are used in that case.
        findNavController().navigate(CancelingTripsFragmentDirections.actionCancelingToCanceledTripList(newlyCanceled ?: sharedViewModel.tripsCanceledByUser))
    }

    private fun showCancelWarningDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.cancelReminderTitle))
        builder.setMessage(getString(R.string.cancelReminderContent))
        // Back presses and touches outside do not close the dialog, so the user must pick Proceed,
        // which runs confirmCancel, or Cancel.
        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.proceed)) { dialog, _ ->
            confirmCancel()
            dialog.dismiss()
        }

        builder.setNeutralButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }
}
