/*
 * Top-level helpers that turn trip, vehicle-status, cost and place data into display strings,
 * share text and Address objects, and answer yes/no questions about trip status and timing. Time
 * checks go through isTripInTimeRange, which compares an ISO-8601 pickup time with the current UTC
 * time in milliseconds. getNextTripVehicleStatus picks a status message from the trip's vehicle
 * status and the pickup time, then colours the vehicle id. Place details and reverse-geocode
 * results are mapped into an Address one component at a time by setAddressFields. The functions
 * keep no state of their own; the only shared values are the constant lists in this file.
 */
package com.obtetia.selfservice.app.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.MAP_PIN
import com.obtetia.selfservice.app.data.model.local.SUGGESTION
import com.obtetia.selfservice.app.data.model.local.TripCostAmount
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.VehicleStatus
import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum
import com.obtetia.selfservice.app.data.model.local.WillcallStatusEnum
import com.obtetia.selfservice.app.data.model.request.RemoteBookingAddress
import com.obtetia.selfservice.app.data.model.response.PlaceDetails
import com.obtetia.selfservice.app.data.model.response.ReverseGeocodeResult
import com.obtetia.selfservice.app.worker.VehicleStatusPoller
import java.util.concurrent.TimeUnit

const val REQUEST_NOTIFICATION_PERMISSION = 11

/**
 * Returns an empty string only when both ends are null; if just one is null, that side is whatever
 * getFormattedTimeInLocal returns for null.
 */
fun getFormattedTimeInterval(earliestTime: String?, latestTime: String?): String {
    if (earliestTime == null && latestTime == null) return ""
    return getFormattedTimeInLocal(earliestTime) + " – " + getFormattedTimeInLocal(latestTime)
}

/**
 * Parts are added in the order name, number, street, city, state and postal code, and any null or
 * empty part is skipped. Example: street "Main St", city "Springfield", no postal code gives "Main
 * St, Springfield, " with the trailing separator left in place.
 */
fun formatAddress(address: Address?): String {
    if (address == null) return ""
    var fullAddress = ""
    if (!address.name.isNullOrEmpty()) {
        fullAddress += "${address.name} - "
    }
    if (!address.streetNumber.isNullOrEmpty()) {
        fullAddress += "${address.streetNumber} "
    }
    if (!address.street.isNullOrEmpty()) {
        // Writes the cleaned street back into the passed Address, so the caller's object changes
        // as well as the returned text.
        address.street = address.street?.replace(',', ' ')?.replace(';', ' ')?.replace(':', ' ')
        fullAddress += "${address.street}, "
    }
    if (!address.city.isNullOrEmpty()) {
        fullAddress += "${address.city}, "
    }
    if (!address.state.isNullOrEmpty()) {
        fullAddress += "${address.state}, "
    }
    if (!address.postalCode.isNullOrEmpty()) {
        fullAddress += address.postalCode
    }
    return fullAddress
}

/**
 * A null score returns the "please rate" prompt, and a score outside min..max returns "".
 * Otherwise it builds score-min+1 filled stars and max-score empty stars, each followed by a
 * space. Example with the defaults 1 and 5 and a score of 3: "★ ★ ★ ☆ ☆ ".
 */
fun getStarSymbols(ratingScore: Int?, context: Context, minValue: Int?, maxValue: Int?): String {
    if (ratingScore == null) {
        return context.getString(R.string.please_rate)
    }
    val min = minValue ?: 1
    val max = maxValue ?: 5
    if (!(min..max).contains(ratingScore)) {
        return ""
    }
    var starText: String = ""
    for (s in min..ratingScore) {
        starText += "★ "
    }
    for (s in 1..max - ratingScore) {
        starText += "☆ "
    }
    return starText
}

fun getDropOffWindowText(trip: BookedTrip, vStatus: VehicleStatus?, context: Context): String {
    val vehicleStatus: VehicleStatusEnum? = trip.vehicleStatus
    // The estimate is shown only when vStatus carries one and the trip's own vehicleStatus, not
    // vStatus.status, is IN_PROGRESS or ARRIVED; every other case falls back to the scheduled
    // window.
    return if (vStatus?.estimatedDropoff != null && (vehicleStatus == VehicleStatusEnum.IN_PROGRESS || vehicleStatus == VehicleStatusEnum.ARRIVED)) {
        context.getString(
            R.string.estimated_dropoff_time,
            getFormattedTimeInLocal(vStatus.estimatedDropoff),
        )
    } else {
        getDropOffWindowText(trip, context)
    }
}

