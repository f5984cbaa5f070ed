/*
 * Turns a BookedTrip into the display models for the cancel, detail, future, past, canceled and
 * next-trip views, filling each field with localized text from the Context's string resources.
 * Each formatter is stateless and stands alone: it reads the trip, sends times through the shared
 * time helpers and addresses through formatAddress, and wraps the results in the matching
 * formatted class. Future and next trips show pickup windows built from earliest and latest times.
 * Past and canceled trips show the single recorded pickup time.
 */
package com.obtetia.selfservice.app.utils

import android.content.Context
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.VehicleStatus
import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum

/**
 * The pickup and dropoff windows are each built from an earliest and a latest ISO 8601 time, then
 * placed into their localized window templates.
 */
fun formatCancelingTrip(trip: BookedTrip, context: Context): CancelingTripFormatted {

    val pickupWindowText = getFormattedTimeInterval(
        trip.earliestPickupTimeIso8601, trip.latestPickupTimeIso8601
    )

    return CancelingTripFormatted(
        tripID = trip.tripId,
        pickupTimeInterval = context.getString(
            R.string.pickup_time_window, pickupWindowText
        ),
        pickupLocation = formatAddress(trip.pickupLocation),
        dropoffTimeInterval = context.getString(
            R.string.dropoff_time_window,
            getFormattedTimeInterval(
                trip.earliestDropoffTimeIso8601,
                trip.latestDropoffTimeIso8601
            )
        ),
        dropoffLocation = formatAddress(trip.dropoffLocation)
    )
}
fun formatDetailedTrip(trip: BookedTrip, isFutureTrip: Boolean, context: Context): DetailedTripFormatted {

    // Null when no pickup time is recorded, so the time helper only runs when a time exists.
    val formattedPickupTime = trip.pickupTime?.let {
        getFormattedTimeInLocal(trip.pickupTime)
    }

    val formattedDropoffTime = trip.dropoffTime?.let {
        getFormattedTimeInLocal(trip.dropoffTime)
    }

    val pickupInterval: String
    val dropoffInterval: String

    // Future trips show the booked windows. Other trips show the single recorded time, and the
    // template gets an empty string when that time is missing.
    if (isFutureTrip) {
        pickupInterval = getPickupWindowText(trip, context)
        dropoffInterval = getDropOffWindowText(trip, context)
    } else {
        pickupInterval = context.getString(
            R.string.pickup_time_window,
            formattedPickupTime ?: ""
        )
        dropoffInterval = context.getString(
            R.string.dropoff_time_window,
            formattedDropoffTime ?: ""
        )
    }

    val leaveByLabel: String?
    val arriveByLabel: String?

    when (trip.pickupRequested) {
        // Which side of the trip was requested decides which time is labelled booked and which
        // scheduled. A requested pickup gives a booked leave-by and a scheduled arrive-by, and
        // false gives the reverse. Each label stays null when its time is missing.
        true  -> {
            leaveByLabel = formattedPickupTime?.let { context.getString(R.string.booked_leave_by, it) }
            arriveByLabel = formattedDropoffTime?.let { context.getString(R.string.scheduled_arrive_by, it) }
        }
        false -> {
            leaveByLabel = formattedPickupTime?.let { context.getString(R.string.scheduled_leave_by, it) }
            arriveByLabel = formattedDropoffTime?.let { context.getString(R.string.booked_arrive_by, it) }
        }
        else  -> {
            // A null pickupRequested gives neither label.
            leaveByLabel = null
            arriveByLabel = null
        }
    }

    // The formatted copay, additional-passenger cost and total, passed on as the dollar, cents and
    // paid-amount fields. A null result gives empty copay and total text and a null additional cost.
    val costs = getCosts(trip.costAmount)

    // Fallback text shared by a missing funding purpose and missing notes.
    val noneText = context.getString(R.string.none)

    return DetailedTripFormatted(
        tripID = context.getString(R.string.trip_number, trip.tripId),
        pickupTimeInterval = pickupInterval,
        pickupLocation = formatAddress(trip.pickupLocation),
        dropoffLocation = formatAddress(trip.dropoffLocation),
        dropoffTimeInterval = dropoffInterval,
        bookedArriveBy = arriveByLabel,
        scheduledLeaveBy = leaveByLabel,
        paymentMethodName = trip.paymentMethod?.name,
        paymentFundingName = trip.funding?.purpose?.value ?: noneText,
        additionalPassengers = collectAdditionalPassengers(trip, context),
        carNotes = trip.pickupNote ?: noneText,
        dropoffNotes = trip.dropoffNote ?: noneText,
        mobilityAid = trip.mobilityAidLabel ?: context.getString(R.string.none),
        formattedDollarCost = costs?.first ?: "",
        formattedCents = costs?.second,
        formattedPaidAmount = costs?.third ?: "",
        selectedRating = trip.rating?.rating
    )
}
/**
 * isWillcallTrip reduces the will-call status to a flag, and the raw pickup time is kept next to
 * the window text.
 */
