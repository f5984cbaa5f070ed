/*
 * Runs the booking itinerary step, where the rider picks pickup and drop-off by typing into
 * autocomplete fields or by tapping and dragging pins on a Google map, then sets date, time and
 * arrive/leave mode. onCreate injects dependencies and registers the location-permission launcher,
 * onCreateView builds the binding and view model and requests the map asynchronously, and
 * onViewCreated fills the form from the cached trip. onMapReady runs later; it draws the existing
 * stops, then applies booking deep-link data or drops a device-location marker. The chosen stops
 * live in viewModel.localCache, and dropoffSelectedMapLocation with isMapPinPickup decide which
 * stop a tap or drag fills. map is set only in onMapReady, so every method that touches it relies
 * on that having happened.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.itinerary

import android.Manifest
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.deepCopy
import com.obtetia.selfservice.app.databinding.ItineraryFragmentWithMapBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.utils.ZOOM_LEVEL
import com.obtetia.selfservice.app.utils.addMarkerForDevicePosition
import com.obtetia.selfservice.app.utils.addMarkerForDropoff
import com.obtetia.selfservice.app.utils.addMarkerForPickup
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.obtetia.selfservice.app.utils.isPermissionGranted
import com.obtetia.selfservice.app.utils.isWithinRadius
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Simple booking fragment with Native Google Maps.
 */
class ItineraryFragmentWithMap : ItineraryBaseFragment(), OnMapReadyCallback {