fun getDropOffWindowText(trip: BookedTrip, context: Context): String {
    val dropoffWindow =
        getFormattedTimeInterval(trip.earliestDropoffTimeIso8601, trip.latestDropoffTimeIso8601)
    // When a pickup was requested, the plain drop-off label is returned and the computed window is
    // not used.
    return if (trip.pickupRequested == true) {
        context.getString(R.string.dropoff)
    } else {
        context.getString(R.string.dropoff_time_window, dropoffWindow)
    }
}

fun getEstimateDropoffTime(vehicleStatus: VehicleStatus, context: Context): String? {
    val status = vehicleStatus.status
    val estimatedDropoff = vehicleStatus.estimatedDropoff
    // Unlike getDropOffWindowText, this checks the status on the VehicleStatus itself and returns
    // null instead of a fallback text.
    return if (estimatedDropoff != null && (status == VehicleStatusEnum.IN_PROGRESS || status == VehicleStatusEnum.ARRIVED)) {
        context.getString(
            R.string.estimated_dropoff_time,
            getFormattedTimeInLocal(estimatedDropoff),
        )
    } else {
        null
    }
}

fun getPickupWindowText(trip: BookedTrip, context: Context): String {
    val pickupWindow =
        getFormattedTimeInterval(trip.earliestPickupTimeIso8601, trip.latestPickupTimeIso8601)
    return context.getString(R.string.pickup_time_window, pickupWindow)
}

fun getNextTripVehicleStatus(
    trip: BookedTrip,
    vStatus: VehicleStatus?,
    vehicleStatusCutoffMinutes: Int?,
    context: Context
): SpannableString {
    val pickupTime = parseISO8601DateTimeString(trip.earliestPickupTimeIso8601)
    // A pickup time that is missing or cannot be parsed counts as not today.
    val isToday = pickupTime?.let { isToday(it) } ?: false
    val estimatePickupTime = getFormattedTimeInLocal(vStatus?.estimatedPickup)
    val arriving = ContextCompat.getColor(context, R.color.colorAccent)
    val vehiclePublicId = vStatus?.vehiclePublicId
    val vehicleStatus: VehicleStatusEnum? = trip.vehicleStatus
    val textVehicleStatus = when (vehicleStatus) {
        VehicleStatusEnum.NOT_ALLOCATED -> {
            context.getString(R.string.next_trip_not_allocated)
        }

        VehicleStatusEnum.ALLOCATED -> {
            // An allocated trip on another day shows the same text as an unallocated one.
            if (!isToday) {
                context.getString(R.string.next_trip_not_allocated)
            } else {
                // Today's allocated trip shows the arriving text only when pickup is within the
                // cutoff window and an estimated pickup exists; otherwise it shows the allocated
                // text.
                if (isTripNear(
                        trip.earliestPickupTimeIso8601,
                        vehicleStatusCutoffMinutes
                    ) && vStatus?.estimatedPickup != null
                ) {
                    getTextNextTripArriving(vehiclePublicId, estimatePickupTime, context)
                } else getTextNextTripAllocated(vehiclePublicId, context)
            }
        }

        VehicleStatusEnum.ARRIVING -> {
            getTextNextTripArriving(vehiclePublicId, estimatePickupTime, context)
        }

        VehicleStatusEnum.ARRIVED -> {
            getTextNextTripArrived(vehiclePublicId, context)
        }

        VehicleStatusEnum.IN_PROGRESS -> {
            getTextTripInProgress(vehiclePublicId, context)
        }

        VehicleStatusEnum.COMPLETED -> {
            context.getString(R.string.trip_completed)
        }

        else -> {
            context.getString(R.string.trip_status_unknown)
        }
    }

    // When there is a vehicle id, its occurrence in the chosen text is coloured with the accent
    // colour.
    return if (vehiclePublicId != null) {
        setColorForSubstring(textVehicleStatus, vehiclePublicId, arriving)
    } else {
        SpannableString(textVehicleStatus)
    }

}

private fun getTextNextTripArrived(
    vehiclePublicId: String?,
    context: Context
) = if (vehiclePublicId != null) {
    context.getString(R.string.next_trip_arrived, vehiclePublicId)
} else {
    context.getString(R.string.next_trip_arrived2)
}

private fun getTextTripInProgress(
    vehiclePublicId: String?,
    context: Context
) = if (vehiclePublicId != null) {
    context.getString(R.string.next_trip_in_progress, vehiclePublicId)
} else {
    context.getString(R.string.next_trip_in_progress2)
}

/**
 * Requires a non-empty id and estimate for the full text. An empty id falls to the id-less variant
 * here, whereas the other helpers test only for null.
 */
