/*
 * Turns the server's trip model into the local BookedTrip that the app stores. toBookedTrip is the
 * entry point: it hands each nested location, cost, payment, funding and rating object to its own
 * converter and turns the status strings into enums. The status string is parsed three times, once
 * by isCancel, once by isPast and once for the stored status, and all three go through
 * mapToTripStatusEnum. An unrecognised trip, vehicle or willcall status throws IOException, so one
 * bad value stops the whole trip from converting.
 */
package com.obtetia.selfservice.app.data.model.response

import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.KeyValue
import com.obtetia.selfservice.app.data.model.local.POI
import com.obtetia.selfservice.app.data.model.local.TripCostAmount
import com.obtetia.selfservice.app.data.model.local.TripFunding
import com.obtetia.selfservice.app.data.model.local.TripPaymentMethod
import com.obtetia.selfservice.app.data.model.local.TripRating
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum
import com.obtetia.selfservice.app.data.model.local.WillcallStatusEnum
import com.obtetia.selfservice.app.utils.appendSpace
import com.squareup.moshi.JsonClass
import java.io.IOException

/**
 * A trip as the server sends it; toBookedTrip makes the stored BookedTrip.
 */
@JsonClass(generateAdapter = true)
data class RemoteBookedTrip(
    val tripId: String,
    val pickupLocation: RemoteLocation,
    val dropoffLocation: RemoteLocation,
    val pickupRequested: Boolean? = null,
    val earliestPickupTime: String,
    val latestPickupTime: String? = null,
    val earliestDropoffTime: String? = null,
    val latestDropoffTime: String? = null,
    val status: String? = null,
    val costAmount: RemoteTripCostAmount? = null,
    val paymentMethods: List<RemoteTripPaymentMethod>? = null,
    val pickupTime: String? = null,
    val dropoffTime: String? = null,
    val funding: RemoteTripFunding? = null,
    val personalAssistant: Boolean? = null,
    val companions: Int? = null,
    val children: Int? = null,
    val otherPassengers: Int? = null,
    val pickupNote: String? = null,
    val dropoffNote: String? = null,
    val mobilityDevice: RemoteMobilityDevice? = null,
    val extendedWindow: Boolean? = null,
    val cancellable: Boolean? = null,
    val vehicleStatus: String? = null,
    val willcallStatus: String? = null,
    val rating: RemoteTripRating? = null,
    val transportationProvider: String? = null,
    val vehiclePublicId: String? = null,
    val driverName: String? = null,
)

/**
 * Builds the BookedTrip field by field. A null optional object on the server side stays null here,
 * except where noted below.
 */
fun RemoteBookedTrip.toBookedTrip(): BookedTrip {
    return BookedTrip(
        tripId = tripId,
        // Cancelled trips are grouped as 3, past trips as 2, all others as 1
        type = when {
            // The cancel check must come first. isPast returns true for a null status, so with the
            // checks swapped no trip would change group, but a null status lands in group 2 only
            // because isCancel(null) is false. Examples: "CANCEL" gives 3, "NOSHOW" gives 2, null
            // gives 2, "ACTIVE" gives 1.
            isCancel(status) -> 3
            isPast(status) -> 2
            else -> 1
        },
        pickupTime = pickupTime,
        dropoffTime = dropoffTime,
        status = mapToTripStatusEnum(status),
        pickupLocation = pickupLocation.toAddress(),
        dropoffLocation = dropoffLocation.toAddress(),
        pickupRequested = pickupRequested,
        earliestPickupTimeIso8601 = earliestPickupTime,
        latestPickupTimeIso8601 = latestPickupTime,
        earliestDropoffTimeIso8601 = earliestDropoffTime,
        latestDropoffTimeIso8601 = latestDropoffTime,
        costAmount = costAmount?.toTripCostAmount(),
        paymentMethod = paymentMethods?.takeIf {
            // Only the first payment method is kept, and the rest are ignored. An empty or null
            // list gives a null paymentMethod instead of failing on get(0).
            it.isNotEmpty()
        }?.get(0)?.toTripPaymentMethod(),
        funding = funding?.toTripFunding(),
        personalAssistant = personalAssistant,
        companions = companions,
        children = children,
        otherPassengers = otherPassengers,
        pickupNote = pickupNote,
        dropoffNote = dropoffNote,
        mobilityAidCode = mobilityDevice?.code,
        mobilityAidLabel = mobilityDevice?.label,
        extendedWindow = extendedWindow,
        cancellable = cancellable,
        vehicleStatus = vehicleStatus?.let { mapToVehicleStatusEnum(it) },
        willcallStatus = mapToWillcallStatusEnum(willcallStatus),
        rating = rating?.toTripRating(),
        transportationProvider = transportationProvider,
        vehiclePublicId = vehiclePublicId,
        driverName = driverName
    )
}

/**
 * The server's id is stored as idFromServer, and the other fields copy across unchanged.
 */
fun RemoteTripPaymentMethod.toTripPaymentMethod(): TripPaymentMethod {
    return TripPaymentMethod(
        name = name,
        provider = provider,
        idFromServer = id,
        paymentTarget = paymentTarget
    )
}

