/*
 * Builds the trips screen: a ViewPager2 of trip tabs fed by TripsCollectionAdapter, with a
 * TabLayoutMediator naming each tab, and a bottom navigation bar that routes to booking or
 * account. Newly canceled or booked trip ids arrive as navigation args and are copied in onCreate.
 * onResume consumes them once, either by switching to the canceled tab or by handing them to the
 * adapter. Every page selection rebuilds the tab views to highlight the current tab, and selecting
 * the past tab clears the view model's new no-show flag. The bottom bar's ride item picks its
 * destination from booking permission, the shared view model's empty-booking state and the number
 * of ride purposes.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.databinding.TripsCollectionFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.adapter.TripsCollectionAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import timber.log.Timber
import javax.inject.Inject

class TripsCollectionFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: TripsCollectionViewModel
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()
    private val args: TripsCollectionFragmentArgs by navArgs()

    private lateinit var binding: TripsCollectionFragmentBinding

    private var pageChangeCallback: OnPageChangeCallback? = null
    private var viewPager: ViewPager2? = null
    private lateinit var adapter: TripsCollectionAdapter
    /**
     * Both arrays are set back to null once handled, so a later onResume of the same instance does
     * not handle them again.
     */
    private var newlyCanceled: Array<String>? = null
    private var newlyBooked: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to fill viewModelFactory here, because onCreateView uses it to build the
        // view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        newlyCanceled = args.newlyCanceled
        newlyBooked = args.newlyBooked
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // This view model is scoped to this fragment, unlike sharedViewModel, which is shared
        // through the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TripsCollectionViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater,
            R.layout.trips_collection_fragment, container, false)
        // Setting lifecycleOwner lets LiveData expressions in the layout update, and fragment
        // exposes this instance to the layout's binding expressions.
        binding.apply {
            viewModel = this@TripsCollectionFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            fragment = this@TripsCollectionFragment
        }
        // setupTabs creates the adapter, which onResume and the page callback later use.
        setupTabs()
        setupBottomNavMenu()
        hideTabsIfNoTrip()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val canceled = newlyCanceled
        val booked = newlyBooked
        Timber.d("onResume: newlyCanceled $canceled, newlyBooked $booked  ")
        // This re-checks the first bottom item on every resume.
        binding.bottomNavMenu.menu.getItem(0).isChecked = true
        // Canceled ids win when both arrays are set. For example, with both non-null, the first
        // resume handles only the canceled ids and leaves newlyBooked for the next resume.
        if (newlyCanceled != null) {
            selectCanceledTab(newlyCanceled!!)
            newlyCanceled = null
        } else if (newlyBooked != null) {
            adapter.setNewlyBooked(newlyBooked!!)
            newlyBooked = null
        }
    }

    private fun setupTabs() {
        // The method that initializes the tab layout and the view pager
        adapter = TripsCollectionAdapter(this)
        viewPager = binding.pager
        viewPager?.adapter = adapter
        // The callback is kept in a field so that onDestroy can unregister the same instance.
        pageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                clearNewNoShowFlag(position)
                highLightCurrentTab(position)
            }
        }
        viewPager?.registerOnPageChangeCallback(pageChangeCallback!!)

        // Set the text for each tab
        var strategy: TabConfigurationStrategy? = null
        viewPager?.let {
            // TAB_TITLES is indexed by page position, so it needs an entry for each page the
            // adapter reports.
            strategy = TabConfigurationStrategy { tab, position ->
                tab.text = getString(TripsCollectionAdapter.TAB_TITLES[position])
            }
        }
        strategy?.let {
            TabLayoutMediator(binding.tabLayout, viewPager!!, it).attach()
        }
    }

    private fun clearNewNoShowFlag(position: Int) {
        if (position == TripsCollectionAdapter.PAST_TAB_POSITION) {
            // After user views past tab, turn off the indicator
            viewModel.clearFlagHasNewNoShow()
        }
    }

    private fun highLightCurrentTab(position: Int) {
        val tabLayout = binding.tabLayout
        val numOfTabs = tabLayout.tabCount ?: 0
        // Every tab gets the plain view from getTabView first, and then the selected position is
        // overwritten. With three tabs and position 2, tabs 0 to 2 get plain views, and then tab 2
        // gets getSelectedTabView.
        for (i in 0 until numOfTabs) {
            val tab = tabLayout.getTabAt(i)
            tab?.customView = null
            tab?.customView = adapter.getTabView(i, requireContext(), binding.tabLayout)
        }
        val tab = tabLayout.getTabAt(position)
        tab?.customView = null
        tab?.customView = adapter.getSelectedTabView(position, requireContext(), binding.tabLayout)
    }

    override fun onDestroy() {
        // This removes the callback that setupTabs registered on the pager.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback!!)
        super.onDestroy()
    }

    // Attaches functions to bottom nav bar items
    private fun setupBottomNavMenu() {
        // Setup Ride button depending on whether booking is allowed
        viewModel.isBookingAllowed().observe(viewLifecycleOwner,
            {
                    isBookingAllowed: Boolean? ->
                // Determine if there is a single ride purpose
                viewModel.getRidePurposeList().observe(viewLifecycleOwner,
                    { purposes: List<RidePurpose> ->
                        // Found a possible single purpose
                        var singlePurposeTemp: RidePurpose? = null
                        // Only a list of exactly one purpose counts as single; an empty list or
                        // two or more purposes leave singlePurposeTemp null.
                        if (purposes.size == 1) {
                            singlePurposeTemp = purposes[0]
                        }
                        doSetupBottomNavMenu(
                            isBookingAllowed = isBookingAllowed!!,
                            singlePurpose = singlePurposeTemp
                        )
                    })
            })
    }

    private fun doSetupBottomNavMenu(
        isBookingAllowed: Boolean, singlePurpose: RidePurpose?
    ) {
        // This is read once when the listener is built, so taps use this captured value until the
        // listener is installed again.
        val shouldGoToEmptyBooking = sharedViewModel.shouldStartFromEmptyBooking()
        val hasSinglePurpose = singlePurpose != null
        Timber.d("isBookingAllowed $isBookingAllowed" +
                " shouldGoToEmptyBooking $shouldGoToEmptyBooking" +
                " hasSinglePurpose $hasSinglePurpose")
        binding.bottomNavMenu.setOnNavigationItemSelectedListener {
            val controller = findNavController()
            when (it.itemId) {
                R.id.ride_purpose_fragment -> {
                    // Empty booking is chosen when booking is disallowed or the shared view model
                    // asks for it. Only when booking is allowed and no empty start is requested
                    // does the single-purpose check decide between itinerary and purpose
                    // selection.
                    val goToEmptyBooking = shouldGoToEmptyBooking || !isBookingAllowed
                    if (goToEmptyBooking) {
                        controller.navigate(
                            TripsCollectionFragmentDirections.actionTripsToEmptyBooking()
                        )
                    } else {
                        if (hasSinglePurpose) {
                            // singlePurpose must not be null here
                            // Persist it to shared VM and go to itinerary selection
                            skipPurposeSelection(singlePurpose!!)
                        } else {
                            // Not possible to skip to itineraries
                            // go to purpose selection as usual
                            controller.navigate(
                                TripsCollectionFragmentDirections.actionTripsToPurpose()
                            )
                        }
                    }
                }
                R.id.account_fragment -> {
                    controller.navigate(
                        TripsCollectionFragmentDirections.actionTripsToAccount()
                    )
                }
            }
            // Returning true for every item marks the tapped item as selected, including ids the
            // when does not handle.
            true
        }
    }

    /**
     * The purpose is saved to the shared view model before navigating, so the itinerary screens
     * can read it.
     */
    private fun skipPurposeSelection(singlePurpose: RidePurpose) {
        // An implicit ride purpose to be associated w/ a new order
        sharedViewModel.saveNewTripPurpose(singlePurpose)
        // Determine whether to show maps on itinerary selection
        viewModel.isMapsAllowed().observe(viewLifecycleOwner,
            {
                    mapsAllowed: Boolean? ->
                val action: NavDirections
                // Only an explicit true picks the map variant; false or null go to the no-map
                // itinerary. Navigation runs on each emission of the maps flag.
                if (mapsAllowed == true) {
                    action = TripsCollectionFragmentDirections.actionTripsToItinerary()
                } else {
                    action = TripsCollectionFragmentDirections.actionTripsToItineraryNoMap()
                }
                findNavController().navigate(action)
            })
    }

    private fun selectCanceledTab(canceledTrips: Array<String>) {
        adapter.setNewlyCanceled(canceledTrips)
        // Switch to the canceled tab after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                // Page index 2 is taken as the canceled tab. Changing the page fires
                // onPageSelected, which highlights that tab.
                viewPager?.setCurrentItem(2)
            },
            200
        )
    }

    internal fun onFetchAllTripsSuccess() {
        // The flag is cleared in clearNewNoShowFlag when the user selects the past tab, so the
        // superscript title is added only until the past tab is viewed.
        if (viewModel.flagHasNewNoShow) {
            Timber.d("Found new no-show trip, will update past tab.")
            updatePastTab()
        }
    }

    private fun updatePastTab() {
        val position = TripsCollectionAdapter.PAST_TAB_POSITION
        val tabLayout = binding.tabLayout
        val tab = tabLayout.getTabAt(position)
        tab?.customView = null
        // This replaces only the past tab's view. The next page selection rebuilds all tab views
        // through highLightCurrentTab.
        tab?.customView = adapter.getSuperscriptPastTabTitle(requireContext(), tabLayout)
    }

    // Passes the loading state on to the view model
    internal fun setIsLoading(isLoading: Boolean) {
        viewModel.setIsLoading(isLoading)
    }

    private fun hideTabsIfNoTrip() {
        // Skip the processing if First Trip Booked flag is true
        if (!viewModel.getIsFirstTripBooked()) {
            // If all trips live data is not null, start listening for changes
            viewModel.getAllTripsLiveData()?.observe(viewLifecycleOwner, {
                // INVISIBLE hides the tabs but keeps their space in the layout. The first
                // non-empty list sets the flag, so later views of this screen skip this check.
                if (it.isEmpty()) {
                    // Hide tab layout
                    binding.tabLayout.visibility = View.INVISIBLE
                } else {
                    // Show and set First Trip Booked flag to true
                    binding.tabLayout.visibility = View.VISIBLE
                    viewModel.setFirstTripBooked()
                }
            })
        }
    }
}