private fun getTextNextTripArriving(
    vehiclePublicId: String?,
    estimatePickUpTime: String?,
    context: Context
) = if (!vehiclePublicId.isNullOrEmpty() && !estimatePickUpTime.isNullOrEmpty()) {
    context.getString(
        R.string.next_trip_arriving,
        vehiclePublicId,
        estimatePickUpTime
    )
} else if (!estimatePickUpTime.isNullOrEmpty()) {
    context.getString(R.string.next_trip_arriving2, estimatePickUpTime)
} else {
    context.getString(R.string.next_trip_arriving3)
}

private fun getTextNextTripAllocated(
    vehiclePublicId: String?,
    context: Context
) = if (vehiclePublicId != null) {
    context.getString(R.string.next_trip_allocated, vehiclePublicId)
} else {
    context.getString(R.string.next_trip_allocated2)
}

/**
 * With no cutoff given, 30 minutes is used. Example: pickup 20 minutes from now and a null cutoff
 * gives a range of 0..1,800,000 ms, and 1,200,000 ms falls inside it, so the result is true.
 */
private fun isTripNear(earliestPickupTime: String?, vehicleStatusCutoffMinutes: Int?): Boolean {
    if (earliestPickupTime == null) return false
    val vehicleStatusCutoffMinutesWithDefaultValue = vehicleStatusCutoffMinutes ?: 30
    return isTripInTimeRange(
        earliestPickupTime, 0L, TimeUnit.MINUTES.toMillis(
            vehicleStatusCutoffMinutesWithDefaultValue.toLong()
        )
    )
}

fun isWillcallTrip(willcallStatus: WillcallStatusEnum?): Boolean {
    if (willcallStatus == null) {
        return false
    }
    // Only NOT_HANDLED counts as a will-call trip; null and every other status give false.
    return willcallStatus == WillcallStatusEnum.NOT_HANDLED
}

/**
 * True when the earliest pickup is between one hour and one day ahead, both ends included. A trip
 * 30 minutes away gives false.
 */
fun isTripInNearFuture(trip: BookedTrip): Boolean {
    return isTripInTimeRange(
        trip.earliestPickupTimeIso8601,
        TimeUnit.HOURS.toMillis(1),
        TimeUnit.DAYS.toMillis(1),
    )
}

fun isTripInTimeRange(
    tripTime: String?,
    startMillis: Long,
    endMillis: Long
): Boolean {
    if (tripTime == null) return false
    val tripTimeInMillis = iso8601ToMillisecondsSinceEpoch(tripTime) ?: return false
    val nowInMillisUTC = getNowInMillisUTC()

    // The trip must be strictly in the future, and its distance from now must lie in
    // startMillis..endMillis inclusive. A missing or unparsable time gives false.
    return tripTimeInMillis > nowInMillisUTC && tripTimeInMillis - nowInMillisUTC in startMillis..endMillis
}

fun findCanBeCanceledTripsOfTheSameDay(
    currentTrip: BookedTrip,
    futureTrips: List<BookedTrip>?,
    cancelDenyMinutes: Int?
): List<String> {
    if (futureTrips == null) return emptyList()
    // The day is the text before "T" in the ISO timestamp, and trips are matched by plain string
    // equality. Trips with a null pickupTime never match, and currentTrip is not excluded if it
    // appears in futureTrips.
    val currentTripDate = currentTrip.pickupTime?.takeIf { it.isNotEmpty() } ?: return emptyList()
    val currentTripDay = currentTripDate.split("T")[0]

    return futureTrips.filter {
        val tripDay = it.pickupTime?.split("T")?.get(0)
        tripDay == currentTripDay
    }.filter {
        canTripBeCanceled(cancelDenyMinutes, it)
    }.map { it.tripId }
}

fun getCallAgencyTextForWillCallTrip(
    agencyLabel: String,
    tripId: String,
    context: Context
): CharSequence {
    val string = context.getString(R.string.call_agency_to_finish_trip_pickup, agencyLabel)
    // The trip id is appended in bold directly after the message, with no separator between them.
    return TextUtils.concat(
        setSubstringBold(agencyLabel, string),
        setSubstringBold(tripId, tripId)
    )
}