    private lateinit var binding: ItineraryFragmentWithMapBinding
    private lateinit var geoCoder: Geocoder
    private lateinit var map: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Holds the last fix from a successful lastLocation lookup and is passed along with every map
     * tap; it stays null until such a lookup returns a location.
     */
    private var lastKnownDeviceLocation: Location? = null
    private val zoomLevel: Float = ZOOM_LEVEL
    private var defaultMyLocationButton: ImageView? = null
    /**
     * Set once deep-link data is found, so setDropoffSelected opens the arrive/leave dialog even
     * when a first trip is already booked.
     */
    private var isScheduledDialogFromDeeplink = false
    /** The stop that the tapped (draggable) pin filled: true for pickup, false for drop-off, null for none. */
    private var isMapPinPickup: Boolean? = null
    private val args: ItineraryFragmentWithMapArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Permission request handler
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Injection runs before super.onCreate so viewModelFactory is ready for onCreateView, and the
     * launcher is registered here because the Activity Result API requires registration before the
     * fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onPermissionsResult(isGranted)
        }
    }

    /**
     * On grant it turns on the location layer and fetches the device marker with a camera move; on
     * denial it only shows a toast and leaves the binding flag as it was.
     */
    private fun onPermissionsResult(isGranted: Boolean) {
        if (isGranted) {
            enableMyLocation()
            addDeviceLocationMarker(true)
            binding.isPermissionGranted = true
        } else {
            Toast.makeText(requireContext(), "Location permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.itinerary_fragment_with_map,
            container,
            false
        )
        // Lets LiveData-backed binding expressions update while the view exists and stop with the
        // view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)

        // The view model is scoped to this fragment, so its localCache outlives a configuration
        // change and is reused by loadCachedData on restore.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ItineraryViewModel::class.java)

        // Expects a SupportMapFragment under R.id.map in the just-inflated layout; the map itself
        // arrives later through onMapReady.
        initGoogleMap()

        binding.isPermissionGranted =
            isPermissionGranted(
                requireActivity()
            )

        // Get args
        isEditing = args.isEditing
        // isEditing also chooses the pop-up navigation action in navigateToNewTrip.
        if (isEditing) {
            binding.nextButton.setText(R.string.button_update_changes)
        }

        // One Geocoder in the device locale serves every reverse lookup in this fragment.
        geoCoder = Geocoder(requireContext(), Locale.getDefault())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initBindingData clears the selected flags before loadCachedData can set them, and
        // onMapReady later reads those flags to decide which markers to draw.
        initBindingData()
        setOnClickListeners()
        loadCachedData(savedInstanceState)
        observeUiState()
    }

    /**
     * On restore the fragment-scoped localCache is shown as is; otherwise each non-null emission
     * of the shared cachedNewTrip replaces localCache through deepCopy and repopulates the form,
     * and null emissions are ignored.
     */
    private fun loadCachedData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            populateUI(viewModel.localCache)
        } else {
            sharedViewModel.cachedNewTrip.observe(viewLifecycleOwner) {
                it?.let {
                    viewModel.localCache = it.deepCopy()
                    populateUI(viewModel.localCache)
                }
            }
        }
    }

    /**
     * Only non-null formatted addresses fill a field and set its selected flag. The default date
     * applies only when both date and time are null, so a cache with a date but no time keeps its
     * date.
     */
    private fun populateUI(cache: CachedNewTrip) {

        cache.pickupAddressFormatted?.let {
            binding.booking.pickupTextField.setText(it)
            binding.pickupSelected = true
        }
        cache.dropoffAddressFormatted?.let {
            binding.booking.dropoffTextField.setText(it)
            binding.dropoffSelected = true
        }

        if (cache.dateFormatted == null && cache.timeFormatted == null) {
            initDefaultDate()
        }

        populateDateTime(cache)
    }

    private fun populateDateTime(cache: CachedNewTrip) {
        binding.dateString = cache.dateFormatted
        binding.timeString = cache.timeFormatted

        // A null or false isArriveBy both give leave-at mode.
        if (cache.isArriveBy != null && cache.isArriveBy == true) {
            setIsArriveBy()
        } else {
            setIsLeaveAt()
        }
    }

    /**
     * Reverse-geocodes the device fix into the pickup, draws its marker and clears the drop-off
     * text.
     */
    private fun setPickupAddressForBooknow(location: Location) {

        val currentLatLng = LatLng(
            location.latitude,
            location.longitude
        )
        val address = viewModel.getAddressFromLatLng(currentLatLng, geoCoder)
        binding.booking.pickupTextField.setText("")
        setPickupAddress(address)
        drawMarkerForSelectedAddress(address, true)
        binding.booking.dropoffTextField.setText("")
        // Clearing the book-now flag keeps later location lookups, such as the my-location button,
        // from overwriting the pickup again.
        sharedViewModel.setBookNow(false)
    }

    /**
     * Applies deep-link coordinates and times. Each coordinate pair is used only when both values
     * parse as Double; for example puLat "45.5" with an unparsable puLon skips the pickup. Pickup
     * coordinates set leave-at, drop-off coordinates set arrive-by, and the time checks below then
     * set the final mode.
     */
    private fun setDeeplinkAttributes() {
        if (sharedViewModel.getBookingDeeplinkData() != null) {
            isScheduledDialogFromDeeplink = true
            var puLatParam: Double
            var puLonParam: Double
            var doLatParam: Double
            var doLonParam: Double

            //Set PickUp Address
            val puLat = sharedViewModel.getBookingDeeplinkData()?.puLat
            val puLon = sharedViewModel.getBookingDeeplinkData()?.puLon
            val puTime = sharedViewModel.getBookingDeeplinkData()?.puTime
            //Set DropOff Address
            val doLat = sharedViewModel.getBookingDeeplinkData()?.doLat
            val doLon = sharedViewModel.getBookingDeeplinkData()?.doLon
            val doTime = sharedViewModel.getBookingDeeplinkData()?.doTime

            if (!puLat.isNullOrEmpty() && !puLon.isNullOrEmpty() &&
                puLat.toDoubleOrNull() != null && puLon.toDoubleOrNull() != null
            ) {
                puLatParam = puLat.toDoubleOrNull()!!
                puLonParam = puLon.toDoubleOrNull()!!
                val currentLatLng = LatLng(
                    puLatParam,
                    puLonParam
                )
                val address = viewModel.getAddressFromLatLng(currentLatLng, geoCoder)
                binding.booking.pickupTextField.setText("")
                setIsLeaveAt()
                setPickupAddress(address)
                drawMarkerForSelectedAddress(address, true)
            }

            if (!doLat.isNullOrEmpty() && !doLon.isNullOrEmpty() &&
                doLat.toDoubleOrNull() != null && doLon.toDoubleOrNull() != null
            ) {
                doLatParam = doLat.toDoubleOrNull()!!
                doLonParam = doLon.toDoubleOrNull()!!
                val currentLatLng = LatLng(
                    doLatParam,
                    doLonParam
                )
                val address = viewModel.getAddressFromLatLng(currentLatLng, geoCoder)
                // The pickup flag is set here even when the pickup pair was skipped.
                setPickupSelected(true)
                binding.booking.dropoffTextField.setText("")
                // setDropOffAddress sets the binding flag directly rather than through
                // setDropoffSelected, so no arrive/leave dialog opens here.
                setDropOffAddress(address)
                setIsArriveBy()
                drawMarkerForSelectedAddress(address, false)
            }

            // A pickup time wins: when both times are given, doTime is ignored.
            if (!puTime.isNullOrEmpty()) {
                viewModel.setTripArriveLeave(false)
                viewModel.setDateTimeDeeplink(puTime)
                setIsLeaveAt()
                // With this false, the next map tap goes to the pickup branch in
                // enterMapMarkerAddress, and an address arriving through setAddress fills pickup too.
                dropoffSelectedMapLocation = false
                binding.dateString = viewModel.localCache.dateFormatted
                binding.timeString = viewModel.localCache.timeFormatted

            } else if (!doTime.isNullOrEmpty()) {
                viewModel.setTripArriveLeave(true)
                viewModel.setDateTimeDeeplink(doTime)
                setIsArriveBy()
                binding.dateString = viewModel.localCache.dateFormatted
                binding.timeString = viewModel.localCache.timeFormatted
            }

            // With all six values present the result is leave-at mode.
            if (!puLat.isNullOrEmpty() && !puLon.isNullOrEmpty() && !puTime.isNullOrEmpty() &&
                !doLat.isNullOrEmpty() && !doLon.isNullOrEmpty() && !doTime.isNullOrEmpty()
            ) {
                setIsLeaveAt()
            }

            // Without any time the mode falls back to leave-at, even after drop-off coordinates
            // set arrive-by; for example a link with only doLat and doLon ends in leave-at.
            if (puTime.isNullOrEmpty() && doTime.isNullOrEmpty()) {
                setIsLeaveAt()
            }

        }
        // Cleared even when no data was found, so a later onMapReady takes the device-location
        // path.
        sharedViewModel.setBookingDeeplink(false)
    }

    private fun initBindingData() {
        initConfig()
        binding.pickupSelected = false
        binding.dropoffSelected = false
        // A non-null searchThreshold sets how many characters must be typed before autocomplete
        // suggestions appear; null keeps the widget default.
        searchThreshold?.let {
            binding.booking.pickupTextField.threshold = it
            binding.booking.dropoffTextField.threshold = it
        }
    }

    private fun setOnClickListeners() {
        // Clicks
        binding.customLocationButton.setOnClickListener { invokeMyLocation() }
        binding.booking.dateSelectButton.setOnClickListener { showDatePickerDialog() }
        binding.booking.timeSelectButton.setOnClickListener { showTimePickerDialog() }
        binding.booking.arriveLeaveSelectButton.setOnClickListener { showArriveLeaveSelectDialog() }
        binding.nextButton.setOnClickListener { onClickNextButton() }
    }

    /**
     * dropoffSelectedMapLocation must be non-null here, or the !! throws; false targets pickup.
     * The matching field is cleared so enterMapMarkerAddress finds it blank and fills it from the
     * address.
     */
    override fun setAddress(address: Address) {
        handleSelectedAddress(address, !dropoffSelectedMapLocation!!)
        if (!dropoffSelectedMapLocation!!) {
            binding.booking.pickupTextField.setText("")
        } else {
            binding.booking.dropoffTextField.setText("")
        }
        enterMapMarkerAddress(address)
    }

    override fun setIsLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
        if (isLoading) {
            // Announced so screen-reader users hear that loading started.
            binding.progressBar.announceForAccessibility(getString(R.string.loading_status))
        }
    }

    override fun setupPickupAutoComplete() {
        // Without an adapter neither autocomplete nor the clear button is wired.
        adapter?.let {
            setupPickupAutoComplete(it, binding.booking.pickupTextField)
            binding.booking.clearPickupText.setOnClickListener { binding.booking.pickupTextField.setText("") }
        }
    }

    override fun setupDropOffAutoComplete() {
        adapter?.let {
            setupDropOffAutoComplete(it, binding.booking.dropoffTextField)
            binding.booking.clearDropoffText.setOnClickListener { binding.booking.dropoffTextField.setText("") }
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
        if (selected) {
            // Opens the arrive/leave dialog on selection only before the first booked trip or for
            // a deep-link booking.
            if (!viewModel.getIsFirstTripBooked() || isScheduledDialogFromDeeplink) {
                showArriveLeaveSelectDialog()
            }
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

    /**
     * Kotlin binds && tighter than ||, so pickup is filled when its field is blank, or when it has
     * focus while map mode is pickup. Otherwise drop-off is filled when its field is visible,
     * blank or focused, and the mode is drop-off. Example: pickup "Main St", blank drop-off and
     * mode true fill drop-off; mode null shows the toast.
     */
    private fun enterMapMarkerAddress(address: Address?) {
        if (address == null) {
            return
        }

        val pickupTextField = binding.booking.pickupTextField
        val dropoffTextField = binding.booking.dropoffTextField

        if (pickupTextField.text.isBlank() || pickupTextField.hasFocus() && dropoffSelectedMapLocation == false) {
            setPickupAddress(address)
            setIsTypingPickup(false)
            hideKeyboard(requireActivity())
            setPickupSelected(true)
            pickupTextField.clearFocus()
            // Records which stop this pin filled, so a later drag updates the same stop.
            isMapPinPickup = true
        } else if (dropoffTextField.visibility == View.VISIBLE && (dropoffTextField.text.isBlank() || dropoffTextField.hasFocus()) && dropoffSelectedMapLocation == true) {
            setDropOffAddress(address)
            setDropoffSelected(true)
            isMapPinPickup = false
        } else {
            // A pin that filled nothing leaves the next drag to rerun this selection.
            isMapPinPickup = null
            Toast.makeText(
                requireContext(),
                getString(R.string.enter_map_pin_address),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Sets text, cache and flag but draws no marker; callers draw it when needed.
     */
    private fun setPickupAddress(address: Address) {
        binding.booking.pickupTextField.setText(address.fullAddress)
        viewModel.cacheSelectedAddress(address, true)
        binding.pickupSelected = true
    }

    private fun setDropOffAddress(address: Address) {
        binding.booking.dropoffTextField.setText(address.fullAddress)
        viewModel.cacheSelectedAddress(address, false)
        binding.dropoffSelected = true
    }

    override fun saveSelectedAddress(address: Address, isPickUp: Boolean) {
        viewModel.cacheSelectedAddress(address, isPickUp)
        drawMarkerForSelectedAddress(address, isPickUp)
    }

    /**
     * A field emptied through its clear button makes the form invalid even while the cached
     * address remains.
     */
    override fun isValid(): Boolean {
        return viewModel.localCache.pickupAddress != null &&
                viewModel.localCache.dropoffAddress != null &&
                binding.booking.pickupTextField.text.isNotEmpty() &&
                binding.booking.dropoffTextField.text.isNotEmpty()
    }

    override fun navigateToNewTrip() {

        val navController = findNavController()
        // A repeated call after the first navigation finds another current destination and does
        // nothing.
        if (navController.currentDestination?.id == R.id.itinerary_fragment) {
            if (isEditing) {
                navController.navigate(ItineraryFragmentWithMapDirections.actionBookingPopUpToNewTrip())
            } else {
                navController.navigate(ItineraryFragmentWithMapDirections.actionBookingToNewTrip())
            }
        }
    }

    override fun setIsTypingPickup(isTyping: Boolean) {
        binding.isTypingPickup = isTyping
        // Passes the typing state on so accessibility importance can follow which field is being
        // edited.
        viewModel.setImportantForAccessibility(isTyping, false, binding)
    }

    override fun setIsTypingDropoff(isTyping: Boolean) {
        binding.isTypingDropoff = isTyping
        viewModel.setImportantForAccessibility(false, isTyping, binding)
    }

    //
    // Maps
    //
    private fun initGoogleMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // This client serves every later lastLocation lookup in addDeviceLocationMarker.
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    /**
     * Initializes the map once when it is ready
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.e("onMapReady")
        map = googleMap
        // The camera starts on the configured centre; a device marker may later move it.
        moveCameraToDefaultLatLng()
        // These flags come from populateUI, so they stay false if the cached trip has not been
        // shown yet.
        val hasPickupOrDropoff =
            binding.pickupSelected == true || binding.dropoffSelected == true
        enableMyLocation()
        enableUserToAddMarkerOnClick(map)
        if (hasPickupOrDropoff) {
            addPickupDropoffMarkersOnMapReady()
        }
        // The deep-link path skips the device marker; otherwise the camera moves to the device
        // only when no stop is selected.
        if (sharedViewModel.isBookingDeeplink()) {
            setDeeplinkAttributes()
        } else {
            addDeviceLocationMarker(!hasPickupOrDropoff)
        }
    }

    private fun drawMarkerForSelectedAddress(address: Address, isPickUp: Boolean) {
        viewModel.drawMarkerForSelectedAddress(map, address, isPickUp, requireContext())
    }

    /**
     * Add either existing pickup or dropoff markers to the map
     */
    private fun addPickupDropoffMarkersOnMapReady() {
        if (binding.pickupSelected == true) {
            // Marker positions come from the shared cachedNewTrip, not from localCache.
            sharedViewModel.cachedNewTrip.value?.pickupAddress?.let {
                addMarkerForPickup(map, it.latitude, it.longitude, requireContext(), true)
            }
        }
        if (binding.dropoffSelected == true) {
            sharedViewModel.cachedNewTrip.value?.dropoffAddress?.let {
                addMarkerForDropoff(map, it.latitude, it.longitude, requireContext(), true)
            }
        }
    }

    /**
     * Add marker for user's device position
     */
    private fun addDeviceLocationMarker(moveCamera: Boolean) {
        // lastLocation needs location permission, which can be revoked after the check; the
        // SecurityException is only logged.
        try {
            if (isPermissionGranted(requireContext())) {

                fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A successful task can still hold no fix, and then nothing is drawn.
                        task.result?.let { lastKnownLocation ->

                            Timber.d("User lastKnownLocation found. Adding marker.")
                            lastKnownDeviceLocation = lastKnownLocation
                            addMarkerForDevicePosition(
                                map,
                                lastKnownLocation.latitude,
                                lastKnownLocation.longitude,
                                requireContext(),
                                moveCamera
                            )

                            if (sharedViewModel.isBookNow()) {
                                setPickupAddressForBooknow(lastKnownLocation)
                            }
                        }
                    } else {
                        Timber.d("Current location is null. Using defaults.")
                        // A failed lookup hides the built-in my-location button.
                        map.uiSettings?.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
            Timber.e("Exception: %s", e.message)
        }
    }

    /**
     * Displays location at centre of google places
     */
    private fun moveCameraToDefaultLatLng() {
        val lat = systemConfig?.googlePlacesCenterLatitude
        val lng = systemConfig?.googlePlacesCenterLongitude

        // When either coordinate is missing the camera stays where it is.
        if (lat != null && lng != null) {
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        lat,
                        lng
                    ), zoomLevel
                )
            )
        }
    }

    /**
     * Enables user to click map to get a new address (marker)
     */
    private fun enableUserToAddMarkerOnClick(map: GoogleMap) {
        map.setOnMapClickListener { latLng ->
            if (viewModel?.shouldApplyAreaRestriction(systemConfig!!) == true) {
                if (isWithinRadius(latLng, systemConfig)) {
                    addMarkerToMap(latLng)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.outside_of_service_area),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                addMarkerToMap(latLng)
            }
        }
    }

    private fun addMarkerToMap(latLng: LatLng) {
        // The view model places the marker and returns its address, which may be null.
        val address = viewModel.addMarkerToMap(map, latLng, geoCoder, lastKnownDeviceLocation, requireContext())
        // GoogleMap keeps one drag listener, so setting it on each tap replaces the earlier one.
        setOnMarkerDragListener()
        enterMapMarkerAddress(address)
    }

    private fun setOnMarkerDragListener() = map.setOnMarkerDragListener(
        object : GoogleMap.OnMarkerDragListener {

            override fun onMarkerDragStart(marker: Marker) {
                Timber.d("onMarkerDragStart...")
            }

            override fun onMarkerDragEnd(marker: Marker) {
                Timber.d("onMarkerDragEnd...")
                // Recenters on the point where the marker was dropped. Its address replaces the stop
                // the pin filled; a pin that filled none is entered as a new tap.
                map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
                val address = viewModel.getAddressFromLatLng(marker.position, geoCoder)
                when (isMapPinPickup) {
                    true -> setPickupAddress(address)
                    false -> setDropOffAddress(address)
                    null -> enterMapMarkerAddress(address)
                }
            }

            override fun onMarkerDrag(marker: Marker) {}
        }
    )

    /**
     * Enables my location
     */
    private fun enableMyLocation() {
        if (isPermissionGranted(requireActivity())) {
            // Shows the device-location layer but hides the built-in button; customLocationButton
            // triggers invokeMyLocation instead.
            map.isMyLocationEnabled = true
            map.uiSettings?.isMyLocationButtonEnabled = false
        } else {
            // Without permission a request is launched, and its result arrives in
            // onPermissionsResult.
            requestPermission()
        }
    }

    private fun invokeMyLocation() {
        // Taps before onMapReady are ignored because map is still uninitialized.
        if (::map.isInitialized) {
            addDeviceLocationMarker(true)
        }
    }

    fun requestPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
