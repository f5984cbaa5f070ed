/*
 * Shows the user's next booked trip on a Google Map, with pickup, dropoff and vehicle markers and
 * a bottom sheet of trip details. When the map is ready, the fragment observes the next-trip
 * LiveData of its own MapViewModel, and it observes vehicle status and position from the
 * activity-shared view model only while that model is polling; each emission redraws through
 * updateUI or updateMapMarkers. The fields nextTrip, vehicleStatus, pollingLat and pollingLng
 * cache the latest values and are cleared in onPause, and two flags stop observers from being
 * registered again until onStop. handleCurrentStatus either starts the fast poll for an active
 * trip or shows a one-time allocation dialog.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.VehicleStatus
import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum
import com.obtetia.selfservice.app.databinding.MapFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.REQUEST_LOCATION_PERMISSION
import com.obtetia.selfservice.app.utils.TAG_DROPOFF
import com.obtetia.selfservice.app.utils.TAG_PICKUP
import com.obtetia.selfservice.app.utils.TAG_VEHICLE
import com.obtetia.selfservice.app.utils.ZOOM_LEVEL
import com.obtetia.selfservice.app.utils.addMarkerForDropoff
import com.obtetia.selfservice.app.utils.addMarkerForPickup
import com.obtetia.selfservice.app.utils.formatNextTrip
import com.obtetia.selfservice.app.utils.generateBitmapDescriptorFromRes
import com.obtetia.selfservice.app.utils.isHardKeyboardConnected
import com.obtetia.selfservice.app.utils.isPermissionGranted
import com.obtetia.selfservice.app.utils.isToday
import com.obtetia.selfservice.app.utils.isVehicleAllocated
import com.obtetia.selfservice.app.utils.markDeviceLocation
import com.obtetia.selfservice.app.utils.parseISO8601DateTimeString
import com.obtetia.selfservice.app.utils.startInfoRefresh
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Map displaying details of your (current) trip.
 */