fun getTripShareInfo(dropoffLocation: String, vStatus: VehicleStatus?, context: Context): String {
    val stopsBeforeDropoff: Int? = vStatus?.stopsBeforeDropoff
    val mapLink =
        "https://www.google.com/maps/?q=${vStatus?.dropoffCoordinates?.latitude},${vStatus?.dropoffCoordinates?.longitude}"
    // The result is the destination line, a maps link built from the drop-off coordinates, the
    // estimated arrival time and, when known, a pluralised count of stops before drop-off, with
    // blank lines between the first three.
    var tripShareInfo: String = context.getString(R.string.on_my_way_to, dropoffLocation) + "\n\n"
    tripShareInfo += "$mapLink\n\n"
    tripShareInfo += context.getString(
        R.string.arrive_around,
        getFormattedTimeInLocal(vStatus?.estimatedDropoff)
    )
    if (stopsBeforeDropoff != null) {
        tripShareInfo += " "
        tripShareInfo += context.getString(
            R.string.there_are_stops_before_drop_off,
            context.resources.getQuantityString(
                R.plurals.numberOfStops,
                stopsBeforeDropoff,
                stopsBeforeDropoff
            )
        )
    }
    return tripShareInfo
}

fun collectAdditionalPassengers(trip: BookedTrip, context: Context): String {
    return collectAdditionalPassengers(
        trip.personalAssistant,
        trip.companions,
        trip.children,
        trip.otherPassengers,
        context
    )
}

fun collectAdditionalPassengers(trip: CachedNewTrip, context: Context): String? {
    // Returns null only when all four values are exactly false or 0. If any of them is null, the
    // code goes on to the joiner, which may then return "".
    if (trip.personalAssistant == false && trip.companions == 0 && trip.children == 0 && trip.otherPassengers == 0) {
        return null;
    } else {
        return collectAdditionalPassengers(
            trip.personalAssistant,
            trip.companions,
            trip.children,
            trip.otherPassengers,
            context
        )
    }
}

private fun collectAdditionalPassengers(
    personalAssistant: Boolean?,
    companions: Int?,
    children: Int?,
    otherPassengers: Int?, context: Context
): String {
    // Adds a part for a true assistant flag and for each count of at least 1, then joins the parts
    // with ", ". Example: assistant true, companions 2, children 0 gives "1 <assistant label>,
    // <plural text for 2>".
    return listOfNotNull(
        personalAssistant.takeIf { it == true }?.let {
            "1 ${context.getString(R.string.personal_assistant)}"
        },
        companions?.takeIf { it >= 1 }?.let {
            context.resources.getQuantityString(
                R.plurals.numberOfCompanions,
                it,
                it
            )
        },
        children?.takeIf { it >= 1 }?.let {
            context.resources.getQuantityString(
                R.plurals.numberOfChildren,
                it,
                it
            )
        },
        otherPassengers?.takeIf { it >= 1 }?.let { context.resources.getQuantityString(R.plurals.numberOfAdults, it, it) }
    ).fold(initial = "") { acc, s -> acc + "$s, " }.removeSuffix(", ")
}

/**
 * Returns null when cost or its currency is missing. Amounts are scaled by 0.01 before formatting,
 * so a copay of 250 is passed as 2.5. The Triple order is copay, additional, total, and the total
 * exists only when both amounts are present.
 */
fun getCosts(cost: TripCostAmount?): Triple<String?, String?, String?>? {
    val currency = cost?.currency ?: return null
    var totalCost: String? = null
    var copayCost: String? = null

    if (cost.copayAmount != null) {
        copayCost = getCurrencyString(currency, cost.copayAmount * 0.01)
        if (cost.additionalPassengerAmount != null) {
            totalCost =
                getCurrencyString(currency, (cost.copayAmount + cost.additionalPassengerAmount) * 0.01)
        }
    }

    val additionalCost =
        if (cost.additionalPassengerAmount != null) getCurrencyString(currency, cost.additionalPassengerAmount * 0.01) else null

    return Triple(copayCost, additionalCost, totalCost)
}

fun placeDetailsToAddress(place: PlaceDetails): Address {
    val res = Address(0L, SUGGESTION)
    // Each component sets every field its types map to, and a later component with the same type
    // overwrites an earlier one.
    place.address_components?.forEach {
        setAddressFields(it.types, res, it.short_name)
    }
    res.latitude = place.geometry?.location?.lat
    res.longitude = place.geometry?.location?.lng

    // formatAddress runs before res.name is set, so a fallback full address never includes the
    // place name.
    res.fullAddress = place.fullAddress ?: formatAddress(res)
    // The name is kept when no type of the place is in nonDesiredTypes. It is also kept when types
    // is null, since any() on null yields null, which is not true.
    res.name = if (place.types?.any { it in nonDesiredTypes } != true) {
        place.name
    } else {
        null
    }
    return res
}