fun formatFutureTrip(trip: BookedTrip, context: Context): FutureTripFormatted {

    val pickupWindowText = getFormattedTimeInterval(
        trip.earliestPickupTimeIso8601, trip.latestPickupTimeIso8601
    )

    return FutureTripFormatted(
        databaseId = trip.id,
        tripID = trip.tripId,
        pickupDateTimeIso8601 = trip.pickupTime,
        pickupTimeInterval = context.getString(
            R.string.pickup_time_window, pickupWindowText
        ),
        destination = context.getString(
            R.string.to_destination, formatAddress(trip.dropoffLocation)
        ),
        isWillcallTrip = isWillcallTrip(trip.willcallStatus)
    )
}
/**
 * The rating bounds go to the star-symbol helper together with the trip's rating, which may be
 * null.
 */
fun formatPastTrip(trip: BookedTrip, context: Context, tripRatingMinValue: Int?, tripRatingMaxValue: Int?): PastTripFormatted {

    val formattedPickupTime = getFormattedTimeInLocal(trip.pickupTime)

    val pickupWindowText = context.getString(
        R.string.pickup_time_window, formattedPickupTime
    )

    val destination = context.getString(
        R.string.to_destination, formatAddress(trip.dropoffLocation)
    )

    // Only the NOSHOW status marks a no-show, and the no-show text reuses the formatted pickup
    // time.
    val isNoshow = trip.status == TripStatusEnum.NOSHOW

    val noshowText = if (isNoshow) {
        context.getString(R.string.no_show_time, formattedPickupTime)
    } else {
        ""
    }

    // The accessibility description asks for a rating when none is set and otherwise states the
    // score.
    val contentDescriptionRating = if (trip.rating?.rating == null) {
        context.getString(R.string.please_rate)
    } else {
        context.getString(R.string.cd_rating_score, trip.rating?.rating)
    }

    return PastTripFormatted(
        databaseId = trip.id,
        tripID = trip.tripId,
        pickupDateTimeIso8601 = trip.pickupTime,
        pickupTimeInterval = pickupWindowText,
        destination = destination,
        rating = trip.rating?.rating,
        starSymbols = getStarSymbols(trip.rating?.rating, context,
            tripRatingMinValue, tripRatingMaxValue
        ),
        isNoshow = isNoshow,
        noshowText = noshowText,
        contentDescriptionRating = contentDescriptionRating
    )
}
fun formatCanceledTrip(trip: BookedTrip, context: Context): CanceledTripFormatted {

    val formattedPickupTime = getFormattedTimeInLocal(trip.pickupTime)

    val pickupWindowText = context.getString(
        R.string.pickup_time_window, formattedPickupTime
    )

    val destination = context.getString(
        R.string.to_destination, formatAddress(trip.dropoffLocation)
    )

    return CanceledTripFormatted(
        databaseId = trip.id,
        tripID = trip.tripId,
        pickupDateTimeIso8601 = trip.pickupTime,
        pickupTimeInterval = pickupWindowText,
        destination = destination
    )
}
fun formatNextTrip(trip: BookedTrip, vStatus: VehicleStatus?, vehicleStatusCutoffMinutes: Int?, context: Context): NextTripFormatted {

    val pickupTime = getPickupWindowText(trip, context)
    // Unlike the detailed view, the dropoff window here also receives the live vehicle status.
    val dropoffTime = getDropOffWindowText(trip, vStatus, context)

    // Location links appear only once the vehicle has arrived, is in progress or has completed.
    // Estimated times appear only while the trip is in progress.
    return NextTripFormatted(
        tripID = trip.tripId,

        destination = context.getString(
            R.string.to_destination, formatAddress(trip.dropoffLocation)
        ),

        pickupTimeInterval = pickupTime,
        dropoffTimeInterval = dropoffTime,
        pickupLocation = formatAddress(trip.pickupLocation),
        dropoffLocation = formatAddress(trip.dropoffLocation),

        nextTripVehicleStatus = getNextTripVehicleStatus(trip, vStatus, vehicleStatusCutoffMinutes, context),

        stopsBeforeDropoffText = vStatus?.stopsBeforeDropoff?.let {
            // Left null when the vehicle status or its stop count is missing.
            context.getString(R.string.stops_before_dropoff, it.toString())
        },

        showLocationLinks = trip.vehicleStatus == VehicleStatusEnum.ARRIVED || trip.vehicleStatus == VehicleStatusEnum.IN_PROGRESS || trip.vehicleStatus == VehicleStatusEnum.COMPLETED,

        isWillcallTrip = isWillcallTrip(trip.willcallStatus),

        showEstimatedPickupDropoffTime = trip.vehicleStatus == VehicleStatusEnum.IN_PROGRESS
    )
}
