package com.obtetia.selfservice.app.data.model.local

import android.content.Context
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.response.RemoteMobilityDevice
import java.io.Serializable
import java.util.Locale
import org.apache.commons.lang3.SerializationUtils

/**
 * Some fields are renamed: companions→totalAssistants, otherPassengers→totalPeople,
 * pickupNote→noteToCallTaker, dropoffNote→instructions.
 */
fun CachedNewTrip.toNewTripRequest(context: Context) = NewTripRequest(
    pickupAddress = this.pickupAddress?.toRemoteBookingAddress(),
    dropoffAddress = this.dropoffAddress?.toRemoteBookingAddress(),
    paymentMethodId = this.paymentMethodId,
    pickup = this.pickupTime,
    dropoff = this.dropoffTime,
    funding = this.funding,
    personalAssistant = this.personalAssistant,
    totalAssistants = this.companions,
    totalChildren = this.children,
    totalPeople = this.otherPassengers,
    noteToCallTaker = this.pickupNote,
    instructions = this.dropoffNote,
    mobilityDevice = this.mobilityAid.getMobilityDevice(context),
)

/**
 * Java serialization copy: CachedNewTrip and every object it holds must be Serializable, or this
 * fails at runtime.
 */
fun CachedNewTrip.deepCopy() = SerializationUtils.clone(this as Serializable) as CachedNewTrip

/**
 * A null aid gives a null device. An aid labelled "none" gives a device with null code and
 * description, which is not the same as null.
 */
private fun MobilityAid?.getMobilityDevice(context: Context): RemoteMobilityDevice? {
    val none = context.getString(R.string.none)
    // Locale.ROOT keeps the lowercase form independent of the device locale. Matching accepts the
    // localized string exactly or in lowercase, against either label or code.
    val lowerCaseNone = none.lowercase(Locale.ROOT)

    return this?.let {
        if (label == none || code == none || label == lowerCaseNone || code == lowerCaseNone) {
            RemoteMobilityDevice(
                code = null,
                description = null,
            )
        } else {
            RemoteMobilityDevice(
                code = code,
                description = label,
            )
        }
    }
}
