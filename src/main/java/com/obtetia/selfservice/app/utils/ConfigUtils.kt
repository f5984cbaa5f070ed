/*
 * Reads SystemConfig and user flags to answer feature questions: whether maps may be used, whether
 * a personal assistant may be added, passenger limits with AppConstants fallbacks, and whether a
 * booked trip can still be canceled. The cancel check runs in stages: the user's right, then the
 * trip status, then a time window. Missing input or a parse failure gives false and is logged
 * through Timber.
 */
package com.obtetia.selfservice.app.utils

import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.User
import java.time.Instant
import java.time.temporal.ChronoUnit
import timber.log.Timber

fun getAppVersionCode(): String {
        return "v4.3.14 b904 d694c2e"
}

fun isWhiteLabeled(): Boolean = true

fun isMapsAllowed(user: User, systemConfig: SystemConfig): Boolean {
    // Comparing with true treats a null externalGeocodingAllowed as not allowed.
    return systemConfig.externalGeocodingAllowed == true && user.addressesAllowed
}

fun isPersonalAssistantAllowed(systemConfig: SystemConfig): Boolean {
    // Only a limit of exactly 1 enables it; null, 0 or 2 all give false.
    return systemConfig.maxPersonalAssistants != null && systemConfig.maxPersonalAssistants == 1
}

fun getMaxCompanion(systemConfig: SystemConfig): Int {
    // A null limit in the config falls back to the default constant.
    return systemConfig.maxCompanions ?: AppConstants.DEFAULT_MAX_COMPANIONS
}

fun getMaxOtherPassengers(systemConfig: SystemConfig): Int {
    return systemConfig.maxOtherPassengers ?: AppConstants.DEFAULT_MAX_OTHER_PASSENGERS
}

fun getMaxChildren(systemConfig: SystemConfig): Int {
    return systemConfig.maxChildren ?: AppConstants.DEFAULT_MAX_CHILDREN
}

fun canTripBeCanceled(
    cancelDenyMinutes: Int?,
    hasUserRightToCancel: Boolean,
    trip: BookedTrip
): Boolean {
    return if (!hasUserRightToCancel) {
        false
    } else {
        canTripBeCanceled(cancelDenyMinutes, trip)
    }
}

fun canTripBeCanceled(
    cancelDenyMinutes: Int?,
    trip: BookedTrip
): Boolean {
    // Canceled, active, completed and no-show trips are refused before any time check.
    if (trip.status == TripStatusEnum.CANCEL
        || trip.status == TripStatusEnum.ACTIVE
        || trip.status == TripStatusEnum.COMPLETE
        || trip.status == TripStatusEnum.NOSHOW) {
        return false
    }
    return checkCanTripBeCanceled(cancelDenyMinutes, trip.pickupTime)
}

private fun checkCanTripBeCanceled(cancelDenyMinutes: Int?, tripPickupTime: String?): Boolean {
    if (cancelDenyMinutes == null || tripPickupTime == null) {
        Timber.tag("ConfigUtils")
            .e("checkCanTripBeCanceled: Unexpected error! cancelDenyMinutes or tripPickupTime is null!")
        return false
    }

    return try {
        // Example: with a pickup at 10:00Z and 60 deny minutes, the deadline is 09:00Z, so
        // canceling works only strictly before then. A string that Instant.parse rejects ends in
        // the catch and gives false.
        val cancelDeadline =
            Instant.parse(tripPickupTime).minus(cancelDenyMinutes.toLong(), ChronoUnit.MINUTES)
        val currentTime = Instant.now()
        currentTime < cancelDeadline
    } catch (e: Exception) {
        Timber.tag("ConfigUtils").e(e, "checkCanTripBeCanceled: Caught exception parsing trip pickupTime!")
        false
    }
}