/**
 * Copies every amount and the currency unchanged, with no conversion or summing.
 */
fun RemoteTripCostAmount.toTripCostAmount(): TripCostAmount {
    return TripCostAmount(
        currency = currency,
        majorFundingSourceAmount = majorFundingSourceAmount,
        sponsorFundingSourceAmount = sponsorFundingSourceAmount,
        additionalPassengerAmount = additionalPassengerAmount,
        copayAmount = copayAmount,
        totalAmount = totalAmount
    )
}

/**
 * The arguments are positional, so they must stay in the same order as TripRating's constructor.
 */
fun RemoteTripRating.toTripRating(): TripRating {
    return TripRating(rating, comment, timestamp)
}

/**
 * A KeyValue is always built for all three fields, even when the source is null, so a missing
 * source becomes KeyValue(null, null) rather than a null field.
 */
fun RemoteTripFunding.toTripFunding(): TripFunding {
    return TripFunding(
        majorFundingSource = KeyValue(majorFundingSource?.id, majorFundingSource?.value),
        sponsorFundingSource = KeyValue(sponsorFundingSource?.id, sponsorFundingSource?.value),
        purpose = KeyValue(purpose?.id, purpose?.value)
    )
}

/**
 * Uses POI as the type unless the caller passes another one. fullAddress is computed from the same
 * location.
 */
fun RemoteLocation.toAddress(type: Int = POI): Address {
    return Address(
        idOnServer = id,
        type = type,
        name = name,
        label = label,
        note = note,
        latitude = latitude,
        longitude = longitude,
        streetNumber = number,
        street = street,
        city = city,
        postalCode = postalCode,
        county = county,
        state = state,
        country = country,
        code = code,
        fullAddress = getFullAddress(this)
    )
}

/**
 * Joins number, street, city, state and postal code, in that order, each passed through
 * appendSpace. County, country, name and label are not included.
 */
fun getFullAddress(location: RemoteLocation): String {
    var fullAddress = ""
    fullAddress += appendSpace(location.number)
    fullAddress += appendSpace(location.street)
    fullAddress += appendSpace(location.city)
    fullAddress += appendSpace(location.state)
    fullAddress += appendSpace(location.postalCode)
    return fullAddress
}

/**
 * Returns true for COMPLETE, NOSHOW or a null status, and false for every other known status. An
 * unknown string throws instead of returning.
 */
fun isPast(str: String?): Boolean {
    return mapToTripStatusEnum(str)?.let {
        it == TripStatusEnum.COMPLETE || it == TripStatusEnum.NOSHOW
    } ?: run {
        true
    }
}

/**
 * Returns true only for "CANCEL". A null status gives false, and an unknown string throws.
 */
fun isCancel(str: String?): Boolean {
    return mapToTripStatusEnum(str)?.let { it == TripStatusEnum.CANCEL } ?: run { false }
}

/**
 * Matching is exact and case-sensitive, so "active" throws while "ACTIVE" maps. Only null yields a
 * null result.
 */
fun mapToTripStatusEnum(str: String?): TripStatusEnum? = when (str) {
    null -> null
    "ACTIVE" -> TripStatusEnum.ACTIVE
    "COMPLETE" -> TripStatusEnum.COMPLETE
    "NOSHOW" -> TripStatusEnum.NOSHOW
    "ACCEPTED" -> TripStatusEnum.ACCEPTED
    "SCHEDULED" -> TripStatusEnum.SCHEDULED
    "CANCEL" -> TripStatusEnum.CANCEL
    "ASSIGNED" -> TripStatusEnum.ASSIGNED
    else -> throw IOException("Error parsing TripStatus")
}

/**
 * The expected strings are lowercase, unlike the trip statuses. The parameter is non-null, which
 * is why toBookedTrip calls this through let and leaves a null vehicleStatus as null.
 */
fun mapToVehicleStatusEnum(str: String): VehicleStatusEnum {
    return when (str) {
        "allocated" -> VehicleStatusEnum.ALLOCATED
        "arriving" -> VehicleStatusEnum.ARRIVING
        "arrived" -> VehicleStatusEnum.ARRIVED
        "in_progress" -> VehicleStatusEnum.IN_PROGRESS
        "completed" -> VehicleStatusEnum.COMPLETED
        "cancel" -> VehicleStatusEnum.CANCEL
        "noshow" -> VehicleStatusEnum.NO_SHOW
        "not_allocated" -> VehicleStatusEnum.NOT_ALLOCATED
        else -> throw IOException("Error parsing VehicleStatus")
    }
}

/**
 * Returns null for a null input. Any string other than the three listed throws IOException.
 */
fun mapToWillcallStatusEnum(str: String?): WillcallStatusEnum? {
    return if (str == null) null else when (str) {
        "handled" -> WillcallStatusEnum.HANDLED
        "not_handled" -> WillcallStatusEnum.NOT_HANDLED
        "none" -> WillcallStatusEnum.NONE
        else -> throw IOException("Error parsing WillcallStatus")
    }
}
