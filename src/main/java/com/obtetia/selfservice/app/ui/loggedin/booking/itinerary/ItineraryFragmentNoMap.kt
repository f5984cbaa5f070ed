/*
 * Runs the no-map itinerary step of trip booking. The user picks pickup and dropoff addresses in
 * autocomplete fields, chooses a date, a time and whether that time is an arrival or a departure,
 * then moves on to the new-trip screen. The fragment overrides its base fragment's hooks so they
 * write into data-bound views, while ItineraryViewModel keeps the working trip in localCache.
 * Injection happens in onCreate and the view model is created in onCreateView. onViewCreated then
 * resets the fields, wires the listeners, loads cached data and observes UI state, in that order.
 * A booking deeplink flagged in sharedViewModel overrides the addresses and time once, then the
 * flag is cleared.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.itinerary

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.deepCopy
import com.obtetia.selfservice.app.databinding.ItineraryFragmentNoMapBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import javax.inject.Inject

class ItineraryFragmentNoMap : ItineraryBaseFragment() {
    /**
     * isEditing from these args sets the next button's label and picks the navigation action in
     * navigateToNewTrip.
     */
    private val args: ItineraryFragmentNoMapArgs by navArgs()

    /**
     * Created in onCreateView with the default locale, and used here only to turn deeplink
     * coordinates into addresses.
     */
    private lateinit var geoCoder: Geocoder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: ItineraryFragmentNoMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set by the time onCreateView
        // builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.itinerary_fragment_no_map,
            container,
            false
        )
        // Ties LiveData bound in the layout to the view's lifecycle, not the fragment's, so a
        // destroyed view gets no updates.
        binding.lifecycleOwner = viewLifecycleOwner

        setHasOptionsMenu(true)

        // Scoped to this fragment and stored in the base field viewModel, which the helpers called
        // from onViewCreated read.
        viewModel = ViewModelProvider(this, viewModelFactory)[ItineraryViewModel::class.java]
        isEditing = args.isEditing
        if (isEditing) {
            binding.nextButton.setText(R.string.button_update_changes)
        }

        geoCoder = Geocoder(requireContext(), Locale.getDefault())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initBindingData clears both selection flags, and loadCachedData sets them again from the
        // cache. Running them in the other order would wipe the restored selection.
        initBindingData()
        setOnClickListeners()
        loadCachedData(savedInstanceState)
        observeUiState()
    }

    private fun loadCachedData(savedInstanceState: Bundle?) {
        // After recreation the fragment-scoped view model still holds localCache, so the shared
        // trip is not copied again and edits made on this screen are kept.
        if (savedInstanceState != null) {
            populateUI(viewModel.localCache)
        } else {
            // The observer runs on every non-null emission. Each time it replaces localCache with
            // a fresh copy and fills the fields again.
            sharedViewModel.cachedNewTrip.observe(viewLifecycleOwner) { cachedNewTrip ->
                if (cachedNewTrip != null) {
                    viewModel.localCache = cachedNewTrip.deepCopy()
                    populateUI(viewModel.localCache)
                }
            }
        }
    }

    private fun populateUI(localCache: CachedNewTrip) {
        localCache.pickupAddressFormatted?.let {
            binding.booking.pickupTextField.setText(it)
            binding.pickupSelected = true
        }
        localCache.dropoffAddressFormatted?.let {
            binding.booking.dropoffTextField.setText(it)
            binding.dropoffSelected = true
        }
        // Defaults are applied only when both values are missing. If just one is set, the other is
        // bound as null.
        if (localCache.dateFormatted == null && localCache.timeFormatted == null) {
            // Set defaults
            initDefaultDate()
        }
        populateDateTime(localCache)
    }

    private fun populateDateTime(localCache: CachedNewTrip) {
        binding.dateString = localCache.dateFormatted
        binding.timeString = localCache.timeFormatted
        // isArriveBy is nullable, and null is treated like false, so the trip shows as leave-at.
        if (localCache.isArriveBy == true) {
            setIsArriveBy()
        } else {
            setIsLeaveAt()
        }
        // Deeplink direct trip booking
        if (sharedViewModel.isBookingDeeplink()) {
            // Coordinates come in as strings. A pair is used only when both parse as doubles. For
            // example, puLat "40.7" with puLon "abc" makes puLon null, return@let skips the
            // pickup, and the cached pickup stays.
            if (sharedViewModel.getBookingDeeplinkData() != null) {
                sharedViewModel.getBookingDeeplinkData()?.puLat?.toDoubleOrNull()?.let { lat ->
                    val puLon = sharedViewModel.getBookingDeeplinkData()?.puLon?.toDoubleOrNull()
                    val latLng = LatLng(lat, puLon ?: return@let)
                    val address = viewModel.getAddressFromLatLng(latLng, geoCoder)
                    saveSelectedAddress(address, true)
                    binding.pickupSelected = true
                    binding.booking.pickupTextField.setText(address.fullAddress)
                }
                sharedViewModel.getBookingDeeplinkData()?.doLat?.toDoubleOrNull()?.let { lat ->
                    val doLon = sharedViewModel.getBookingDeeplinkData()?.doLon?.toDoubleOrNull()
                    val latLng = LatLng(lat, doLon ?: return@let)
                    val address = viewModel.getAddressFromLatLng(latLng, geoCoder)
                    setPickupSelected(true)
                    saveSelectedAddress(address, false)
                    binding.dropoffSelected = true
                    binding.booking.dropoffTextField.setText(address.fullAddress)
                }
                val puTime = sharedViewModel.getBookingDeeplinkData()?.puTime
                // A non-empty pickup time wins and makes the trip leave-at. The dropoff time is
                // checked only when puTime is null or empty. If both are empty, the cached mode,
                // date and time stay.
                if (!puTime.isNullOrEmpty()) {
                    viewModel.setTripArriveLeave(false)
                    viewModel.setDateTimeDeeplink(sharedViewModel.getBookingDeeplinkData()?.puTime)
                    setIsLeaveAt()
                    // The labels are read again from localCache after setDateTimeDeeplink has run,
                    // replacing the values bound at the top of this method.
                    binding.dateString = viewModel.localCache.dateFormatted
                    binding.timeString = viewModel.localCache.timeFormatted
                } else {
                    val doTime = sharedViewModel.getBookingDeeplinkData()?.doTime
                    if (!doTime.isNullOrEmpty()) {
                        viewModel.setTripArriveLeave(true)
                        viewModel.setDateTimeDeeplink(sharedViewModel.getBookingDeeplinkData()?.doTime)
                        setIsArriveBy()
                        binding.dateString = viewModel.localCache.dateFormatted
                        binding.timeString = viewModel.localCache.timeFormatted
                    }
                }
            }
            // The flag is cleared even when there was no deeplink data, so later calls to
            // populateUI, such as on a new cachedNewTrip emission, show only cached values.
            sharedViewModel.setBookingDeeplink(false)
        }
    }

    private fun initBindingData() {
        // Initialize client configuration
        initConfig()

        // Reset autocomplete textViews
        binding.pickupSelected = false
        binding.dropoffSelected = false

        // Set threshold for autocomplete
        searchThreshold?.let {
            // Sets how many characters must be typed before suggestions appear. A null
            // searchThreshold leaves the widget's default in place.
            binding.booking.pickupTextField.threshold = it
            binding.booking.dropoffTextField.threshold = it
        }
    }

    private fun setOnClickListeners() {
        binding.booking.dateSelectButton.setOnClickListener {
            showDatePickerDialog()
        }

        binding.booking.timeSelectButton.setOnClickListener {
            showTimePickerDialog()
        }

        binding.booking.arriveLeaveSelectButton.setOnClickListener {
            showArriveLeaveSelectDialog()
        }

        binding.nextButton.setOnClickListener {
            onClickNextButton()
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        binding.isLoading = isLoading

        // Alert screen reader that it is loading
        if (isLoading) {
            // An announcement is made only when loading starts; nothing is announced when it ends.
            binding.progressBar.announceForAccessibility(getString(R.string.loading_status))
        }
    }

    override fun setupPickupAutoComplete() {
        // With no adapter, neither the autocomplete nor the clear button is wired.
        adapter?.let {
            setupPickupAutoComplete(it, binding.booking.pickupTextField)

            // clear field
            binding.booking.clearPickupText.setOnClickListener {
                // Clearing empties only the text, and the address stays in localCache. This is why
                // isValid also checks the field text.
                binding.booking.pickupTextField.setText("")
            }
        }
    }

    override fun setupDropOffAutoComplete() {
        adapter?.let {
            setupDropOffAutoComplete(it, binding.booking.dropoffTextField)

            // clear field
            binding.booking.clearDropoffText.setOnClickListener {
                binding.booking.dropoffTextField.setText("")
            }
        }
    }

    override fun setPickupSelected(selected: Boolean) {
        binding.pickupSelected = selected
    }

    override fun setPickupWrapperVisibility(isVisible: Boolean) {
        binding.booking.pickupWrapper.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setDropoffSelected(selected: Boolean) {
        binding.dropoffSelected = selected
        // Picking a dropoff opens the arrive/leave dialog by itself only while
        // getIsFirstTripBooked is false.
        if (selected && !viewModel.getIsFirstTripBooked()) {
            showArriveLeaveSelectDialog()
        }
    }

    override fun setArriveLeaveButtonText(text: String) {
        binding.booking.arriveLeaveSelectButton.text = text
    }

    override fun setBindingDateString(date: String) {
        binding.dateString = date
    }

    override fun setBindingTimeString(time: String?) {
        binding.timeString = time
    }

    override fun saveSelectedAddress(address: Address, isPickUp: Boolean) {
        viewModel.cacheSelectedAddress(address, isPickUp)
    }

    override fun setIsTypingPickup(isTyping: Boolean) {
        binding.isTypingPickup = isTyping
        // The first flag is for pickup typing and the second for dropoff typing; the other side is
        // always passed as false here.
        viewModel.setImportantForAccessibility(isTyping, false, binding)
    }

    override fun setIsTypingDropoff(isTyping: Boolean) {
        binding.isTypingDropoff = isTyping
        viewModel.setImportantForAccessibility(false, isTyping, binding)
    }

    override fun isValid(): Boolean {
        // Both cached addresses and both field texts must be present. For example, a cached pickup
        // whose field was cleared makes this false.
        return viewModel.localCache.pickupAddress != null &&
            viewModel.localCache.dropoffAddress != null &&
            binding.booking.pickupTextField.text.isNotEmpty() &&
            binding.booking.dropoffTextField.text.isNotEmpty()
    }

    override fun setAddress(address: Address) {
        // The address picked on the full-screen map fills the field it was picked for.
        val isPickUp = dropoffSelectedMapLocation != true
        saveSelectedAddress(address, isPickUp)
        (if (isPickUp) binding.booking.pickupTextField else binding.booking.dropoffTextField).setText(address.fullAddress)
        if (isPickUp) setPickupSelected(true) else setDropoffSelected(true)
    }

    override fun navigateToNewTrip() {
        val navController = findNavController()
        navController.currentDestination?.let {
            // Navigates only while this fragment is the current destination, so a repeated call
            // after the screen was left does nothing.
            if (it.id == R.id.itinerary_fragment_noMap) {
                if (isEditing) {
                    // When editing, the action named PopUpToNewTrip is used instead of the plain
                    // forward action.
                    navController.navigate(ItineraryFragmentNoMapDirections.actionBookingNoMapPopUpToNewTrip())
                } else {
                    navController.navigate(ItineraryFragmentNoMapDirections.actionBookingNoMapToNewTrip())
                }
            }
        }
    }
}
