/*
 * Shows the details of an upcoming booked trip, either the next trip or a later one, with an
 * optional map, a header, agency contact actions, cancel and book-again. onCreateView sets the
 * view model and binding, resolves tripId, and then either hides the map and loads the trip at
 * once (screen reader on) or starts the map and arms a one-time marker flag. getCurrentTrip
 * overrides the base fragment's hook and finds the trip from three places in turn: the shared view
 * model's cached trip, the loaded futureTrips list, or a fresh network fetch. renderUI then fills
 * the binding. tripId, currentTrip, isNextTrip and futureTrips are shared across these steps, so
 * tripId must be set before any of them read it.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.WillcallStatusEnum
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.databinding.TripsDetailsFutureFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.utils.canTripBeCanceled
import com.obtetia.selfservice.app.utils.getFormattedTimeInLocal
import com.obtetia.selfservice.app.utils.getCallAgencyTextForWillCallTrip
import com.obtetia.selfservice.app.utils.getEstimateDropoffTime
import com.obtetia.selfservice.app.utils.findCanBeCanceledTripsOfTheSameDay
import com.obtetia.selfservice.app.utils.isWillcallTrip
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.parseNumberForTalkback
import com.obtetia.selfservice.app.utils.isScreenReaderOn
import com.obtetia.selfservice.app.utils.setSubstringBold
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import com.google.android.gms.maps.OnMapReadyCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen for a future or next trip; it relies on the base fragment for mapView, viewModel,
 * sharedViewModel, map setup, dialogs and navigation to a new trip.
 */
