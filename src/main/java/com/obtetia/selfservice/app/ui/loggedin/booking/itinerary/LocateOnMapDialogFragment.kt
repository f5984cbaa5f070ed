/*
 * Shows a full-screen dialog in which the user picks a pickup or drop-off address by panning a map
 * under a fixed center marker. onCreate injects the view model factory, and onCreateView inflates
 * the binding, sets the instruction for the current mode, wires the buttons and requests the map
 * asynchronously. onMapReady moves the camera to the configured center, enables location or asks
 * for permission, and places a marker at the device's last known position. Each time the camera
 * settles, the center is geocoded into the text field and the top-level addressNew. Confirming
 * hands addressNew to the listener and dismisses, while async callbacks check _binding because it
 * is cleared in onDestroyView.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.itinerary

import android.Manifest
import android.app.Dialog
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.databinding.LocateOnMapDialogBinding
import com.obtetia.selfservice.app.dependencyinjection.presentation.PresentationComponent
import com.obtetia.selfservice.app.dependencyinjection.presentation.PresentationModule
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.loggedin.trips.MapViewModel
import com.obtetia.selfservice.app.utils.REQUEST_LOCATION_PERMISSION
import com.obtetia.selfservice.app.utils.ZOOM_LEVEL
import com.obtetia.selfservice.app.utils.addMarkerForDevicePosition
import com.obtetia.selfservice.app.utils.isFragmentFoundFromBackStack
import com.obtetia.selfservice.app.utils.isPermissionGranted
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

// Last address resolved from the map center, shared across dialog instances
var addressNew: Address? = null

/**
 * Results leave only through this listener, and when it is null a confirmed address is dropped
 * even though the dialog still closes.
 */
class LocateOnMapDialogFragment(var locateOnMapDialogCallbackListener: LocateOnMapDialogCallbackListener? = null) : DialogFragment(), OnMapReadyCallback {
    private val zoomLevel: Float = ZOOM_LEVEL
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Overwritten each time a last-location request returns a non-null fix.
     */
    private var lastKnownDeviceLocation: Location? = null
    /**
     * True only when onCreate ran without saved state, that is, on first creation rather than
     * recreation.
     */
    private var isSavedInstanceStateNull: Boolean = false
    private var viewModel: MapViewModel? = null
    private var defaultMyLocationButton: ImageView? = null

    val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    private lateinit var viewModelItinerary : ItineraryViewModel

    protected var systemConfig: SystemConfig? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var geoCoder: Geocoder
    private var _binding: LocateOnMapDialogBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so code that can run after the view
     * is gone must test _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var map: GoogleMap

