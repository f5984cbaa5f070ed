/*
 * Shows the logged-in user's canceled trips in a list fed by TripsCanceledViewModel's
 * canceledTripsLiveData, with pull-to-refresh and further pages fetched from an archive when the
 * list reaches its bottom. Observers are attached in onResume, and each non-null emission updates
 * the cached list and count. A non-empty list is rendered; an empty one asks the archive for more
 * until hasFetchedAllFromArchive is set. Refresh, fetch-more and error outcomes arrive as one-shot
 * events on uiState, which reset isFetchingMore, the parent TripsCollectionFragment's loading
 * indicator and the swipe spinner.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.databinding.TripsCanceledFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripAdapter
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener
import com.obtetia.selfservice.app.utils.CanceledTripFormatted
import com.obtetia.selfservice.app.utils.formatCanceledTrip
import com.obtetia.selfservice.app.utils.isMainThread
import com.obtetia.selfservice.app.utils.mapErrorCode
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class TripsCanceledFragment : BaseFragment() {

    private lateinit var viewModel: TripsCanceledViewModel
    private lateinit var binding: TripsCanceledFragmentBinding
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    /**
     * Holds the latest emitted list; onTripClicked looks trips up here by id.
     */
    private var canceledTrips = listOf<BookedTrip>()
    private var lastTripOnList: BookedTrip? = null
    /**
     * Null until the first emission; onFetchMoreSuccess shows the empty message only when this is
     * exactly 0.
     */
    private var canceledTripsCount: Int? = null
    /**
     * Set once the view model reports the archive exhausted, after which neither the scroll
     * listener nor the empty-list path requests more.
     */
    private var hasFetchedAllFromArchive: Boolean = false
    /**
     * Keeps archive requests from overlapping: set before fetchMoreCanceledTrips and cleared only
     * by onFetchMoreSuccess or onError.
     */
    private var isFetchingMore: Boolean = false
    /**
     * Trip ids from the optional newlyCanceled argument; stays null when no arguments were given.
     */
    private var newlyCanceled: Array<String>? = null
    /**
     * Created with the fragment rather than its view, so it outlives onDestroyView; each row click
     * hands back the trip's id.
     */
    private val adapter: CanceledTripAdapter = CanceledTripAdapter(
        CanceledTripOnClickListener {
            onTripClicked(it)
        }
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills viewModelFactory, which onCreateView needs to build the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            newlyCanceled = requireArguments().getStringArray("newlyCanceled")
            Timber.d("Received newlyCanceled trips size: ${newlyCanceled?.size}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.trips_canceled_fragment,
            container,
            false
        )
        // Scoped to this fragment, unlike the activity-scoped sharedViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[TripsCanceledViewModel::class.java]
        // The empty message starts hidden and is shown only once the archive is known to hold no
        // more trips.
        binding.noCancel.visibility = View.GONE
        setupSwipeRefreshLayout()
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop the old RecyclerView.
        binding.trips.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; both helpers first remove earlier observers for
        // viewLifecycleOwner, so resuming does not stack duplicates.
        observeCanceledTrips()
        observeUiState()
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefresh.setOnRefreshListener {
            // Offline, the spinner started by the gesture is stopped at once and nothing is
            // requested.
            if (isNetworkAvailable()) {
                viewModel.refreshCanceledTripsFromRemote()
                isMainThread()
                // The spinner is cleared later by onRefreshSuccess or onError, once uiState
                // reports the outcome.
                binding.swipeRefresh.isRefreshing = true
                Toast.makeText(requireContext(), getString(R.string.refreshing), Toast.LENGTH_SHORT)
                    .show()
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Called on every non-empty emission, so it rebinds the adapter, reapplies the newly canceled
     * ids and replaces the scroll listener each time.
     */
    private fun setupRecyclerView() {
        binding.trips.adapter = adapter
        newlyCanceled?.let {
            setNewlyCanceledTrips(it)
        }
        fetchMoreOnScrolledToBottom()
        // Disable too much focus on trip
        binding.trips.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun fetchMoreOnScrolledToBottom() {
        // Clearing first keeps repeated setup calls from stacking listeners that would each start
        // a fetch.
        binding.trips.clearOnScrollListeners()
        binding.trips.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down;
                // fetchMoreTripsFromArchive still skips the call when offline or when a request is
                // already running.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!hasFetchedAllFromArchive) fetchMoreTripsFromArchive()
                }
            }
        })
    }

    private fun setNewlyCanceledTrips(newlyCanceled: Array<String>) {
        adapter.setNewlyCanceled(newlyCanceled)
        // colorWarning and white are handed to the adapter as its fading pair.
        val colorFrom = ContextCompat.getColor(requireContext(), R.color.colorWarning)
        val colorTo = ContextCompat.getColor(requireContext(), R.color.white)
        adapter.setFadingColors(colorFrom, colorTo)
    }

    private fun observeCanceledTrips() {
        viewModel.canceledTripsLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.canceledTripsLiveData?.observe(viewLifecycleOwner) {
            // Null emissions are ignored, leaving the previous list and count in place.
            if (it != null) {
                Timber.d("Canceled trips tab: found number of trips ${it.size}")
                canceledTrips = it
                canceledTripsCount = it.size

                // An empty list does not show the empty message directly: it first asks the
                // archive, and the message appears only once the archive reports everything
                // fetched.
                if (it.isEmpty()) {
                    handleNoCancelTrips()
                } else {
                    setupRecyclerView()
                    renderUI(it)
                }
            }
        }
    }

    private fun renderUI(trips: List<BookedTrip>) {
        binding.noCancel.visibility = View.GONE

        // The list is non-empty here because the observer only calls renderUI for non-empty lists.
        lastTripOnList = trips[trips.size - 1]
        var formattedTrips: List<CanceledTripFormatted> = mutableListOf()
        lifecycleScope.launch {
            formattedTrips = trips.map {
                formatCanceledTrip(it, requireContext())
            }
        }
        adapter.addHeaderAndSubmitList(formattedTrips, requireContext())
    }

    private fun handleNoCancelTrips() {
        if (!hasFetchedAllFromArchive) {
            fetchMoreTripsFromArchive()
        } else {
            binding.noCancel.visibility = View.VISIBLE
        }
    }

    private fun onTripClicked(tripId: String) {
        Timber.d("Trip $tripId clicked")
        val trip = canceledTrips.find { it.tripId == tripId }!!
        // The full trip is cached in the activity-scoped shared view model, while navigation
        // passes only its id.
        sharedViewModel.cachedTripForDetailsPage = trip
        val action =
            TripsCollectionFragmentDirections.actionTripsToCanceledTripDetails(tripId)
        findNavController().navigate(action)
    }

    private fun fetchMoreTripsFromArchive() {
        // Offline, or while a request is in flight, nothing happens, so repeated scroll callbacks
        // at the bottom yield a single request.
        if (isNetworkAvailable() && !isFetchingMore) {
            isFetchingMore = true
            setIsLoading(true)
            showFetchMoreToast()
            viewModel.fetchMoreCanceledTrips()
        }
    }

    private fun observeUiState() {
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) {
                return@observe
            }
            // Each event fires only while unconsumed, so the same uiState delivered again after
            // re-observing in onResume does not repeat spinners, toasts or dialogs.
            if (uiState.refreshSuccess?.consumed == false) {
                uiState.refreshSuccess?.consume()?.let { _ ->
                    onRefreshSuccess()
                }
            }
            if (uiState.fetchMoreSuccess?.consumed == false) {
                // The payload tells whether the archive has no more trips.
                uiState.fetchMoreSuccess?.consume()?.let { hasFetchedAll ->
                    onFetchMoreSuccess(hasFetchedAll)
                }
            }
            if (uiState.showError?.consumed == false) {
                uiState.showError?.consume()?.let { e ->
                    onError(e)
                }
            }
        }
    }

    private fun onRefreshSuccess() {
        Timber.d("Refreshed canceled trips successfully! UI will be updated based on data observation.")
        binding.swipeRefresh.isRefreshing = false
    }

    private fun onFetchMoreSuccess(hasFetchedAll: Boolean) {
        Timber.d("Fetched more canceled trips successfully! UI will be updated based on data observation.")
        // Only the loading state is cleared here; new trips reach the list through
        // canceledTripsLiveData.
        isFetchingMore = false
        setIsLoading(false)
        if (hasFetchedAll) {
            hasFetchedAllFromArchive = true
            Toast.makeText(requireContext(), R.string.no_more_trips, Toast.LENGTH_SHORT).show()
            // For example, an empty emission starts a fetch, the fetch reports hasFetchedAll, and
            // the count is still 0, so the empty message is finally shown.
            if (canceledTripsCount == 0) {
                binding.noCancel.visibility = View.VISIBLE
            }
        }
    }

    private fun onError(e: String) {
        // All busy indicators are reset because the failure may come from either a refresh or a
        // fetch-more.
        binding.swipeRefresh.isRefreshing = false
        isFetchingMore = false
        setIsLoading(false)
        var err = e
        // When mapErrorCode yields a string resource for e, its text replaces e; otherwise e is
        // shown unchanged.
        mapErrorCode(e)?.let { errorString ->
            err = getString(errorString)
        }
        showInfoDialog(err, "CanceledTripsScreenDialog")
    }

    /**
     * The cast is unchecked, so this fragment must be hosted as a child of
     * TripsCollectionFragment.
     */
    private fun setIsLoading(isLoading: Boolean) {
        (parentFragment as TripsCollectionFragment).setIsLoading(isLoading)
    }

    private fun showFetchMoreToast() {
        Toast.makeText(requireContext(), R.string.fetching_more_trips, Toast.LENGTH_SHORT).show()
    }
}
