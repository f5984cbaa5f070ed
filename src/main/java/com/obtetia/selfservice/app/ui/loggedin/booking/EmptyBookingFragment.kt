/*
 * Shows the logged-in booking screen for a user with no trip, greeting them by first name and
 * offering booking buttons or, when booking is not allowed, the agency's phone number. The view
 * model is built from the injected factory, so injection in onCreate has to happen before
 * onCreateView runs. The screen is built only once two view-model values have arrived. A booking
 * tap stores the book-now choice in the activity-scoped shared view model, then opens purpose
 * selection when there is more than one ride purpose, or goes straight to an itinerary screen
 * picked by whether maps are allowed.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.databinding.EmptyBookingFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.displayOnBoardingIfNewlyInstalled
import timber.log.Timber
import javax.inject.Inject

class EmptyBookingFragment : BaseFragment() {

    private lateinit var viewModel: EmptyBookingViewModel
    /**
     * Scoped to the activity, so the book-now flag and the trip purpose saved here are still there
     * for the screens navigated to next.
     */
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()
    private lateinit var binding: EmptyBookingFragmentBinding
    @Inject lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets viewModelFactory before anything reads it; onCreateView would fail on the
        // uninitialized lateinit otherwise.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            EmptyBookingViewModel::class.java
        )
        binding = DataBindingUtil.inflate<EmptyBookingFragmentBinding>(
            inflater,
            R.layout.empty_booking_fragment, container, false
        )
        // Ties data-bound LiveData to the view's lifecycle, so bindings stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        renderUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomNavMenu()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the second menu item on every resume, so the selection is restored after
        // coming back to this screen.
        binding.bottomNavMenu.menu.getItem(1).isChecked = true
    }

    private fun renderUI() {
        // The observer on userFullName is registered inside the isBookingAllowed observer, so the
        // onboarding check and initNoTripUI run only after both values are known, and again on
        // each later userFullName emission.
        viewModel.isBookingAllowed.observe(viewLifecycleOwner) { isBookingAllowed ->
            viewModel.userFullName.observe(viewLifecycleOwner) { userFullName ->
                displayOnBoardingIfNewlyInstalled(
                    onLoggedInScreen = true,
                    sharedPreferences = sharedPref,
                    dialogsManager = dialogsManager,
                    bookingAllowed = isBookingAllowed!!
                )
                initNoTripUI(
                    isBookingAllowed = isBookingAllowed,
                    userFullName = userFullName
                )
            }
        }
    }

    private fun setupBottomNavMenu() {
        binding.bottomNavMenu.setOnNavigationItemSelectedListener { item ->
            try{
                when (item.itemId) {
                    R.id.trips_fragment -> {
                        findNavController().navigate(
                            EmptyBookingFragmentDirections
                                .actionEmptyBookingToTrips()
                        )
                    }
                    R.id.account_fragment -> findNavController().navigate(
                        EmptyBookingFragmentDirections
                            .actionEmptyBookingToAccount()
                    )
                    else -> Unit
                }
            }
            catch (error: Exception) {
                Timber.tag("Fragment").d("Error navigating to next screen: ${error.message}")
            }

            // Returning true marks the tapped item as selected, even for unhandled ids or when
            // navigation threw.
            true
        }
    }

    private fun initNoTripUI(
        isBookingAllowed: Boolean,
        userFullName: String?
    ){
        // Takes the first non-null of the shared label, the view model's label and the generic
        // string resource.
        val agencyLabel = sharedViewModel.agencyLabel
            ?: viewModel.agencyLabel
            ?: getString(R.string.your_transit_agency)
        // "Ana Maria Lopez" gives "Ana"; a null name gives "", so the greeting is shown without a
        // name.
        val userFirstName = userFullName?.split(" ")?.get(0) ?: ""
        binding.hiUser = getString(R.string.hi_user, userFirstName)
        // A null systemConfig counts as disabled and hides the button.
        binding.bookNowButton.visibility = if (sharedViewModel.systemConfig?.bookNowEnabled == true) View.VISIBLE else View.GONE
        if(isBookingAllowed){
            binding.agencyPhoneNoTripButton.visibility = View.GONE
            binding.bookNoTripButton.setOnClickListener {
                sharedViewModel.setBookNow(false)
                navigateToBooking()
            }
            binding.bookNowButton.setOnClickListener {
                sharedViewModel.setBookNow(true)
                navigateToBooking()
            }
            // A booking deep link skips the buttons and navigates at once, as a non-immediate
            // booking.
            if(sharedViewModel.isBookingDeeplink()) {
                sharedViewModel.setBookNow(false)
                navigateToBooking()
            }
        } else {
            binding.bookNoTripButton.visibility = View.GONE
            binding.bookNowButton.visibility = View.GONE
            binding.instructionNoTrip.text = getString(
                R.string.call_agency_to_book_trip,
                agencyLabel)
            showAgencyPhoneButton()
        }
    }

    private fun navigateToBooking() {
        // Navigation waits until the purpose list has a value. Example: three purposes open the
        // purpose screen, one purpose is saved and the screen is skipped, and an empty list skips
        // it with no purpose.
        viewModel.ridePurposeList.observe(viewLifecycleOwner) { list ->
            if (list.size > 1) {
                try {
                    findNavController().navigate(
                        EmptyBookingFragmentDirections.actionEmptyBookingToPurpose()
                    )
                } catch (error: Exception) {
                    Timber.tag("Fragment").d("Error navigating to next screen: ${error.message}")
                }
            } else {
                skipPurposeSelection(list.getOrNull(0))
            }
        }
    }

    /**
     * Skip the purpose selection screen and navigate to either itinerary screen or
     * no map itinerary screen
     */
    private fun skipPurposeSelection(singlePurpose: RidePurpose?) {
        // The purpose is saved before navigating so the itinerary screen can read it. An agency
        // without purposes books without one.
        singlePurpose?.let { sharedViewModel.saveNewTripPurpose(it) }
        viewModel.isMapsAllowed.observe(viewLifecycleOwner) {
            // Only an explicit true picks the map itinerary; false or null picks the no-map
            // screen.
            val directions = if (it == true) {
                EmptyBookingFragmentDirections.actionEmptyBookingToItinerary()
            } else {
                EmptyBookingFragmentDirections.actionEmptyBookingToItineraryNoMap()
            }
            try {
                findNavController().navigate(directions)
            } catch (error: Exception) {
                Timber.tag("Fragment").d("Error navigating to next screen: ${error.message}")
            }
        }
    }

    private fun showAgencyPhoneButton() {
        viewModel.agencyPhoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            if (phoneNumber != null) {
                binding.agencyPhoneNumber = phoneNumber
                binding.agencyPhoneNoTripButton.visibility = View.VISIBLE
                binding.agencyPhoneNoTripButton.setOnClickListener {
                    callAgency(phoneNumber)
                }
            }
        }
    }
}