class TripDetailsFutureFragment : TripDetailsBaseFragment(), OnMapReadyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Navigation arguments for this screen. They supply tripId unless a notification gave one,
     * plus the optional driver, vehicle and provider values for the vehicle card.
     */
    private val args: TripDetailsFutureFragmentArgs by navArgs()
    private lateinit var binding: TripsDetailsFutureFragmentBinding
    /**
     * Stays null until getCurrentTrip or onFetchFutureTripsSuccess finds the trip with the
     * matching id. cancelTrip and the notes listeners read it afterwards.
     */
    private var currentTrip: BookedTrip? = null

    // All future trips
    private var futureTrips: List<BookedTrip> = emptyList()

    // Next trip or future trip
    private var isNextTrip = false

    // Is next trip triggered from the notification
    private var isFromNotification = false

    // Trip id of current future trip / next trip
    private lateinit var tripId: String

    /**
     * Set to true only when the map is started. addMarkersToMap resets it after the first render,
     * so markers are added once per view even if renderUI runs again.
     */
    private var shouldAddMarkersToMap = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is already set when
        // onCreateView builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is set before anything below reads viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[TripDetailsViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.trips_details_future_fragment,
            container,
            false
        )

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // The agency label comes from the shared view model, with a string resource used when
            // it is null.
            contactAgencyTextStr = getContactAgencyText()
        }

        mapView = binding.map

        // Keeps the latest list of all future trips for cancelTrip, which searches it for same-day
        // trips that can also be cancelled.
        viewModel.futureTrips.observe(viewLifecycleOwner) {
            this.futureTrips = it
        }

        // Must run before anything reads the lateinit tripId. Reading it earlier throws
        // UninitializedPropertyAccessException.
        getTripId()

        isScreenReaderOn = requireContext().isScreenReaderOn()

        // With a screen reader on, the map is removed and the trip is loaded right away. Otherwise
        // getCurrentTrip is left to the base fragment's map flow, and shouldAddMarkersToMap lets
        // the first render place markers.
        if (isScreenReaderOn) {
            binding.map.visibility = View.GONE
            getCurrentTrip()
        } else {
            initGoogleMap(savedInstanceState)
            shouldAddMarkersToMap = true
        }

        return binding.root
    }

    /**
     * A trip id left on the shared view model by a notification takes precedence over the
     * navigation argument. It is cleared after reading so it is used only once, and the screen is
     * marked as the next trip.
     */
    private fun getTripId() {
        val tripIdFromIntent = sharedViewModel.nextTripFromIntent
        if (tripIdFromIntent != null) {
            this.tripId = tripIdFromIntent
            sharedViewModel.nextTripFromIntent = null
            this.isFromNotification = true
            handleNextTrip()
        } else {
            this.tripId = args.tripId
        }

        with (binding.specificsSection) {
            // Inside this block, tripId names the view in specificsSection, so the string field is
            // reached through the qualified this. The trip number is read digit-friendly by
            // TalkBack through parseNumberForTalkback.
            tripId.contentDescription = getString(R.string.trip_number2) + " " + parseNumberForTalkback(this@TripDetailsFutureFragment.tripId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isBookingAllowed.observe(viewLifecycleOwner)
        { binding.isBookingAllowed = it }

        binding.cancelTripButton.setOnClickListener {
            cancelTrip()
        }

        binding.bookAgainButton.setOnClickListener {
           bookAgain()
        }

        displayAgencyPhoneNumber()

        val arguments = TripDetailsFutureFragmentArgs.fromBundle(requireArguments())
        // The vehicle card shows when at least one of the driver, vehicle or provider arguments is
        // non-null. Each non-null value is copied to the binding on its own.
        binding.isVehicleCardVisible = arguments.driverName != null || arguments.vehiclePublicId != null || arguments.transportationProvider != null
        arguments.driverName?.let { binding.driverName = it }
        arguments.vehiclePublicId?.let { binding.vehiclePublicId = it }
        arguments.transportationProvider?.let { binding.transportationProvider = it }
        binding.isDriverInfoVisible = sharedViewModel.showDriverName(args.driverName)

        // A notification-opened screen is always treated as the next trip, even when the
        // navigation argument says otherwise.
        if (args.isNextTrip || isFromNotification) {
            handleNextTrip()
        } else {
            handleFutureTrip()
        }
    }

    private fun handleNextTrip() {
        isNextTrip = true
        binding.header.text = getString(R.string.next_trip)
        // The vehicle id is added to the header only when it is non-empty and does not contain the
        // text "null". For example, "1234" gives the vehicle-id header, while "" or "null" keep
        // the plain header.
        binding.vehiclePublicId?.let { vehiclePublicId ->
            if (vehiclePublicId.isNotEmpty() && !vehiclePublicId.contains("null")) {
                binding.header.text = getString(R.string.next_trip_w_vehicle_id, vehiclePublicId)
            }
        }
    }

    private fun handleFutureTrip() {
        isNextTrip = false
        binding.header.text = getString(R.string.future_trip)
        binding.vehiclePublicId?.let { vehiclePublicId ->
            if (vehiclePublicId.isNotEmpty() && !vehiclePublicId.contains("null")) {
                binding.header.text = getString(R.string.future_trip_w_vehicle_id, vehiclePublicId)
            }
        }
    }

    private fun isPollingThisTrip(): Boolean {
        // True only when the shared view model is polling vehicle status and the trip being polled
        // is this one.
        return sharedViewModel.isPollingForVehicleStatus() && sharedViewModel.getPollingTripId() == tripId
    }

    override fun getCurrentTrip() {
        val cachedTripFromDetailsPage = sharedViewModel.cachedTripForDetailsPage
        if (cachedTripFromDetailsPage != null) {
            currentTrip = cachedTripFromDetailsPage
            sharedViewModel.cachedTripForDetailsPage = null

            // The cached trip must match the resolved id. A mismatch throws
            // IllegalArgumentException instead of rendering the wrong trip.
            require(currentTrip?.tripId == tripId)
            renderUI(currentTrip as BookedTrip)
        } else {
            // Try to get the future trip from the loaded list
            viewModel.futureTrips.observe(viewLifecycleOwner) { fTrips ->
                // Render if found, otherwise fetch the future trips again
                fTrips.find { it.tripId == tripId }?.let { trip ->
                    currentTrip = trip
                    renderUI(trip)
                } ?: syncFutureTrips()
            }
        }
    }

    private fun syncFutureTrips() {
        // When offline, nothing is fetched and the loading flag is left unchanged.
        if (isNetworkAvailable()) {
            binding.isLoading = true
            viewModel.fetchFutureTrips()
            observeFetchFutureTripsResult()
        }
    }

    private fun renderUI(trip: BookedTrip) {
        // Markers are placed before the coroutine starts. The steps inside the coroutine run in
        // order, so handleWillCallUI can overwrite the header text set earlier by handleNextTrip
        // or handleFutureTrip.
        addMarkersToMap(trip)
        lifecycleScope.launch {
            binding.trip = formatTrip(trip, true)
            // Pushes the new trip binding to the views right away, before the later steps change
            // the same layout.
            binding.executePendingBindings()
            binding.date = formatDate(trip.earliestPickupTimeIso8601)

            // Trip cancellable
            checkIfTripCanBeCanceled(trip)

            // Willcall header, willcall content block, willcall information block
            handleWillCallUI(trip.willcallStatus, trip)

            // Get latest ETAs
            if (isNextTrip) observeVehicleStatus()
        }

        // Notes
        setupListenersForNotes()
    }

    private fun checkIfTripCanBeCanceled(trip: BookedTrip) {
        // Only an explicit false stops the check here. A null cancellable value goes on to the
        // time and allowance rules.
        if (trip.cancellable == false) {
            binding.cancellable = false
            return
        }

        val configFromCache = sharedViewModel.systemConfig
        val userFromCache = sharedViewModel.user
        val cancelsAllowed = userFromCache?.cancelsAllowed
        // Cached config and user values are preferred. Otherwise the result is computed once both
        // LiveData sources emit, and every user emission registers a fresh config observer.
        if (configFromCache != null && cancelsAllowed != null) {
            binding.cancellable = canTripBeCanceled(
                configFromCache.cancelDenyMinutes,
                cancelsAllowed,
                trip
            )
        } else {
            viewModel.user.observe(viewLifecycleOwner) { user ->
                viewModel.configs.observe(viewLifecycleOwner) { config ->
                    binding.cancellable = canTripBeCanceled(
                        config.cancelDenyMinutes,
                        user.cancelsAllowed,
                        trip
                    )
                }
            }
        }
    }

    private fun observeVehicleStatus() {
        // ETA updates are only shown when the shared view model is polling this exact trip.
        if (isPollingThisTrip()) {
            sharedViewModel.vehicleStatus.observe(viewLifecycleOwner) { status ->
                if (status != null) {
                    val estimateDropoffTime = getEstimateDropoffTime(status, requireContext())
                    // A null estimate leaves the previous drop-off interval in place.
                    if (estimateDropoffTime != null) {
                        binding.locationsSection.dropoffTimeRow.dropoffTimeInterval = estimateDropoffTime
                    }
                }
            }
        }
    }

    private fun addMarkersToMap(trip: BookedTrip) {
        if (shouldAddMarkersToMap) {
            doAddMarkersToMap(trip)
            shouldAddMarkersToMap = false
        }
    }

    private fun setupListenersForNotes() {
        setupListenersForNotes(
            currentTrip?.pickupNote,
            currentTrip?.dropoffNote,
            binding.specificsSection.pickupNotesButton.button,
            binding.specificsSection.dropoffNotesButton.button,
            binding.specificsSection.pickupNotesButton.rightArrowIcon,
            binding.specificsSection.dropoffNotesButton.rightArrowIcon,
        )
    }

    private fun displayAgencyPhoneNumber() {
        val phoneNumber = sharedViewModel.agencyPhoneNumber
        if (phoneNumber != null) {
            binding.agencyPhone = phoneNumber
            binding.callAgencyButton.setOnClickListener {
                callAgency(phoneNumber)
            }
        }
    }

    private fun handleWillCallUI(willcallStatus: WillcallStatusEnum?, trip: BookedTrip) {
        // For will-call trips, the header built here replaces the next or future trip header.
        binding.isWillCall = isWillcallTrip(willcallStatus)

        if (isWillcallTrip(willcallStatus)) {
            binding.header.text = getWillCallHeader(willcallStatus, trip)

            val agencyLabel = sharedViewModel.agencyLabel ?: getString(R.string.your_transit_agency)
            // The explanation text combines the agency label, or the fallback string, with this
            // trip's id.
            binding.callAgencyExplanation = getCallAgencyTextForWillCallTrip(agencyLabel, tripId, requireContext())

            val phoneNumber = sharedViewModel.agencyPhoneNumber
            if (phoneNumber != null) {
                binding.callAgencyButtonWillcall.setOnClickListener {
                    callAgency(phoneNumber)
                }
            } else binding.callAgencyButtonWillcall.visibility = View.GONE
        }
    }

    private fun cancelTrip() {
        Timber.d("Cancel trip button clicked")
        // Requires currentTrip to be loaded, because the non-null assertion throws otherwise. The
        // same-day lookup uses the cached cancelDenyMinutes, which may be null, and the navigation
        // receives both this trip id and the list it returns.
        val tripsToBeCanceled = findCanBeCanceledTripsOfTheSameDay(
            currentTrip!!,
            futureTrips,
            sharedViewModel.systemConfig?.cancelDenyMinutes
        )

        findNavController().navigate(
            TripDetailsFutureFragmentDirections.actionFutureTripDetailsToCancelingTrips(
                tripId,
                tripsToBeCanceled.toTypedArray()
            )
        )
    }

    private fun getWillCallHeader(willcallStatus: WillcallStatusEnum?, trip: BookedTrip): CharSequence {
        // The header prefix depends on isNextTrip. A NOT_HANDLED trip with a pickup time gets the
        // time-specific text with its local time, and any other will-call status or a missing
        // pickup time gets the generic will-call text.
        val header = if (isNextTrip) getString(R.string.next_trip_dash) else getString(R.string.future_trip_dash)
        val detail = if (willcallStatus == WillcallStatusEnum.NOT_HANDLED && trip.pickupTime != null) {
            getFormattedTimeInLocal(trip.pickupTime).run {
                getString(R.string.will_call_trip_near_time, this)
            }
        } else getString(R.string.will_call_trip)

        val span1 = SpannableString(header)
        val span2 = SpannableString(detail)
        // Only the detail part is coloured with colorWarning, across its whole length, so the
        // prefix keeps the default colour after concat.
        span2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorWarning)), 0,
            span2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return TextUtils.concat(span1, span2)
    }

    private fun getContactAgencyText(): SpannableString {
        val agencyLabel = sharedViewModel.agencyLabel ?: getString(R.string.your_transit_agency)
        val content = getString(R.string.contact_agency_for_modification, agencyLabel)
        // The agency label is made bold wherever it appears inside the modification message.
        return setSubstringBold(agencyLabel, content)
    }

    override fun showDropoffNotes(notes: String) {
        // The second argument is true for drop-off notes. showPickupNotes below passes false for
        // the same destination.
        findNavController().navigate(
            TripDetailsFutureFragmentDirections.actionFutureTripDetailsToNotes(notes,true)
        )
    }

    override fun showPickupNotes(notes: String) {
        findNavController().navigate(
            TripDetailsFutureFragmentDirections.actionFutureTripDetailsToNotes(notes,false)
        )
    }

    private fun bookAgain() {
        // Needs both a network connection and a loaded trip, and otherwise does nothing. If
        // createBookAgainTrip returns null, the spinner is cleared and nothing is validated. If it
        // returns a trip, observeUiState watches the validation, and onError and
        // onValidateTripSuccess both turn the spinner off.
        if(isNetworkAvailable() && currentTrip != null) {
            binding.isLoading = true

            val trip = sharedViewModel.createBookAgainTrip(currentTrip!!)

            if (trip != null) {
                binding.isLoading = true

                viewModel.validateTripAndCalculateFare(trip.toNewTripRequest(requireContext()))

                observeUiState(trip)
            } else binding.isLoading = false
        }
    }

    override fun onError(err: String) {
        binding.isLoading = false
        val errorCode = err.mapErrorCode()
        // An error string that maps to a resource id is shown localised. Any other error text is
        // shown as received.
        val message = if (errorCode != null) getString(errorCode) else err
        showInfoDialog(
            msg = message,
            tag = "TripDetailsFutureErrorDialog")
    }

    override fun onValidateTripSuccess(res: TripValidationResponse, newTrip: CachedNewTrip) {
        binding.isLoading = false
        // Stores the validated trip and its response in the cache and continues the booking flow.
        saveCachedNewTripAndProceed(res, newTrip)
    }

    override fun navigateToNewTrip() {
        // The itinerary destination depends on whether maps are allowed, and navigation runs on
        // every emission of that flag.
        viewModel.isMapsAllowed.observe(viewLifecycleOwner) { isMapsAllowed ->
            val action = if (isMapsAllowed) {
                TripDetailsFutureFragmentDirections.actionFutureTripDetailsToItinerary()
            } else {
                TripDetailsFutureFragmentDirections.actionFutureTripDetailsToItineraryNoMap()
            }
            findNavController().navigate(action)
        }
    }

    private fun observeFetchFutureTripsResult() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Each event is handled once. The consumed check and consume() stop a re-delivered
            // state from re-rendering the trip or showing the same error twice.
            if (it == null) return@observe

            val tripListEvent = it.fetchFutureTrips
            if (tripListEvent != null && !tripListEvent.consumed) {
                tripListEvent.consume()?.let { listOfTrips ->
                    onFetchFutureTripsSuccess(listOfTrips)
                }
            }

            val errorEvent = it.showError
            if (errorEvent != null && !errorEvent.consumed) {
                errorEvent.consume()?.let { err ->
                    onError(err)
                }
            }
        }
    }

    private fun onFetchFutureTripsSuccess(tripList: List<BookedTrip>) {
        binding.isLoading = false

        // The refreshed list is searched for this trip's id. If the id is absent, an error naming
        // the trip id is shown instead of rendering.
        val updatedTrip = tripList.find { it.tripId == tripId }
        val notUpdatedTripMessage = getString(R.string.error_trip_not_found_from_DB, tripId)

        updatedTrip?.let {
            Timber.d("Trip $tripId updated successfully")
            currentTrip = it
            renderUI(it)
        } ?: onError(notUpdatedTripMessage)
    }
}