class MapFragment : BaseFragment(), OnMapReadyCallback,
                    GoogleMap.OnMarkerClickListener{

  /**
   * Injected in onCreate and used in onCreateView to build the fragment-scoped MapViewModel.
   */
  @Inject lateinit var viewModelFactory: ViewModelFactory
  private lateinit var viewModel: MapViewModel
  /**
   * Activity-scoped, so it is shared with other logged-in screens; it supplies the polling state,
   * vehicle status and position LiveData, and systemConfig.
   */
  private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

  internal lateinit var binding: MapFragmentBinding
  /**
   * Assigned only in onMapReady; every marker and camera method reads it, so they may run only
   * from callbacks registered after that point.
   */
  private lateinit var map: GoogleMap
  private lateinit var fusedLocationClient: FusedLocationProviderClient
  /**
   * Latest vehicle status from the shared view model; an emission equal to it is ignored, and
   * onPause resets it to null.
   */
  internal var vehicleStatus: VehicleStatus? = null
  private var nextTrip: BookedTrip? = null
  /**
   * Marker icons are created lazily on the first draw and reused, because map.clear() runs and
   * every marker is redrawn on each update.
   */
  private var pickupIcon: BitmapDescriptor? = null
  private var dropoffIcon: BitmapDescriptor? = null
  private var busIcon: BitmapDescriptor? = null
  /**
   * Last polled vehicle coordinates; updateMapMarkers prefers them over the coordinates in
   * vehicleStatus, and they let repeated identical positions be skipped.
   */
  private var pollingLat : Double? = null
  private var pollingLng : Double? = null
  private val zoomLevelStreet = ZOOM_LEVEL
  /**
   * A camera zoom below this value counts as not yet focused on the trip, so zoomMapIfNecessary
   * moves to street level; above it, the user's own zoom is kept.
   */
  private val zoomThreshold = 4f
  private var defaultMyLocationButton: ImageView? = null
  /**
   * True only on a fresh creation; allocation dialogs appear only then, so they are not repeated
   * after recreation from saved state.
   */
  private var isSavedInstanceStateNull = false
  /**
   * Each flag allows its dialog once per fragment instance; it is set to false right after the
   * dialog is shown.
   */
  private val showDialogNotAllocated = AtomicBoolean(true)
  private val showDialogAllocated = AtomicBoolean(true)
  /**
   * Prevents a second observer on the same LiveData; onStop resets both flags, so the next
   * qualifying call registers again.
   */
  private var isObservingVehicleStatus = false
  private var isObservingVehiclePosition = false

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the injected factory exists before any state restore
    // needs it.
    presentationComponent.inject(this)
    super.onCreate(savedInstanceState)
    isSavedInstanceStateNull = savedInstanceState == null
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.map_fragment, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    viewModel = ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
    // getMapAsync calls back into onMapReady later, which is where map gets assigned and all
    // observation starts.
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    mapFragment.getMapAsync(this)
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    val sheetBehavior = BottomSheetBehavior.from(binding.detailsSlider)
    setUpBottomSheetBehavior(sheetBehavior)
    binding.customLocationButton.setOnClickListener { invokeMyLocation() }
    return binding.root
  }

  /**
   * map is assigned first because every later step uses it. Vehicle observers are tried here and
   * again in observeNextTrip and handleCurrentStatus, since polling may start only after the trip
   * or status arrives.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    Timber.d("onMapReady")
    map = googleMap
    enableMyLocation()
    map.setOnMarkerClickListener(this)
    observeNextTrip()
    observerVehicleStatusIfPolling()
    observerVehiclePositionsIfPolling()
  }

  private fun observeNextTrip(){
    // If nextTripLiveData is null, no observer is attached. Only the first list entry is used, and
    // an empty list leaves the previous trip displayed.
    viewModel.nextTripLiveData?.observe(viewLifecycleOwner, Observer {
      if (it.isNotEmpty()){
        Timber.d("next trip LiveData updated")
        nextTrip = it[0]
        updateUI()
        // nextTrip was assigned just above, and vehicle observers are tried only once the trip
        // status counts as allocated.
        if(isVehicleAllocated(nextTrip!!.status)){
          observerVehicleStatusIfPolling()
          observerVehiclePositionsIfPolling()
        }
      }
    })
  }

  private fun observerVehicleStatusIfPolling(){
    // Registers only while the shared view model polls for status and no observer from this
    // fragment is active; equal emissions cause no UI update.
    if(sharedViewModel.isPollingForVehicleStatus() && !isObservingVehicleStatus){
      isObservingVehicleStatus = true
      sharedViewModel.vehicleStatus.observe(viewLifecycleOwner,  Observer {
        if(it != vehicleStatus){
          Timber.d("vehicle STATUS LiveData updated")
          vehicleStatus = it
          updateUI()
        }
      })
    }
  }

  /**
   * Polling for coordinates means MapViewModel.mapFastPoller is non-null. Positions missing either
   * coordinate are dropped, and a new position redraws only the markers, not the whole UI.
   */
  private fun observerVehiclePositionsIfPolling(){
    if(isPollingForCoordinates() && !isObservingVehiclePosition){
      isObservingVehiclePosition = true
      sharedViewModel.vehiclePosition.observe(viewLifecycleOwner,  Observer {
        val lat = it?.latitude
        val lng = it?.longitude
        if(lat != null && lng != null){
          // Example: moving from (52.1, 4.3) to (52.1, 4.4) passes because the longitude differs;
          // receiving (52.1, 4.4) again is skipped.
          if(lat != pollingLat || lng != pollingLng){
            Timber.d("vehicle POSITION LiveData updated")
            pollingLat = lat
            pollingLng = lng
            // After onPause nextTrip is null, so any late position emission draws nothing.
            nextTrip?.let { updateMapMarkers(it) }
          }
        }
      })
    }
  }

  /**
   * Runs only when a trip is cached. Inside a coroutine on the fragment's lifecycleScope, it binds
   * the formatted trip, restarts the info refresh, redraws markers, adjusts the zoom and then
   * handles the status, so the last step sees the markers already drawn.
   */
  @Suppress("ComplexMethod")
  private fun updateUI(){
    nextTrip?.let { trip ->
      Timber.d("updateUI")
      lifecycleScope.launch {
        // If systemConfig is null, the cutoff is passed as null.
        val nextTripForUi = formatNextTrip(trip, vehicleStatus, sharedViewModel.systemConfig?.vehicleStatusCutoffMinutes, requireContext())
        binding.nextTrip = nextTripForUi
        startInfoRefresh(binding.tripDetails.infoRefresh, trip.updatedTimeMillis, requireContext())
        updateMapMarkers(trip)
        zoomMapIfNecessary(trip)
        handleCurrentStatus(trip)
      }
    }
  }

  /**
   * For an active trip whose vehicle is not NOT_ALLOCATED, it starts the fast poll with the id
   * from the polled vehicleStatus, doing nothing if that status or its id is still null. Otherwise
   * it may show one allocation dialog, but only on a fresh creation.
   */
  @Suppress("ComplexMethod")
  internal fun handleCurrentStatus(trip: BookedTrip){
    if(canStartFastPoll(trip)){
      vehicleStatus?.vehicleId?.let {
        viewModel.startFastPoll(it)
        // The poll may start here, after the vehicle status arrived, so its positions are observed
        // from here too.
        observerVehiclePositionsIfPolling()
      }
    } else {
      if(isSavedInstanceStateNull){
        val isPickupToday = isPickupToday(trip)
        // The dialog choice uses the trip's own vehicleStatus enum, not the polled vehicleStatus
        // object.
        trip.vehicleStatus?.let {
          // NOT_ALLOCATED gives the not-allocated dialog, and so does ALLOCATED with a pickup on
          // another day; ALLOCATED with a pickup today gives the allocated dialog; any other
          // status gives none. Example: ALLOCATED with a pickup tomorrow shows the not-allocated
          // message.
          if(showNotAllocatedMessage(it, isPickupToday) && showDialogNotAllocated.get()){
            val message = getString(R.string.next_trip_not_allocated)
            showInfoDialog(message,"MapScreenDialog")
            showDialogNotAllocated.set(false)
          } else if(showAllocatedMessage(it, isPickupToday) && showDialogAllocated.get()){
            // Before any polled status arrives, the public id is null and the message without an
            // id is used.
            val vehicleId = vehicleStatus?.vehiclePublicId
            val message = if(vehicleId != null){
              getString(R.string.next_trip_allocated,vehicleId)
            } else {
              getString(R.string.next_trip_allocated2)
            }
            showInfoDialog(message,"MapScreenDialog")
            showDialogAllocated.set(false)
          }
        }
      }
    }
  }

  private fun isPickupToday(trip: BookedTrip): Boolean{
    // A null or unparseable pickup time gives false, so such an ALLOCATED trip counts as not
    // today.
    val pickupTime = parseISO8601DateTimeString(trip.earliestPickupTimeIso8601)
    return pickupTime?.let { isToday(it) } == true
  }

  private fun showNotAllocatedMessage(vehicleStatusEnum: VehicleStatusEnum, isPickupToday: Boolean): Boolean {
    return vehicleStatusEnum == VehicleStatusEnum.NOT_ALLOCATED ||
        (vehicleStatusEnum == VehicleStatusEnum.ALLOCATED && !isPickupToday)
  }

  private fun showAllocatedMessage(vehicleStatusEnum: VehicleStatusEnum, isPickupToday: Boolean): Boolean {
    return vehicleStatusEnum == VehicleStatusEnum.ALLOCATED && isPickupToday
  }

  /**
   * Shared by handleCurrentStatus and zoomMapIfNecessary, so the poll decision and the camera
   * target follow the same rule.
   */
  private fun canStartFastPoll(trip: BookedTrip): Boolean {
    return trip.status == TripStatusEnum.ACTIVE && trip.vehicleStatus != VehicleStatusEnum.NOT_ALLOCATED
  }

  override fun onPause() {
    // Stops the poll and refresh timer, then drops cached state, so the next resume rebuilds
    // everything from fresh emissions.
    viewModel.stopFastPoll()
    binding.tripDetails.infoRefresh.stop()
    pollingLat = null
    pollingLng = null
    nextTrip = null
    vehicleStatus = null
    super.onPause()
  }

  override fun onStop() {
    Timber.d("MapFragment onStop")
    isObservingVehicleStatus = false
    isObservingVehiclePosition = false
    super.onStop()
  }

  internal fun updateMapMarkers(trip: BookedTrip){
    Timber.d("updateMapMarkers")
    // clear() removes every marker, including the previous vehicle marker. The device location is
    // marked unless the status is IN_PROGRESS, which also covers a null status.
    map.clear()
    if(vehicleStatus?.status != VehicleStatusEnum.IN_PROGRESS){
      markDeviceLocation(requireActivity(), fusedLocationClient, map)
    }
    addMarkersForPickupAndDropoff(trip)
    // Example: after a resume with no polled position yet, pollingLat is null and the latitude
    // from vehicleStatus is used instead.
    val lat = pollingLat ?: vehicleStatus?.latitude
    val lng = pollingLng ?: vehicleStatus?.longitude
    addMarkerForVehicle(lat, lng)
  }

  private fun addMarkersForPickupAndDropoff(trip: BookedTrip){
    // If either icon is missing, both are regenerated.
    if(pickupIcon == null || dropoffIcon == null){ //don't generate bitmap unless needed
      pickupIcon = generateBitmapDescriptorFromRes(requireContext(), R.drawable.ic_pickup)
      dropoffIcon = generateBitmapDescriptorFromRes(requireContext(), R.drawable.ic_dropoff)
    }
    val pickupLat = trip.pickupLocation?.latitude
    val pickupLng = trip.pickupLocation?.longitude
    addMarkerForPickup(map, pickupLat, pickupLng, pickupIcon, requireContext())
    val dropoffLat = trip.dropoffLocation?.latitude
    val dropoffLng = trip.dropoffLocation?.longitude
    addMarkerForDropoff(map, dropoffLat, dropoffLng, dropoffIcon, requireContext())
  }

  private fun addMarkerForVehicle(vehicleLat: Double?, vehicleLng: Double?){
    // If either coordinate is null, no icon is generated and no marker is drawn.
    if(vehicleLat != null && vehicleLng != null){
      if(busIcon == null){ //don't generate bitmap unless needed
        busIcon = generateBitmapDescriptorFromRes(requireContext(), R.drawable.ic_bus_small)
      }
      drawVehicleMarker(vehicleLat, vehicleLng)
    }
  }

  internal fun zoomMapIfNecessary(trip: BookedTrip) {
    // The camera targets the pickup by default. For a trip that qualifies for fast polling, it
    // targets the vehicle when both coordinates exist, and a toast appears when one is missing.
    // Example: zoom 3.0 is below 4, so the camera moves to the target at ZOOM_LEVEL; at zoom 15
    // nothing moves.
    val currentZoom = map.cameraPosition.zoom
    if (currentZoom < zoomThreshold) {
      var lat = trip.pickupLocation?.latitude
      var lng = trip.pickupLocation?.longitude
      if(canStartFastPoll(trip)){
        vehicleStatus?.let {
          if(it.latitude != null){
            if(it.longitude != null){
              lat = it.latitude
              lng = it.longitude
            } else {
              Toast.makeText(requireContext(), getString(R.string.unexpected_err_null_lat_lng), Toast.LENGTH_LONG).show()
            }
          } else {
            Toast.makeText(requireContext(), getString(R.string.unexpected_err_null_lat_lng), Toast.LENGTH_LONG).show()
          }
        }
      }
      // When no target coordinates are known, the camera stays where it is.
      if (lat != null && lng != null) {
        val coordinate = LatLng(lat!!, lng!!)
        val yourLocation = CameraUpdateFactory.newLatLngZoom(
            coordinate, zoomLevelStreet)
        map.moveCamera(yourLocation)
      }
    }
  }

  private fun isPollingForCoordinates(): Boolean {
    return viewModel.mapFastPoller != null
  }

  private fun drawVehicleMarker(lat: Double?, lng: Double?){
    if(lat != null && lng != null && busIcon != null){
      Timber.d("Adding marker for vehicle position")
      val marker = map.addMarker(MarkerOptions()
          .position(LatLng(lat!!, lng!!))
          .title(getString(R.string.map_marker_title_vehicle))
          .icon(busIcon)
      )
      // The tag is read back in onMarkerClick, which casts every tag to Int.
      marker?.tag = TAG_VEHICLE
    } else {
      Timber.d("latitude or longitude of vehicle is null -> marker not shown")
    }
  }

  override fun onMarkerClick(marker: Marker): Boolean {
    // Every marker on this map must carry an Int tag, or this cast throws.
    when(marker.tag as Int) {
      TAG_PICKUP -> Timber.d("PICKUP marker clicked")
      TAG_DROPOFF -> Timber.d("DROPOFF marker clicked")
      TAG_VEHICLE -> Timber.d("VEHICLE marker clicked")
    }
    // Returning false lets the map apply its default click behaviour after logging.
    return false
  }

  /**
   * Enabling the my-location layer requires the location permission, so it is set only after the
   * check. Without the permission, a request is made, and onRequestPermissionsResult calls back
   * into this method.
   */
  private fun enableMyLocation() {
    val context = requireActivity()
    if (isPermissionGranted(context)) { //permission has been granted
      map.isMyLocationEnabled = true

      // The default location button of the map is disabled; the custom button is used instead.
      map.uiSettings.isMyLocationButtonEnabled = false
    } else { //permission NOT granted -> ask (again)
      // The fragment's own requestPermissions routes the result to this fragment's
      // onRequestPermissionsResult.
      requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION)
    }
  }

  private fun invokeMyLocation(){
    markDeviceLocation(requireActivity(), fusedLocationClient, map, true)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    if (requestCode == REQUEST_LOCATION_PERMISSION) {
      // Check if location permissions are granted and if so enable the location
      if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
        // Any granted entry is enough to call back in, and enableMyLocation checks the permission
        // again itself; a full denial triggers no new request.
        enableMyLocation()
      }
    }
  }

  /**
   * The swipe-up header is shown when the sheet is collapsed and hidden when it is expanded; the
   * sheet starts collapsed after the callback is attached.
   */
  private fun setUpBottomSheetBehavior(sheetBehavior: BottomSheetBehavior<*>){
    sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
          BottomSheetBehavior.STATE_DRAGGING -> Timber.d("STATE_DRAGGING")
          BottomSheetBehavior.STATE_SETTLING -> Timber.d("STATE_SETTLING")
          BottomSheetBehavior.STATE_COLLAPSED -> {
            Timber.d("STATE_COLLAPSED")
            animateHeaderAppear()
          }
          BottomSheetBehavior.STATE_EXPANDED -> {
            Timber.d("STATE_EXPANDED")
            animateHeaderDisappear()
          }
          BottomSheetBehavior.STATE_HIDDEN -> Timber.d("STATE_HIDDEN")
          BottomSheetBehavior.STATE_HALF_EXPANDED -> Timber.d("STATE_HALF_EXPANDED")
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        //not used
      }
    })
    setupOnclickExpandForKbNavigation(sheetBehavior)
    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
  }

  /**
   * This listener enables hardware keyboard navigation
   * by toggling the sheet between expanded and collapsed on click.
   */
  private fun setupOnclickExpandForKbNavigation(sheetBehavior: BottomSheetBehavior<*>){
    // Only the two settled states toggle, so clicks while dragging, settling or half-expanded do
    // nothing. The listener is added only if a hard keyboard is present at call time, and it is
    // not removed later.
    val ctx = requireContext()
    if(isHardKeyboardConnected(ctx)){
      binding.detailsSlider.setOnClickListener {
        if(sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
          sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if(sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED){
          sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
    }
  }

  /**
   * setListener(null) replaces any pending disappear listener, so an interrupted hide cannot set
   * the header to GONE after this animation.
   */
  private fun animateHeaderAppear(){
    val swipeUp = binding.swipeUp
    swipeUp.visibility = View.VISIBLE
    swipeUp.alpha = 0.0f
    swipeUp.animate().translationY(0f).alpha(1f).setListener(null)
  }

  private fun animateHeaderDisappear(){
    val swipeUp = binding.swipeUp
    swipeUp.visibility = View.VISIBLE
    swipeUp.alpha = 1f
    // The header slides down by its own height while fading out, then becomes GONE so it takes no
    // layout space.
    swipeUp.animate().translationY(swipeUp.height.toFloat()).alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            swipeUp.visibility = View.GONE
          }
        })
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val sheetBehavior = BottomSheetBehavior.from(binding.detailsSlider)
    // The keyboard check runs again on each configuration change this fragment receives, so a
    // keyboard connected later gets the click toggle.
    setupOnclickExpandForKbNavigation(sheetBehavior)
  }
}