    /**
     * Builds a new presentation component on each call from the application's component, so it
     * needs the fragment attached to an activity whose application is ObtetiaApplication.
     */
    fun getPresentationComponent(): PresentationComponent {
        return (activity?.application as ObtetiaApplication).applicationComponent
            .newPresentationComponent(PresentationModule(requireActivity()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory before the base class runs, so the factory is ready when
        // onCreateView builds the view models.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        isSavedInstanceStateNull = savedInstanceState == null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LocateOnMapDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        // Both view models are scoped to this dialog, so they live and die with it rather than
        // with the activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
        viewModelItinerary = ViewModelProvider(this, viewModelFactory).get(ItineraryViewModel::class.java)

        // Read before the map is requested below, because onMapReady depends on it for the
        // starting camera position.
        systemConfig = sharedViewModel.systemConfig

        // When dropoffSelectedMapLocation is true, the dialog asks for the drop-off; otherwise it
        // asks for the pickup.
        if (dropoffSelectedMapLocation == true) {
            binding.locateOnMapBottomSheet.instructionText.text = requireContext().getString(R.string.location_drop_off)
            binding.locateOnMapBottomSheet.instructionText.contentDescription = requireContext().getString(R.string.location_drop_off)
            binding.centerPoint.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_dropoff_small))
        } else {
            binding.locateOnMapBottomSheet.instructionText.text = requireContext().getString(R.string.location_pick_up)
            binding.locateOnMapBottomSheet.instructionText.contentDescription = requireContext().getString(R.string.location_pick_up)
            binding.centerPoint.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_pick_up_small))
        }

        // addressNew is top-level, so it is cleared here and only holds an address resolved in
        // this dialog. If it is null, the dialog closes without a callback.
        addressNew = null
        binding.locateOnMapBottomSheet.setLocation.setOnClickListener {
            addressNew?.let {
                locateOnMapDialogCallbackListener?.onDataReceivedLocateOnMap(it)
            }
            dismiss()
        }

        binding.locateOnMapBottomSheet.LocationTextField.setOnClickListener {
            addressNew?.let {
                locateOnMapDialogCallbackListener?.onDataReceivedLocateOnMap(it)
            }
            dismiss()
        }

        // The layout must hold a SupportMapFragment under R.id.map, and onMapReady only runs
        // later, once the map is loaded.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        binding.customLocationButton.setOnClickListener {
            invokeMyLocation()
        }

        binding.buttonBack.setOnClickListener {
            dismiss()
        }

        // Exiting dismisses the dialog and clears the pending trip request before navigating. If
        // the trips screen is already on the back stack it pops back to it, otherwise it navigates
        // there fresh, so no second trips screen is stacked.
        binding.exitTrip.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.do_you_want_to_exit_booking)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dismiss()
                    sharedViewModel.clearNewTripRequest()

                    val navController = findNavController()

                    if (navController.isFragmentFoundFromBackStack(R.id.trips_fragment)) {
                        navController.navigate(MainNavDirections.actionGlobalPopUpToTrips())
                    } else {
                        navController.navigate(MainNavDirections.actionGlobalToTrips())
                    }
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    builder.show().dismiss()

                }
            builder.create()
            builder.show()
        }
        // Uses the device's default locale, so resolved address text follows the device language.
        geoCoder = Geocoder(requireContext(), Locale.getDefault())

        // Back presses and outside touches do not close the dialog, so only the buttons wired
        // above dismiss it.
        isCancelable = false
        return view
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    /**
     * Camera setup comes first. The device marker may then move the camera again when the
     * asynchronous last-location result arrives, which in turn fires the idle listener.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.e("onMapReady")
        map = googleMap
        moveCameraToDefaultLatLng()
        enableMyLocation()
        addDeviceLocationMarker()


        // Every time panning stops, the map center is geocoded. A geocoder failure clears the
        // shown and selected address.
        map.setOnCameraIdleListener {
            try {
                // The camera target is the map's visual center, which is where the fixed
                // centerPoint image sits.
                val latLng = map.cameraPosition.target
                enterMapMarkerAddress(viewModelItinerary.getAddressFromLatLng(latLng, geoCoder))
            } catch (ex: Exception) {
                Timber.e(ex)
                addressNew = null
                _binding?.let { it.locateOnMapBottomSheet.LocationTextField.setText("") }
            }
        }
    }

    /**
     * If either configured coordinate is null, the camera stays wherever the map starts.
     */
    private fun moveCameraToDefaultLatLng() {
        val lat = systemConfig?.googlePlacesCenterLatitude
        val lng = systemConfig?.googlePlacesCenterLongitude
        if (lat != null && lng != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat,lng), zoomLevel))
        }
    }

    /**
     * Enables the My Location tracking on the map if the fine location permission has been granted
     */
    private fun enableMyLocation() {
        // The permission request is made on the activity, so its result goes to the activity's
        // callback and not to this method.
        val isGranted = isPermissionGranted(requireActivity())
        if (isGranted) {
            map.isMyLocationEnabled = true

            // The built-in button is turned off because customLocationButton triggers
            // invokeMyLocation instead.
            map.uiSettings.isMyLocationButtonEnabled = false
            map.uiSettings.isZoomControlsEnabled = true
            map.uiSettings.isZoomGesturesEnabled = true
        } else {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION
            )
        }
    }

    private fun addDeviceLocationMarker(moveCamera: Boolean? = true) {
        try {
            if (isPermissionGranted(requireContext())) {
                // A successful task can still carry a null result when no fix is cached, and in
                // that case nothing is added.
                val locationResult = fusedLocationClient.lastLocation
                locationResult.addOnCompleteListener { task ->
                    if (_binding == null) return@addOnCompleteListener
                    if (task.isSuccessful) {
                        val lastKnownLocation = task.result
                        if (lastKnownLocation != null) {
                            Timber.d("User lastKnownLocation found. Adding marker.")
                            lastKnownDeviceLocation = lastKnownLocation
                            addMarkerForDevicePosition(
                                map,
                                lastKnownLocation.latitude,
                                lastKnownLocation.longitude,
                                requireContext(),
                                moveCamera!!
                            )
                            // Fills the address field for the device position right away, without
                            // waiting for the camera-idle geocode.
                            addMarkerToMap(LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude))
                        }
                    } else {
                        Timber.d("Current location is null. Using defaults.")
                        map.uiSettings.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
            Timber.e("Exception: %s", e.message)
        }
    }


    /**
     * A null address leaves both the text and addressNew as they were, so a lookup with no match
     * keeps the previous selection.
     */
    private fun enterMapMarkerAddress(addressSelected: Address?) {
        if (addressSelected == null) {
            return
        }
        val locationTextField = binding.locateOnMapBottomSheet.LocationTextField
        locationTextField.setText(addressSelected.fullAddress)
        addressNew = addressSelected
    }

    /**
     * Invoked after user clicks on the my location custom button
     * and resets the camera to the device location.
     */
    private fun invokeMyLocation() {
        // Fails fast if the map has not been initialized yet
        map

        // Handing the case to proceed for current location only if the permission is granted
        addDeviceLocationMarker(true)
    }

    /**
     * Geocodes the device position through the same view-model call that the camera-idle listener
     * uses.
     */
    private fun addMarkerToMap(latLng: LatLng) {
        val address = viewModelItinerary.getAddressFromLatLng(latLng, geoCoder)
        enterMapMarkerAddress(address)
    }


    /**
     * Creates the dialog with the fragment's theme
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An anonymous Dialog subclass carrying the fragment's full-screen theme from getTheme.
        return object : Dialog(requireActivity(), theme) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, after which pending callbacks see null and skip their UI
        // work.
        _binding = null
    }
}
