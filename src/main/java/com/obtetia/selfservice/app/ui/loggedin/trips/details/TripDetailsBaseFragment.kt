/*
 * Provides the shared behaviour for trip-detail screens: hosting a Google map, drawing pickup and
 * dropoff markers, wiring note buttons and reacting to trip-validation results. A subclass assigns
 * mapView and calls initGoogleMap. The asynchronous map callback stores the map, styles it and
 * then calls the subclass's getCurrentTrip, so marker drawing can rely on map being set.
 * observeUiState passes one-shot validation and error events to abstract handlers, and
 * saveCachedNewTripAndProceed writes the new trip into the activity-scoped view model before
 * navigating. The lifecycle overrides pass each event on to the MapView unless isScreenReaderOn is
 * true.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels

import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.DetailedTripFormatted
import com.obtetia.selfservice.app.utils.addMarkerForDropoff
import com.obtetia.selfservice.app.utils.addMarkerForPickup
import com.obtetia.selfservice.app.utils.formatDetailedTrip
import com.obtetia.selfservice.app.utils.getTripHeaderDate
import com.obtetia.selfservice.app.utils.onSystemBackPressedGoToTripsIfBackStackEmpty
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Subclasses supply the trip loading, note display, error handling and navigation, while this
 * class owns the map and the event plumbing.
 */
