/*
 * Shows a canceled booked trip and lets the rider book it again. onCreateView resolves the trip
 * id, then either hides the map and loads the trip at once when a screen reader is on, or starts
 * the inherited map setup without calling getCurrentTrip here. A trip opened from a notification
 * is first marked canceled, then refreshed from recent history, with the view model's
 * canceled-trips list as the fallback; otherwise a cached page trip or that list is used. renderUI
 * binds the formatted trip, date and zero cost, wires the listeners and adds map markers. Book
 * again validates a new trip request, observes the result and navigates to an itinerary screen
 * with or without a map.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.databinding.TripsDetailsCanceledFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.utils.getCurrencyString
import com.obtetia.selfservice.app.utils.isScreenReaderOn
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.parseNumberForTalkback

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

class TripDetailsCanceledFragment : TripDetailsBaseFragment() {

    private lateinit var binding: TripsDetailsCanceledFragmentBinding
    private var currentTrip: BookedTrip? = null
    /**
     * Set only when getTripId takes the id from the shared view model; getCurrentTrip uses it to
     * choose the mark-and-sync path.
     */
    private var fromNotification = false
    lateinit var tripId: String

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: TripDetailsCanceledFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means viewModelFactory is set before onCreateView builds
        // the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this, viewModelFactory)[TripDetailsViewModel::class.java]

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.trips_details_canceled_fragment,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        mapView = binding.map
        // Must run after inflation, because it writes a content description on the binding, and
        // before getCurrentTrip, which matches trips against tripId.
        getTripId()

        with(requireContext()) {
            isScreenReaderOn = isScreenReaderOn()
        }
        // if the screen reader is running we will ignore the map
        if (isScreenReaderOn) {
            binding.map.visibility = View.GONE
            // Only this branch loads the trip here; the map branch does not call getCurrentTrip in
            // this method.
            getCurrentTrip()
        } else {
            initGoogleMap(savedInstanceState)
        }

        viewModel.isBookingAllowed.observe(viewLifecycleOwner) { isBookingAllowed ->
            binding.isBookingAllowed = isBookingAllowed
        }

        return binding.root
    }

    private fun getTripId() {
        // The notification id is used once. If canceledTripFromIntent is "123", tripId becomes
        // "123", the field is cleared to null and fromNotification becomes true, so a later view
        // falls back to the navigation argument.
        tripId = if (sharedViewModel.canceledTripFromIntent != null) {
            sharedViewModel.canceledTripFromIntent!!.also {
                sharedViewModel.canceledTripFromIntent = null
            }.also { fromNotification = true }
        } else {
            args.tripId
        }

        // TalkBack reads the trip number label followed by the id as formatted by
        // parseNumberForTalkback.
        with(binding.specificsSection.tripId) {
            contentDescription =
                "${getString(R.string.trip_number2)} ${parseNumberForTalkback(tripId)}"
        }
    }

    override fun getCurrentTrip() {
        if (fromNotification) {
            // mark the trip as cancelled, then sync it
            binding.isLoading = true
            markTripStatusCancelThenSyncTrip()
        } else {
            // use the trip cached for this page, otherwise look it up among the canceled trips
            val cachedTrip = sharedViewModel.cachedTripForDetailsPage
            // The cached trip is cleared after one use, and require throws
            // IllegalArgumentException if its id differs from tripId.
            if (cachedTrip != null) {
                currentTrip = cachedTrip
                sharedViewModel.cachedTripForDetailsPage = null
                require(currentTrip?.tripId == tripId)
                renderUI(currentTrip!!)
            } else {
                // Each emission that contains the trip re-renders it; an emission without it
                // leaves currentTrip null and renders nothing.
                viewModel.canceledTrips.observe(viewLifecycleOwner) { canceledTrips ->
                    currentTrip = canceledTrips.find { trip ->
                        trip.tripId == tripId
                    }

                    currentTrip?.let {
                        renderUI(it)
                    }
                }
            }
        }
    }

    private fun renderUiWithTripFromDB() {
        // This drops every observer this view owner has on canceledTrips, including the one from
        // getCurrentTrip, so only this observer renders the list.
        viewModel.canceledTrips.removeObservers(viewLifecycleOwner)
        viewModel.canceledTrips.observe(
            viewLifecycleOwner
        ) { trips ->
            currentTrip = trips.find { it.tripId == tripId }
            // When the trip is missing, an info dialog is shown, and this happens again on each
            // later emission without it.
            currentTrip?.let {
                renderUI(it)
            } ?: showInfoDialog(
                getString(R.string.error_trip_not_found_from_DB, tripId),
                "InfoDialog"
            )

        }
    }

    /**
     * Marks the trip as canceled, then
     * fetchRecentHistoryTrips to update the cancelled trip and its later status.
     */
    private fun markTripStatusCancelThenSyncTrip() {
        lifecycleScope.launch {
            // Awaiting the block means the history fetch or the database read starts only after
            // markTripStatusCancel returns.
            async {
                viewModel.markTripStatusCancel(tripId)
            }.await()
            // When offline, the fetch is skipped and the trip is read from the local
            // canceled-trips list instead.
            if (isNetworkAvailable()) {
                viewModel.fetchRecentHistoryTrips()
                // Results arrive as one-shot uiState events, which are handled by the observer
                // registered here.
                observeFetchHistoryTripsResult()
            } else {
                binding.isLoading = false
                renderUiWithTripFromDB()
            }
        }
    }


    private fun renderUI(trip: BookedTrip) {
        setOnClickListeners(trip)
        doAddMarkersToMap(trip)
        // Listeners and markers are set straight away, while the three binding values are filled
        // in inside the coroutine.
        lifecycleScope.launch {
            binding.trip = formatTrip(trip, false)
            binding.date = formatDate(trip.earliestPickupTimeIso8601)
            binding.zeroMoney =  formatCurrencyString(trip)
        }

    }

    private fun observeFetchHistoryTripsResult() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) {
                return@observe
            }
            // consume marks each event as handled, so re-delivery of the same uiState to a new
            // observer does not process the list or error twice.
            if (uiState.fetchHistoryTrips != null && !uiState.fetchHistoryTrips.consumed) {
                uiState.fetchHistoryTrips.consume()?.let { tripList ->
                    onFetchHistoryTripsSuccess(tripList)
                }
            }
            if (uiState.showError != null && !uiState.showError.consumed) {
                uiState.showError.consume()?.let { errMsg ->
                    onError(errMsg)
                }
            }
        }
    }

    /**
     * If the trip is among the fetched trips, update the UI with it,
     * otherwise fall back to the trip from DB.
     */
    private fun onFetchHistoryTripsSuccess(tripList: List<BookedTrip>) {
        binding.isLoading = false
        val trip = tripList.find {
            it.tripId == tripId
        }

        if (trip != null) {
            Timber.d("Trip $tripId updated successfully")
            currentTrip = trip
            renderUI(currentTrip!!)
        } else {
            // The fetch succeeded but did not return this trip, so the database copy is shown
            // instead.
            Timber.d("Trip $tripId not updated. Failed to find it by fetchHistoryTrips(). Going to use the trip from DB")
            renderUiWithTripFromDB()
        }
    }


    private fun formatCurrencyString(trip: BookedTrip):String{
        val currency = trip.costAmount?.currency
        // With a cost currency, this gives getCurrencyString(currency, 0.0); with no cost amount
        // or no currency, it returns the literal "$0.0".
        return currency?.let { getCurrencyString(it, 0.0) } ?:"$0.0"
    }

    private fun setOnClickListeners(trip: BookedTrip) {
        with(binding) {
            bookAgainButton.setOnClickListener {
                bookAgain()
            }
        }
        // The note listeners are rebuilt on every render, so they follow the notes of the trip
        // rendered last.
        setupListenersForNotes(trip)
    }

    private fun setupListenersForNotes(trip: BookedTrip) {
        setupListenersForNotes(
            trip.pickupNote,
            trip.dropoffNote,
            binding.specificsSection.pickupNotesButton.button,
            binding.specificsSection.dropoffNotesButton.button,
            binding.specificsSection.pickupNotesButton.rightArrowIcon,
            binding.specificsSection.dropoffNotesButton.rightArrowIcon
        )
    }

    /**
     * The second argument to the notes action is true for drop-off notes and false for pickup
     * notes.
     */
    override fun showDropoffNotes(notes: String) {
        findNavController().navigate(
            TripDetailsCanceledFragmentDirections.actionCanceledTripDetailsToNotes(
                notes,
                true
            )
        )
    }

    override fun showPickupNotes(notes: String) {
        findNavController().navigate(
            TripDetailsCanceledFragmentDirections.actionCanceledTripDetailsToNotes(
                notes,
                false
            )
        )
    }

    private fun bookAgain() {
        // The tap does nothing if the device is offline, no trip is loaded, or createBookAgainTrip
        // returns null.
        if (isNetworkAvailable() && currentTrip != null) {
            sharedViewModel.createBookAgainTrip(currentTrip!!)?.let { cachedNewTrip ->
                binding.isLoading = true
                // The loading flag stays on until onValidateTripSuccess or onError clears it.
                viewModel.validateTripAndCalculateFare(cachedNewTrip.toNewTripRequest(requireContext()))
                observeUiState(cachedNewTrip)
            }
        }
    }

    override fun onError(err: String) {
        binding.isLoading = false
        // Error codes known to mapErrorCode become localized strings; any other code is shown as
        // is.
        val errMsg = mapErrorCode(err)?.let { resId ->
            getString(resId)
        } ?: err
        showInfoDialog(errMsg, "ErrorDialog")
        // After any error, the screen falls back to the trip from the local canceled-trips list.
        renderUiWithTripFromDB()
    }


    override fun onValidateTripSuccess(
        res: TripValidationResponse,
        newTrip: CachedNewTrip
    ) {
        binding.isLoading = false
        saveCachedNewTripAndProceed(res, newTrip)
    }

    override fun navigateToNewTrip() {
        // Every emission of isMapsAllowed triggers a navigation, choosing the itinerary screen
        // with a map when it is true and the no-map screen otherwise.
        viewModel.isMapsAllowed.observe(viewLifecycleOwner) { isAllowed ->
            findNavController().navigate(
                if (isAllowed) {
                    TripDetailsCanceledFragmentDirections.actionCanceledTripDetailsToItinerary()
                } else {
                    TripDetailsCanceledFragmentDirections.actionCanceledTripDetailsToItineraryNoMap()
                }
            )
        }
    }
}
