/*
 * Shows the upcoming-trips tab, made of a "next trip" card and a list of later trips, and keeps
 * both in step with live data from a fragment-scoped view model and an activity-scoped shared one.
 * onCreateView builds the view model, binding, list and pull-to-refresh, then starts the trip
 * fetch, whose uiState events turn off loading, show errors and pick the no-trip message. onResume
 * attaches the next-trip and future-trip observers; each next-trip update goes through
 * handleNextTrip, which tells the shared view model whether the trip is the same or new and
 * redraws the card. While the shared view model polls vehicle status, one observer per start
 * redraws the card and may show a share link. onStop clears the stored status and observer flag so
 * the next resume can observe again.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.VehicleStatus
import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum
import com.obtetia.selfservice.app.databinding.TripsUpcomingFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripAdapter
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripOnClickListener
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripScrollToPositionListener
import com.obtetia.selfservice.app.utils.FutureTripFormatted
import com.obtetia.selfservice.app.utils.formatFutureTrip
import com.obtetia.selfservice.app.utils.formatNextTrip
import com.obtetia.selfservice.app.utils.getCallAgencyTextForWillCallTrip
import com.obtetia.selfservice.app.utils.getTripHeaderDate
import com.obtetia.selfservice.app.utils.isVehicleAllocated
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.setFadingAnimation
import com.obtetia.selfservice.app.utils.startInfoRefresh
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class TripsUpcomingFragment : BaseFragment() {
    /**
     * Set in onCreateView; any use before that, such as a click callback firing early, throws
     * because it is lateinit.
     */
    lateinit var binding: TripsUpcomingFragmentBinding
    private lateinit var viewModel: TripsUpcomingViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the activity, so the vehicle status, cached trip and agency data outlive this tab
     * and are shared with other screens.
     */
    internal val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    /**
     * Last trip taken from nextTripLiveData; handleNextTrip compares its tripId with each update
     * to tell a status change of the same trip from a different next trip.
     */
    private var nextTrip: BookedTrip? = null
    /**
     * Kept in step with futureTrips and passed to getNewlyBookedFutureTrips to find which newly
     * booked ids sit in the later list.
     */
    private var futureTripIds: List<String> = ArrayList()
    private var futureTrips: List<BookedTrip> = ArrayList()
    /**
     * Last non-null status seen by the vehicle status observer; handleNextTrip redraws with it,
     * and onStop clears it.
     */
    private var vehicleStatus: VehicleStatus? = null
    private val adapter: FutureTripAdapter
    /**
     * Filled from the "newlyBooked" argument; handleNewlyBookedTrips sets it back to null after
     * its first run so the highlight or scroll happens once.
     */
    private var newlyBooked: Array<String>? = null
    /**
     * Stops observeVehicleStatus from adding a second observer on every next-trip update; only
     * onStop resets it.
     */
    private var isObservingVehicleStatus = false // Add a flag to track observer setup

    init {
        // Built once per fragment instance, before any view exists, so it survives view
        // recreation; onDestroyView detaches it from the RecyclerView.
        adapter = FutureTripAdapter(
            FutureTripOnClickListener { tripId ->
                onTripClicked(tripId)
            }, FutureTripScrollToPositionListener {
                scrollToNewlyBookedTrip(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelFactory is set before onCreateView asks for it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // Stays null when the bundle has no "newlyBooked" entry.
            newlyBooked = requireArguments().getStringArray("newlyBooked")
            Timber.d("Received newlyBooked trip size " + newlyBooked?.size)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, unlike sharedViewModel, so each fragment instance has its own
        // trip state.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[TripsUpcomingViewModel::class.java]

        binding = DataBindingUtil.inflate(inflater, R.layout.trips_upcoming_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        setupRecyclerView(binding)
        binding.mapButtonLayout.mapButton.setOnClickListener {
            goToMapScreen()
        }
        // INVISIBLE keeps the card's space; updateNextTripUI makes it visible once a next trip is
        // drawn.
        binding.nextTripSection.visibility = View.INVISIBLE

        setupSwipeRefreshLayout()

        // Runs after the binding and list are set up because its observers write into them.
        getAllTrips()

        return binding.root
    }

    override fun onDestroyView() {
        binding.futureTrips.adapter = null
        super.onDestroyView()
    }

    override fun onStop() {
        Timber.d("TripsUpcomingFragment onStop")
        vehicleStatus = null
        isObservingVehicleStatus = false
        super.onStop()
    }

    override fun onPause() {
        // Stops the refresh on the info view that updateNextTripUI starts, so it does not keep
        // running while paused.
        binding.nextTripDetails.infoRefresh.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Both observe methods remove their old observers first, so repeated resumes do not stack
        // observers.
        observeNextTrip()
        observeFutureTripsExcludeNextTrip()
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefresh.setOnRefreshListener {
            // Offline, the spinner is turned off at once and nothing is fetched; online, it stays
            // on until onRefreshSuccess or onError turns it off.
            if (isNetworkAvailable()) {
                viewModel.refreshUpcomingTripsFromRemote()
                binding.swipeRefresh.isRefreshing = true

                Toast.makeText(requireContext(), getString(R.string.refreshing), Toast.LENGTH_SHORT).show()
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun handleNoTrip() {
        viewModel.futureTripsLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.futureTripsLiveData?.observe(viewLifecycleOwner, Observer {
            Timber.d("handleNoTrip: FutureTrips (including Next trip) size " + it?.size)
            val hasFutureTrips = it.isNotEmpty()
            binding.noTrip = !hasFutureTrips
            if (!hasFutureTrips) {
                // The all-trips query only picks the message: trips in the past give
                // no_upcoming_trip_message, no trips at all give no_trip_message.
                viewModel.allTripsLiveData?.removeObservers(viewLifecycleOwner)
                viewModel.allTripsLiveData?.observe(viewLifecycleOwner, Observer {
                    Timber.e("handleNoTrip: AllTrips size " + it.size)
                    val hasAnyTrip = it.isNotEmpty()
                    binding.instructionNoTrip.text = if (hasAnyTrip) {
                        getString(R.string.no_upcoming_trip_message)
                    } else {
                        getString(R.string.no_trip_message)
                    }
                })
            }
        })
    }

    private fun observeNextTrip() {
        viewModel.nextTripLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.nextTripLiveData?.observe(viewLifecycleOwner) {
            // An empty list leaves the card showing whatever trip it last had.
            if (it.isNotEmpty()) {
                val trip = it[0]
                Timber.d("observeNextTrip " + trip.tripId + " status " + trip.status + " ")
                handleNextTrip(trip)

                // if a vehicle is allocated, observe vehicle status
                if (isVehicleAllocated(trip.status)) {
                    observeVehicleStatus()
                }
            }
        }
    }

    private fun observeVehicleStatus() {
        // Returns when the shared view model is not polling or this fragment already observes;
        // both checks must pass to attach.
        if (!sharedViewModel.isPollingForVehicleStatus() || isObservingVehicleStatus) {
            return
        }

        isObservingVehicleStatus = true
        sharedViewModel.vehicleStatus.removeObservers(viewLifecycleOwner)
        Timber.d("Is polling for vehicle status. Observer it.")
        sharedViewModel.vehicleStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.d("Observed vehicle status: ${it.status}")
                vehicleStatus = it
                updateNextTripUI(it)

                // if trip is on the way (vehicleStatus = IN_PROGRESS), display 'share your trip' link
                if (nextTrip?.vehicleStatus == VehicleStatusEnum.IN_PROGRESS) {
                    shareYourTrip(it)
                }
            }
        }
    }

    private fun handleNextTrip(updated: BookedTrip) {
        // When both ids are null this branch is taken too, and nextTrip?.let then does nothing.
        if (nextTrip?.tripId == updated.tripId) {
            nextTrip?.let {
                Timber.d("trip status: ${updated.status}")
                sharedViewModel.handleSameTripUpdate(it, updated)
            }
        } else {
            // If nextTrip?.tripId is nil, or updated.tripId is different (but both are non-empty).
            Timber.d("Next trip is a different trip ${updated.tripId}")
            sharedViewModel.handleNewTrip(updated)
        }

        // Stored after the comparison so the next update is compared against this one.
        nextTrip = updated
        binding.noTrip = false

        // Update nextTrip UI with latest vehicle status
        updateNextTripUI(vehicleStatus)
    }

    private fun updateNextTripUI(vehicleStatus: VehicleStatus?) {
        nextTrip?.let { trip ->
            lifecycleScope.launch {
                // Null when systemConfig is null; the value is handed to formatNextTrip as is.
                val cutoffMin = sharedViewModel.systemConfig?.vehicleStatusCutoffMinutes
                val formattedData = formatNextTrip(trip, vehicleStatus, cutoffMin, requireContext())
                binding.nextTripSection.visibility = View.VISIBLE
                binding.nextTrip = formattedData
                binding.nextTripDate = getTripHeaderDate(trip.earliestPickupTimeIso8601, requireContext())
                startInfoRefresh(binding.nextTripDetails.infoRefresh, trip.updatedTimeMillis, requireContext())
                // show special "will call" trip section
                if (formattedData?.isWillcallTrip == true) {
                   showWillCallTripSection(trip)
                }

                // Set again on each redraw so the listener captures the current nextTrip.
                setupOnClickListener()
            }
        }
    }

    internal fun setupOnClickListener() {
        nextTrip?.let { trip ->
            binding.tripDetailsButton.cardView.setOnClickListener {
                // The trip is cached before navigating so the details screen can read it from the
                // shared view model.
                sharedViewModel.cachedTripForDetailsPage = trip
                findNavController().navigate(
                    TripsCollectionFragmentDirections.actionTripsToFutureTripDetails(
                        trip.tripId,
                        true,
                        trip.driverName,
                        trip.vehiclePublicId,
                        trip.transportationProvider
                    )
                )
            }
        }
    }


    // Ignore the next trip
    private fun observeFutureTripsExcludeNextTrip() {
        viewModel.futureTripsLiveDataExceptNextTrip?.removeObservers(viewLifecycleOwner)
        viewModel.futureTripsLiveDataExceptNextTrip?.observe(viewLifecycleOwner) { futureTrips ->
            Timber.d("Upcoming tab: found future trips (exclude NextTrip) ${futureTrips.size}")
            // An empty list returns early, leaving futureTrips and futureTripIds as they were; the
            // adapter is emptied so no row of a trip that left the list stays.
            if (futureTrips.isEmpty()) {
                binding.futureHeader.visibility = View.INVISIBLE
                adapter.addHeaderAndSubmitList(emptyList(), requireContext())
                return@observe
            }

            // Only non-empty lists replace the stored trips and ids that onTripClicked and
            // handleNewlyBookedTrips read.
            this.futureTrips = futureTrips
            this.futureTripIds = futureTrips.map { trip -> trip.tripId }
            binding.futureHeader.visibility = View.VISIBLE

            var formattedData = listOf<FutureTripFormatted>()
            lifecycleScope.launch {
                // Formatting runs inside the coroutine and the adapter gets the list there, after
                // every trip is formatted.
                formattedData = futureTrips.map { trip ->
                    formatFutureTrip(trip, requireContext())
                }
                adapter.addHeaderAndSubmitList(formattedData, requireContext())
            }
        }
    }

    private fun setupRecyclerView(binding: TripsUpcomingFragmentBinding) {
        val futureTripList = binding.futureTrips

        futureTripList.apply {
            layoutManager = LinearLayoutManager(this@TripsUpcomingFragment.context)
            adapter = this@TripsUpcomingFragment.adapter
        }

        // Set new trip's fading color
        if (newlyBooked?.isNotEmpty() == true) {
            adapter.setNewlyBooked(newlyBooked!!)
            adapter.setFadingColors(getColorFrom(), getColorTo())
        }
    }

    private fun scrollToNewlyBookedTrip(pos: Int) {
        binding.tripsScrollView.post {
            // A row not yet laid out returns no view holder, and then nothing scrolls; otherwise
            // the offset adds the list's top to the row's top, so a list at 400 and a row at 240
            // scroll to 640.
            val row = binding.futureTrips.findViewHolderForAdapterPosition(pos)?.itemView ?: return@post
            binding.tripsScrollView.scrollTo(0, binding.futureTrips.top + row.top)
        }
    }

    private fun onTripClicked(tripId: String) {
        Timber.d("Trip $tripId clicked")
        // The !! throws if the clicked id is not in the last stored list.
        val trip = futureTrips.find { trip -> trip.tripId == tripId }!!
        sharedViewModel.cachedTripForDetailsPage = trip
        // Unlike the next trip card's navigation, the second argument is left at its default here.
        findNavController().navigate(
            TripsCollectionFragmentDirections.actionTripsToFutureTripDetails(
                tripId,
                driverName = trip.driverName,
                vehiclePublicId = trip.vehiclePublicId,
                transportationProvider = trip.transportationProvider
            )
        )
    }

    internal fun showWillCallTripSection(trip: BookedTrip) {
        // Display message based on the agencyLabel and booking no
        sharedViewModel.agencyLabel?.let {
            // Without an agencyLabel or a tripId the explanation binding is not set.
            if (trip.tripId != null) {
                binding.callAgencyExplanation = getCallAgencyTextForWillCallTrip(it, trip.tripId, requireContext())
            }
        }

        // Button to map screen
        binding.mapButtonWillcall.mapButton.setOnClickListener {
            goToMapScreen()
        }

        // Show agency phone number and allow calling it
        val agencyPhoneNumber = sharedViewModel.agencyPhoneNumber
        // A null or empty number hides the call button with GONE instead of binding a number.
        if (!agencyPhoneNumber.isNullOrEmpty()) {
            binding.agencyPhoneNumber = agencyPhoneNumber
            binding.agencyPhoneWillCallButton.setOnClickListener {
                callAgency(agencyPhoneNumber)
            }
        } else {
            binding.agencyPhoneWillCallButton.visibility = View.GONE
        }

        // Button to see trip details
        binding.willCallTripDetailsButton.cardView.setOnClickListener {
            findNavController().navigate(
                TripsCollectionFragmentDirections.actionTripsToFutureTripDetails(
                    trip.tripId,
                    true,
                    trip.driverName,
                    trip.vehiclePublicId,
                    trip.transportationProvider
                )
            )
        }
    }

    private fun goToMapScreen() {
        findNavController().navigate(
            TripsCollectionFragmentDirections.actionTripsToMap()
        )
    }


    private fun getAllTrips() {
        // uiState is observed whatever the network, so a later pull to refresh gets its result.
        observeUiState()
        // Check network connectivity
        if (isNetworkAvailable()) {
            setIsLoading(true)
            viewModel.fetchAllTripsFromRemote()
        } else {
            // Without a network the stored trips decide the no-trip message.
            handleNoTrip()
        }

    }

    private fun observeUiState() {
        viewModel.uiState.observe(
            viewLifecycleOwner
        ) { model ->
            if (model == null) return@observe

            // Each event is consumed once, so a redelivered uiState does not repeat a success
            // handler or error dialog.
            if (model.refreshSuccess?.consumed == false) {
                model.refreshSuccess.consume()?.let {
                    onRefreshSuccess()
                }
            }

            if (model.fetchAllTripsSuccess?.consumed == false) {
                model.fetchAllTripsSuccess.consume()?.let {
                    onFetchAllTripsSuccess(it)
                }
            }

            if (model.showError?.consumed == false) {
                model.showError.consume()?.let { err ->
                    onError(err)
                }
            }
        }
    }

    private fun onError(err: String) {
        setIsLoading(false)
        binding.swipeRefresh.isRefreshing = false
        // mapErrorCode gives a string resource id or null; with null the raw code is shown, e.g.
        // an unmapped "E42" appears as "E42".
        val errorMessage = err.mapErrorCode()
        // If we do have an optional error message then we show it
        // Otherwise just show the initial error code returned by the function if available
        val finalErrorMessage = if (errorMessage != null) getString(errorMessage) else err
        showInfoDialog(finalErrorMessage, "UpcomingTripsDialog")
    }

    private fun onFetchAllTripsSuccess(tripsCount: Int) {
        Timber.d("Trips counts = $tripsCount")
        setIsLoading(false)
        (parentFragment as TripsCollectionFragment).onFetchAllTripsSuccess()
        // The no-trip message and newly booked handling run only after the fetch succeeds, so they
        // see stored data.
        handleNoTrip()
        handleNewlyBookedTrips()
    }

    private fun onRefreshSuccess() {
        Timber.d("Refreshed trips successfully! UI will be updated based on data observation.")
        binding.swipeRefresh.isRefreshing = false
    }

    // Get the latest newly-booked trip(s)
    private fun handleNewlyBookedTrips() {
        val nextTripId = nextTrip?.tripId
        // Null when newlyBooked is null, and false when nextTrip has no id in the array.
        val isNewlyBookedTripNext = newlyBooked?.contains(nextTripId)

        if (newlyBooked?.isNotEmpty() == true) {
            // Just booked trip is Next trip: Highlight the trip section
            if (nextTripId != null && (isNewlyBookedTripNext == true)) {
                setFadingAnimation(binding.nextTripSection, getColorFrom(), getColorTo())
            } else {
                // Otherwise, scroll to the new trip that are not "Next trip"
                val futures = viewModel.getNewlyBookedFutureTrips(futureTripIds, newlyBooked!!)
                if (futures.isNotEmpty()) {
                    // Posted so the scroll runs after layout, when the card's bottom has its real
                    // value.
                    binding.tripsScrollView.post {
                        // Scroll below the next_trip_section
                        val bottom = binding.nextTripSection.bottom
                        binding.tripsScrollView.scrollTo(0, bottom)
                    }
                }
            }

            // Clear newly booked trip(s)
            newlyBooked = null
        }
    }

    // Display 'share your trip' link
    private fun shareYourTrip(vehicleStatus: VehicleStatus) {
        nextTrip?.let { trip ->
            binding.shareTripLink.visibility = View.VISIBLE

            val dropoffLocation = trip.dropoffLocation
            // The intent is rebuilt on each status update, and the click starts the latest one.
            val intent = viewModel.getShareTripIntent(vehicleStatus, dropoffLocation, requireContext())
            binding.shareTripLink.setOnClickListener {
                startActivity(intent)
            }
        }
    }

    private fun getColorFrom(): Int {
        // The accent colour is where the fading highlight starts; getColorTo gives white, where it
        // ends.
        return ContextCompat.getColor(requireContext(), R.color.colorAccent)
    }

    private fun getColorTo(): Int {
        return ContextCompat.getColor(requireContext(), R.color.white)
    }

    private fun setIsLoading(isLoading: Boolean) {
        // The parent fragment owns the loading display; this cast throws outside a
        // TripsCollectionFragment.
        val parent = parentFragment as TripsCollectionFragment
        parent.setIsLoading(isLoading)
    }
}