/**
 * Coordinates come from the arguments rather than the geocode result, and no name or full address
 * is set here.
 */
fun reverseGeocodeToAddress(place: ReverseGeocodeResult, latitude: Double, longitude: Double): Address {
    val addressComponents = place.address_components
    val res = Address(0L, MAP_PIN)
    addressComponents.forEach {
        setAddressFields(it.types, res, it.short_name)
    }
    res.latitude = latitude
    res.longitude = longitude
    return res
}

/**
 * Maps components into the remote booking form: the route goes to addressString and the postal
 * code to postcode, with no punctuation replaced.
 */
private fun setAddressFields(
    types: List<String>,
    res: RemoteBookingAddress,
    shortName: String
) {
    if (types.contains("street_number")) {
        res.streetNumber = shortName
    }
    if (types.contains("route")) {
        res.addressString = shortName
    }
    if (types.contains("locality")) {
        res.city = shortName
    }
    if (types.contains("administrative_area_level_2")) {
        res.county = shortName
    }
    if (types.contains("administrative_area_level_1")) {
        res.state = shortName
    }
    if (types.contains("country")) {
        res.country = shortName
    }
    if (types.contains("postal_code")) {
        res.postcode = shortName
    }
}

private fun setAddressFields(types: List<String>, res: Address, shortName: String?) {
    if (types.contains("street_number")) {
        res.streetNumber = shortName
    }
    if (types.contains("route")) {
        // Commas, semicolons and colons in the street are turned into spaces, matching
        // formatAddress, so that the ", " separators stay unambiguous.
        res.street = shortName?.replace(',', ' ')?.replace(';', ' ')?.replace(':', ' ')
    }
    if (types.contains("locality")) {
        res.city = shortName
    }
    if (types.contains("administrative_area_level_2")) {
        res.county = shortName
    }
    if (types.contains("administrative_area_level_1")) {
        res.state = shortName
    }
    if (types.contains("country")) {
        res.country = shortName
    }
    if (types.contains("postal_code")) {
        res.postalCode = shortName
    }
}

/**
 * placeDetailsToAddress drops the place name when any of the place's types is in this list.
 */
private val nonDesiredTypes = arrayOf(
    "administrative_area_level_1",
    "administrative_area_level_2",
    "administrative_area_level_3",
    "premise",
    "subpremise",
    "administrative_area_level_4",
    "administrative_area_level_5",
    "colloquial_area",
    "country",
    "floor",
    "neighborhood",
    "post_box",
    "postal_code",
    "postal_code_prefix",
    "postal_code_suffix",
    "postal_town",
    "locality",
    "sublocality",
    "sublocality_level_4",
    "sublocality_level_5",
    "sublocality_level_3",
    "sublocality_level_2",
    "sublocality_level_1",
    "street_address",
    "street_number",
    "room",
    "route",
    "geocode"
)

private val charactersToRemove = listOf(',', ';', ':')

fun isTripDone(status: TripStatusEnum?): Boolean {
    // COMPLETE, NOSHOW and CANCEL count as done; null and all other statuses count as not done.
    return status == TripStatusEnum.COMPLETE || status == TripStatusEnum.NOSHOW || status == TripStatusEnum.CANCEL
}

fun isVehicleAllocated(status: TripStatusEnum?): Boolean {
    return status != null && (status == TripStatusEnum.ASSIGNED || status == TripStatusEnum.ACCEPTED || status == TripStatusEnum.ACTIVE)
}

fun updatePollingBeginsTimeIfNecessary(
    previousTrip: BookedTrip, updatedTrip: BookedTrip,
    vehicleStatusCutoffMinutes: Int?,
    vehicleStatusPoller: VehicleStatusPoller?
) {
    // The poller is updated only when the earliest pickup text has changed. Nothing happens if the
    // new window start cannot be computed or if there is no poller.
    if (previousTrip.earliestPickupTimeIso8601 != updatedTrip.earliestPickupTimeIso8601) {
        val newPollingWindowBeginsInstant = getPollingWindowBegins(
            updatedTrip.earliestPickupTimeIso8601,
            vehicleStatusCutoffMinutes
        )
        if (newPollingWindowBeginsInstant != null) {
            vehicleStatusPoller?.updatePollingWindowBegins(newPollingWindowBeginsInstant)
        }
    }
}

/**
 * The context passed here must be an Activity because of the cast.
 */
fun isNotificationsPermissionGranted(context: Context) = ContextCompat.checkSelfPermission(
    context as Activity,
    Manifest.permission.POST_NOTIFICATIONS
) == PackageManager.PERMISSION_GRANTED
