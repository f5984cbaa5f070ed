/*
 * Shows the user's past booked trips in a scrolling list, with pull-to-refresh and loading of
 * older trips once the list is scrolled to its bottom. Trips from the view model's
 * pastTripsLiveData are kept in pastTrips, formatted by renderTrips and handed to the adapter with
 * the rating flag. The uiState observer reports refresh, fetch-more and error outcomes, and each
 * event is acted on once. Loading state is forwarded to the parent TripsCollectionFragment, and a
 * tapped trip is cached in the activity-scoped shared view model before navigating to its details.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.databinding.TripsPastFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripAdapter
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener
import com.obtetia.selfservice.app.utils.PastTripFormatted
import com.obtetia.selfservice.app.utils.formatPastTrip
import com.obtetia.selfservice.app.utils.isMainThread
import com.obtetia.selfservice.app.utils.mapErrorCode
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class TripsPastFragment : BaseFragment() {
    private lateinit var binding: TripsPastFragmentBinding
    private lateinit var viewModel: TripsPastViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The adapter is created with the fragment rather than the view, so it outlives view
     * recreation; its click callback looks the trip up by id in pastTrips.
     */
    private val adapter = PastTripAdapter(PastTripOnClickListener { tripId -> onTripClicked(tripId) })
    var pastTrips = listOf<BookedTrip>()



    // State variables
    private var lastTripOnList: BookedTrip? = null
    /**
     * Set once the view model reports no more archived trips; after that, reaching the bottom or
     * an empty list no longer starts a fetch.
     */
    private var hasFetchedAllFromArchive = false
    /**
     * Prevents overlapping fetch-more requests; cleared again by onFetchMoreSuccess or onError.
     */
    private var isFetchingMore = false
    /**
     * Stays null until the view model's isRatingEnabled first emits, and renderTrips does not
     * submit the list while it is null.
     */
    private var isRatingEnabled: Boolean? = null

    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set by the time onCreateView
        // builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.trips_past_fragment, container, false
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(TripsPastViewModel::class.java)

        // If the rating flag arrives after trips are already loaded, the list is rendered again so
        // the adapter receives the flag.
        viewModel.isRatingEnabled.observe(viewLifecycleOwner) {
            isRatingEnabled = it
            if (pastTrips.isNotEmpty()) renderTrips()
        }

        // Stays hidden until renderTrips or onFetchMoreSuccess finds that there are no past trips
        // at all.
        binding.noPast.visibility = View.GONE
        setupSwipeRefreshLayout()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both observers are registered again on every resume; the removeObservers calls inside
        // them keep one observer per LiveData.
        observePastTrips()
        observeUiState()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here from the RecyclerView
        // of the view being destroyed.
        binding.pastTrips.adapter = null
        super.onDestroyView()
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefresh.setOnRefreshListener {
            // Without a network the spinner stops at once; with one it keeps spinning until
            // onRefreshSuccess or onError turns it off.
            if (isNetworkAvailable()) {
                viewModel.refreshPastTripsFromRemote()
                isMainThread()
                binding.swipeRefresh.isRefreshing = true
                Toast.makeText(requireContext(), getString(R.string.refreshing), Toast.LENGTH_SHORT).show()
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun setupRecyclerView() {
        val pastTripsRecycler = binding.pastTrips
        pastTripsRecycler.adapter = adapter
        fetchMoreOnScrolledToBottom(pastTripsRecycler)
        pastTripsRecycler.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun fetchMoreOnScrolledToBottom(recyclerView: RecyclerView) {
        // setupRecyclerView runs on every trips emission, so earlier listeners are cleared to keep
        // exactly one.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last item is visible.
                if (!recyclerView.canScrollVertically(1) && !hasFetchedAllFromArchive) {
                    fetchMoreTripsFromArchive()
                }
            }
        })
    }

    private fun fetchMoreTripsFromArchive() {
        // Does nothing offline or while a fetch is running; the flag is set before the request so
        // further scroll events don't start another.
        if (isNetworkAvailable() && !isFetchingMore) {
            isFetchingMore = true
            setIsLoading(true)
            showFetchMoreToast()
            viewModel.fetchMorePastTrips()
        }
    }

    private fun observePastTrips() {
        // If pastTripsLiveData is null, nothing is observed.
        viewModel.pastTripsLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.pastTripsLiveData?.observe(viewLifecycleOwner) { trips ->
            Timber.d("observePastTrips")
            // Null emissions are ignored; an empty list still reaches renderTrips, which then
            // fetches more or shows the empty message.
            if (trips != null) {
                Timber.d("Past trips tab: found number of trips ${trips.size}")
                pastTrips = trips
                setupRecyclerView()
                renderTrips()
            }
        }
    }

    private fun renderTrips() {
        if (pastTrips.isNotEmpty()) {
            binding.noPast.visibility = View.GONE

            var listToPass: List<PastTripFormatted> = ArrayList()

            lifecycleScope.launch {
                // Each BookedTrip becomes a PastTripFormatted using the rating bounds from the
                // shared system config.
                listToPass = pastTrips.map { formatPastTrip(it) }
            }
            if (isRatingEnabled == null) {
                Timber.e("Unexpected error! isRatingEnabled is null!")
            } else {
                adapter.addHeaderAndSubmitList(listToPass, requireContext(), isRatingEnabled!!)
            }
            // The list is non-empty here, so the last index is valid: with 20 trips, index 19 is
            // recorded.
            lastTripOnList = pastTrips[pastTrips.size - 1]
        } else if (!hasFetchedAllFromArchive) {
            fetchMoreTripsFromArchive()
        } else {
            binding.noPast.visibility = View.VISIBLE
        }
    }

    private fun observeUiState() {
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe

            // takeIf skips events already consumed, so events delivered again after observers are
            // re-registered in onResume don't repeat their toast or dialog.
            uiState.refreshSuccess
                ?.takeIf { !it.consumed }
                ?.consume()
                ?.let { _ ->
                    onRefreshSuccess()
                }

            // The payload is true when the archive has no more trips left.
            uiState.fetchMoreSuccess
                ?.takeIf { !it.consumed }
                ?.consume()
                ?.let { hasFetchedAll ->
                    onFetchMoreSuccess(hasFetchedAll)
                }

            uiState.showError
                ?.takeIf { !it.consumed }
                ?.consume()
                ?.let { err ->
                    onError(err)
                }
        }
    }

    private fun onRefreshSuccess() {
        Timber.d("Refreshed past trips successfully! UI will be updated based on data observation.")
        binding.swipeRefresh.isRefreshing = false
    }

    private fun onFetchMoreSuccess(hasFetchedAll: Boolean) {
        Timber.d("Fetched more past trips successfully!")
        isFetchingMore = false
        setIsLoading(false)
        if (hasFetchedAll) {
            hasFetchedAllFromArchive = true
            Toast.makeText(requireContext(), R.string.no_more_trips, Toast.LENGTH_SHORT).show()
            // The empty message appears only if the exhausted archive yielded no trips at all.
            if (pastTrips.isEmpty()) {
                binding.noPast.visibility = View.VISIBLE
            }
        }
    }

    private fun onError(err: String) {
        // Every loading indicator is reset so a later refresh or fetch-more can run again.
        binding.swipeRefresh.isRefreshing = false
        isFetchingMore = false
        setIsLoading(false)
        val errCodeResId = mapErrorCode(err)
        // When mapErrorCode finds no string resource for the code, the raw error text is shown
        // instead.
        val errorMessage = errCodeResId?.let { getString(it) } ?: err
        showInfoDialog(errorMessage, "PastTripsScreenDialog")
    }

    private fun onTripClicked(tripId: String) {
        Timber.d("Trip $tripId clicked")
        // find gives null when no trip has this id, and that null is what gets cached for the
        // details page.
        val pastTripForDetailsPage = pastTrips.find { it.tripId == tripId }
        sharedViewModel.cachedTripForDetailsPage = pastTripForDetailsPage
        val action = TripsCollectionFragmentDirections.actionTripsToPastTripDetails(tripId)
        findNavController().navigate(action)
    }

    internal fun formatPastTrip(pastTrip: BookedTrip): PastTripFormatted {
        // Missing systemConfig passes null for both rating bounds.
        return formatPastTrip(
            pastTrip,
            requireContext(),
            sharedViewModel.systemConfig?.tripRatingMinValue,
            sharedViewModel.systemConfig?.tripRatingMaxValue
        )
    }

    private fun setIsLoading(isLoading: Boolean) {
        (parentFragment as TripsCollectionFragment).setIsLoading(isLoading)
    }

    private fun showFetchMoreToast() {
        Toast.makeText(requireContext(), R.string.fetching_more_trips, Toast.LENGTH_SHORT).show()
    }

}