abstract class TripDetailsBaseFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Scoped to the activity, so the new trip and price written here outlive this fragment and can
     * be read by the screen it navigates to.
     */
    protected val sharedViewModel by activityViewModels<SharedViewModelForLoggedin>()

    /**
     * Assigned only in onMapReady, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var map: GoogleMap
    protected lateinit var viewModel: TripDetailsViewModel
    /**
     * Left null until a subclass assigns it, and every use is a safe call, so map and lifecycle
     * calls do nothing while it is null.
     */
    protected var mapView: MapView? = null
    private val zoomLevel: Int = 15
    /**
     * When true, markers are not drawn and the start, resume, pause, stop, destroy and low-memory
     * events are not passed on to mapView.
     */
    protected var isScreenReaderOn: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val mainAct = requireActivity() as MainActivity
        onSystemBackPressedGoToTripsIfBackStackEmpty(
            mainAct,
            this,
            parentFragmentManager.backStackEntryCount
        )
    }

    /**
     * Restores map state saved by onSaveInstanceState under the same key, so both places must use
     * identical key strings.
     */
    protected fun initGoogleMap(savedInstanceState: Bundle?) {
        var mapViewBundle: Bundle? = null
        savedInstanceState?.let {
            mapViewBundle = it.getBundle("MapViewBundleKey")
        }
        mapView?.onCreate(mapViewBundle)
        // onMapReady runs later, when the map is available, not during this call.
        mapView?.getMapAsync(this)
        mapView?.isClickable = false
    }

    abstract fun getCurrentTrip()

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.d("onMapReady")
        map = googleMap
        // A missing resource throws NotFoundException, while an unparsable style makes setMapStyle
        // return false; both are only logged, and the map keeps its default look.
        try {
            val success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_json)
            )

            if (!success) {
                // Handle map style loading failure
                Timber.e("TripDetailsBaseFragment: Map style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Timber.e(e, "Can't find style. Error: $e")
        }
        // Called only after map is assigned, so a subclass can draw markers from here.
        getCurrentTrip()
    }

    protected fun doAddMarkersToMap(trip: BookedTrip) {
        // With a screen reader on, the method returns before touching the map or the content
        // description.
        if (isScreenReaderOn) return
        val pickLat = trip.pickupLocation?.latitude
        val pickLng = trip.pickupLocation?.longitude
        val dropLat = trip.dropoffLocation?.latitude
        val dropLng = trip.dropoffLocation?.longitude
        // A re-render draws the markers anew instead of adding a second set.
        map.clear()
        // With both points known, both markers are drawn and the camera is fitted to them; with
        // only the pickup known, one marker is drawn and the camera moves to it; with neither
        // known, only the description is set.
        if (pickLat != null && pickLng != null && dropLat != null && dropLng != null) {
            addMarkerForPickup(map, pickLat, pickLng, requireContext())
            addMarkerForDropoff(map, dropLat, dropLng, requireContext())
            zoomCamera(pickLat, pickLng, dropLat, dropLng)
            mapView?.contentDescription = getString(R.string.cd_map_view_show_both)
        } else if (pickLat != null && pickLng != null) { // Show pickup
            addMarkerForPickup(map, pickLat, pickLng, requireContext(), moveCamera = true)
            mapView?.contentDescription = getString(R.string.cd_map_view_show_pu)
        } else if (dropLat != null && dropLng != null) { // Show dropoff
            addMarkerForDropoff(map, dropLat, dropLng, requireContext(), moveCamera = true)
            mapView?.contentDescription = getString(R.string.cd_map_view_show_do)
        } else {
            mapView?.contentDescription = getString(R.string.cd_map_view_show_neither)
        }
    }

    /**
     * Fits the camera to the rectangle that spans both points.
     */
    private fun zoomCamera(pLat: Double, pLng: Double, dLat: Double, dLng: Double) {
        val pickup = LatLng(pLat, pLng)
        val dropoff = LatLng(dLat, dLng)
        // Set up the bounds builder
        val builder = LatLngBounds.Builder()
        builder.include(pickup)
        builder.include(dropoff)
        val latLngBounds = builder.build()
        // Move the camera to the bounds, then zoom out after a delay
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        Handler(Looper.getMainLooper()).postDelayed({
            map.animateCamera(CameraUpdateFactory.zoomOut())
        }, 1000)
    }

    protected fun setupListenersForNotes(
        pickupNote: String?,
        dropoffNote: String?,
        pickupNoteButton: LinearLayout,
        dropoffNoteButton: LinearLayout,
        pickupArrowButton: ImageView,
        dropoffArrowButton: ImageView
    ) {
        // A null or empty note disables its button and hides the arrow, so nothing opens an empty
        // note.
        if (pickupNote.isNullOrEmpty()) {
            pickupNoteButton.isEnabled = false
            pickupArrowButton.visibility = View.GONE
        } else {
            pickupNoteButton.setOnClickListener {
                showPickupNotes(pickupNote)
            }
        }
        if (dropoffNote.isNullOrEmpty()) {
            dropoffNoteButton.isEnabled = false
            dropoffArrowButton.visibility = View.GONE
        } else {
            dropoffNoteButton.setOnClickListener {
                showDropoffNotes(dropoffNote)
            }
        }
    }

    abstract fun showPickupNotes(notes: String)

    abstract fun showDropoffNotes(notes: String)

    protected fun observeUiState(newTrip: CachedNewTrip) {
        // Bound to the view lifecycle, so the observer is removed with the view rather than with
        // the fragment.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // The consumed check means each event is handled only once, even when LiveData
            // redelivers the same state to a new observer.
            if (state.validateTripSuccess?.consumed == false) {
                state.validateTripSuccess?.consume()?.let { validationResponse ->
                    onValidateTripSuccess(validationResponse, newTrip)
                }
            }
            if (state.showError?.consumed == false) {
                state.showError?.consume()?.let { err ->
                    onError(err)
                }
            }
        }
    }

    abstract fun onValidateTripSuccess(
        res: TripValidationResponse,
        newTrip: CachedNewTrip
    )

    /**
     * Save [newTrip] and the price from the validation response in the shared ViewModel, then navigate to the new trip
     */
    protected fun saveCachedNewTripAndProceed(
        res: TripValidationResponse,
        newTrip: CachedNewTrip
    ) {
        // The earlier request is cleared first, then the trip and the price from the response are
        // stored before navigating, so the next screen reads the new values.
        sharedViewModel.clearNewTripRequest()
        sharedViewModel.cachedNewTrip.value = newTrip
        sharedViewModel.saveNewTripPrice(res)
        navigateToNewTrip()
    }

    abstract fun onError(err: String)

    abstract fun navigateToNewTrip()

    /**
     * Formatting runs on the Default dispatcher; requireContext throws IllegalStateException if
     * the fragment has been detached by the time it runs.
     */
    protected suspend fun formatTrip(trip: BookedTrip, isFutureTrip: Boolean): DetailedTripFormatted =
        withContext(Dispatchers.Default) {
            formatDetailedTrip(trip, isFutureTrip, requireContext())
        }

    protected suspend fun formatDate(dateTimeIso: String?): String =
        withContext(Dispatchers.Default) {
            // A null header date becomes an empty string, so callers always get a non-null string.
            getTripHeaderDate(dateTimeIso, requireContext()) ?: ""
        }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a bundle already in outState, or creates one and adds it first; the MapView then
        // writes into that same bundle object.
        var mapViewBundle: Bundle? = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        // Each of these overrides passes its event to mapView only while isScreenReaderOn is
        // false.
        if (!isScreenReaderOn) mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (!isScreenReaderOn) mapView?.onResume()
    }
    override fun onStop() {
        super.onStop()
        if (!isScreenReaderOn) mapView?.onStop()
    }

    override fun onPause() {
        super.onPause()
        if (!isScreenReaderOn) mapView?.onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (!isScreenReaderOn) mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (!isScreenReaderOn) mapView?.onLowMemory()
    }

    private fun testFakePickupDropOff(nextTrip: BookedTrip) {
        nextTrip.pickupLocation?.latitude = 60.2218521
        nextTrip.pickupLocation?.longitude = 24.8100849
        nextTrip.dropoffLocation?.latitude = 60.2178639
        nextTrip.dropoffLocation?.longitude = 24.8048131
    }


}
