package com.obtetia.selfservice.app.ui.loggedin.booking.itinerary

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.address.AddressRepository
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.MAP_PIN
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.response.PlaceDetails
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.data.trips.ITripsRepository
import com.obtetia.selfservice.app.databinding.ItineraryFragmentNoMapBinding
import com.obtetia.selfservice.app.databinding.ItineraryFragmentWithMapBinding
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.utils.addMarkerForDevicePosition
import com.obtetia.selfservice.app.utils.addMarkerForDropoff
import com.obtetia.selfservice.app.utils.addMarkerForPickup
import com.obtetia.selfservice.app.utils.formatBookingDefaultDateAndTime
import com.obtetia.selfservice.app.utils.getDateInISO8601
import com.obtetia.selfservice.app.utils.parseDeeplinkDateTimeString
import com.obtetia.selfservice.app.utils.reverseGeocodeToAddress
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

// Whether a map pick (locate on map, map tap) fills the dropoff field (true) or the pickup field.
var dropoffSelectedMapLocation: Boolean? = false

// Set when the text of an address field grew, so the drop-down's next filtering searches remotely
// once. Written on the main thread, read by the filter's worker thread.
@Volatile
var checkIsEditFieldSearched: Boolean? = false

/**
 * An address picked on the full-screen map (LocateOnMapDialogFragment).
 */
interface LocateOnMapDialogCallbackListener {
    fun onDataReceivedLocateOnMap(data: Address)
}

/**
 * The itinerary screens' results: the details of a picked places-search row (with whether it was
 * for the pickup), a validated trip, or an error text.
 */
data class ItineraryUiModel(
    val getPlaceDetailsSuccess: Event<Pair<PlaceDetails, Boolean>>? = null,
    val validateTripSuccess: Event<TripValidationResponse>? = null,
    val showError: Event<String>? = null
)

/**
 * The itinerary being entered (a copy of the shared trip, handed back when validated), the address
 * search, and the trip's validation.
 */
class ItineraryViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    val addressSearchHelper: AddressRepository,
    private val configsRepository: ConfigsRepository,
    private val tripsRepository: ITripsRepository,
    private val sharedPrefs: ObtetiaSharedPreferences
) : ViewModel() {

    var localCache = CachedNewTrip()

    val ridePurposeList: LiveData<List<RidePurpose>> = liveData {
        emit(configsRepository.getRidePurposeListFromDB())
    }

    // The rider's stored and recent addresses.
    val addressList: LiveData<List<Address>> = liveData {
        emit(configsRepository.getAddressListFromDB())
    }

    val isGeocodingAllowed: LiveData<Boolean> = liveData {
        emit(configsRepository.isExternalGeocodingAllowed())
    }

    private val _uiState = MutableLiveData<ItineraryUiModel>()
    val uiState: LiveData<ItineraryUiModel>
        get() = _uiState

    private var validateTripJob: Job? = null

    fun saveTripDefaultDateTime(calendar: Calendar, dateAndTime: List<String>, isArriveBy: Boolean) {
        localCache.calendar = calendar
        localCache.dateFormatted = dateAndTime[0]
        localCache.timeFormatted = dateAndTime[1]
        localCache.arriveBy = isArriveBy
        updateTripTime()
    }

    fun setTripArriveLeave(isArriveBy: Boolean) {
        localCache.arriveBy = isArriveBy
        updateTripTime()
    }

    fun cacheSelectedDate(year: Int, month: Int, dayOfMonth: Int, dateString: String) {
        localCache.calendar = (localCache.calendar ?: Calendar.getInstance()).apply {
            set(year, month, dayOfMonth)
        }
        localCache.dateFormatted = dateString
        updateTripTime()
    }

    fun cacheTripSelectedTime(hourOfDay: Int, minute: Int, timeString: String?) {
        localCache.calendar = (localCache.calendar ?: Calendar.getInstance()).apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        localCache.timeFormatted = timeString
        updateTripTime()
    }

    // A deep link's time (UTC, e.g. 2024-05-01T14:30:00) becomes the trip's date and time.
    fun setDateTimeDeeplink(dateTime: String?) {
        parseDeeplinkDateTimeString(dateTime)?.let { date ->
            localCache.calendar = Calendar.getInstance().apply { time = date }
            val dateAndTime = formatBookingDefaultDateAndTime(date)
            localCache.dateFormatted = dateAndTime[0]
            localCache.timeFormatted = dateAndTime[1]
            updateTripTime()
        }
    }

    // The chosen time is the dropoff time of an arrive-by trip, else the pickup time.
    private fun updateTripTime() {
        val time = localCache.calendar?.time ?: return
        if (localCache.arriveBy == true) {
            localCache.dropoffTime = getDateInISO8601(time)
            localCache.pickupTime = null
        } else {
            localCache.pickupTime = getDateInISO8601(time)
            localCache.dropoffTime = null
        }
    }

    fun cacheSelectedAddress(address: Address, isPickUp: Boolean) {
        if (isPickUp) {
            localCache.pickupAddress = address
            localCache.pickupAddressFormatted = address.fullAddress
        } else {
            localCache.dropoffAddress = address
            localCache.dropoffAddressFormatted = address.fullAddress
        }
    }

    fun getIsFirstTripBooked(): Boolean = sharedPrefs.isFirstTripBooked

    fun getPlaceDetailsById(address: Address, isPickUp: Boolean) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val details = addressSearchHelper.fetchGooglePlaceDetails(address.googlePlaceId!!)
                withContext(dispatcherProvider.main) {
                    _uiState.value = ItineraryUiModel(getPlaceDetailsSuccess = Event(Pair(details, isPickUp)))
                }
            } catch (e: IOException) {
                Timber.e(e, "Failed to fetch place details")
                withContext(dispatcherProvider.main) {
                    _uiState.value = ItineraryUiModel(showError = Event(e.message ?: "Failed to fetch place details"))
                }
            }
        }
    }

    /**
     * Addresses picked on the map are only coordinates: the server's reverse geocoding turns them
     * into street addresses before the trip is sent. A failure keeps the map pin as it is.
     */
    suspend fun parseMapPinAddressIfNecessary(googlePlacesApiKey: String?, systemConfig: SystemConfig?) {
        if (systemConfig == null) return
        Timber.d("parseMapPinAddressIfNecessary (key set: ${googlePlacesApiKey != null})")
        localCache.pickupAddress?.let { reverseGeocode(it, systemConfig) }?.let { cacheSelectedAddress(it, true) }
        localCache.dropoffAddress?.let { reverseGeocode(it, systemConfig) }?.let { cacheSelectedAddress(it, false) }
    }

    private suspend fun reverseGeocode(address: Address, systemConfig: SystemConfig): Address? {
        val lat = address.latitude
        val lng = address.longitude
        if (address.type != MAP_PIN || address.street != null || lat == null || lng == null) return null
        return try {
            val result = withContext(dispatcherProvider.io) {
                addressSearchHelper.reverseGeocoding(lat, lng, systemConfig)
            }
            reverseGeocodeToAddress(result, lat, lng).apply { fullAddress = result.formatted_address }
        } catch (e: IOException) {
            Timber.e(e, "Reverse geocoding failed")
            null
        }
    }

    fun validateTrip(newTripRequest: NewTripRequest, isGeocodingAllowed: Boolean) {
        if (validateTripJob?.isActive == true) return
        // Without external geocoding the coordinates are not sent, only the addresses
        if (!isGeocodingAllowed) {
            newTripRequest.pickupAddress?.latitude = null
            newTripRequest.pickupAddress?.longitude = null
            newTripRequest.dropoffAddress?.latitude = null
            newTripRequest.dropoffAddress?.longitude = null
        }
        validateTripJob = viewModelScope.launch(dispatcherProvider.io) {
            try {
                val response = tripsRepository.validateTripAndCalculateFare(newTripRequest)
                withContext(dispatcherProvider.main) {
                    _uiState.value = if (response.valid == true) {
                        ItineraryUiModel(validateTripSuccess = Event(response))
                    } else {
                        ItineraryUiModel(showError = Event("Failed to validate trip"))
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "Failed to validate trip! error: ${e.message}")
                withContext(dispatcherProvider.main) {
                    _uiState.value = ItineraryUiModel(showError = Event(e.message ?: "Failed to validate trip"))
                }
            }
        }
    }

    /**
     * The device's geocoder names the point; without an answer the coordinates stand for the
     * address until it is reverse-geocoded before validation.
     */
    fun getAddressFromLatLng(latLng: LatLng, geoCoder: Geocoder): Address {
        val address = Address(
            type = MAP_PIN,
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            fullAddress = String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude)
        )
        try {
            @Suppress("DEPRECATION")
            geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()?.let {
                address.fullAddress = it.getAddressLine(0) ?: address.fullAddress
                address.streetNumber = it.subThoroughfare
                address.street = it.thoroughfare
                address.city = it.locality
                address.postalCode = it.postalCode
                address.state = it.adminArea
                address.country = it.countryCode
            }
        } catch (e: IOException) {
            Timber.e(e, "Geocoder failed")
        }
        return address
    }

    // The map shows one pin for the pickup and one for the dropoff: both are drawn again.
    fun drawMarkerForSelectedAddress(map: GoogleMap, address: Address, isPickUp: Boolean, context: Context) {
        map.clear()
        localCache.pickupAddress?.let {
            addMarkerForPickup(map, it.latitude, it.longitude, context, isPickUp && it == address)
        }
        localCache.dropoffAddress?.let {
            addMarkerForDropoff(map, it.latitude, it.longitude, context, !isPickUp && it == address)
        }
    }

    // A tap on the map: a draggable pin (and the device's marker) on a cleared map.
    fun addMarkerToMap(
        map: GoogleMap,
        latLng: LatLng,
        geoCoder: Geocoder,
        lastKnownDeviceLocation: Location?,
        context: Context
    ): Address? {
        map.clear()
        lastKnownDeviceLocation?.let {
            addMarkerForDevicePosition(map, it.latitude, it.longitude, context)
        }
        map.addMarker(MarkerOptions().position(latLng).draggable(true))
        return getAddressFromLatLng(latLng, geoCoder)
    }

    // Map taps are limited to the places search area when the agency sets one.
    fun shouldApplyAreaRestriction(systemConfig: SystemConfig): Boolean =
        systemConfig.googlePlacesRadius != null &&
            systemConfig.googlePlacesCenterLatitude != null &&
            systemConfig.googlePlacesCenterLongitude != null

    // While a drop-down is open, the screen reader reads only the field being typed in.
    fun setImportantForAccessibility(isTypingPickup: Boolean, isTypingDropoff: Boolean, binding: ItineraryFragmentWithMapBinding) {
        setImportantForAccessibility(isTypingPickup || isTypingDropoff, binding.nextButton, binding.customLocationButton)
    }

    fun setImportantForAccessibility(isTypingPickup: Boolean, isTypingDropoff: Boolean, binding: ItineraryFragmentNoMapBinding) {
        setImportantForAccessibility(isTypingPickup || isTypingDropoff, binding.nextButton)
    }

    private fun setImportantForAccessibility(isTyping: Boolean, vararg views: View) {
        val importance = if (isTyping) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        views.forEach { it.importantForAccessibility = importance }
    }
}
