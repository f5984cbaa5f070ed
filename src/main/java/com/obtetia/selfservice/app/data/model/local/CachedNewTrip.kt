/*
 * Holds the booking in progress as one mutable object and turns it into a NewTripRequest.
 * copyExceptTime starts a fresh instance from a BookedTrip. deepCopy duplicates the whole object
 * graph through Java serialization. toNewTripRequest maps both addresses and the mobility aid into
 * their request forms. The formatted texts, calendar, arriveBy, currency and costs stay local.
 * They are never put into the request.
 */
package com.obtetia.selfservice.app.data.model.local

import android.content.Context
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.response.RemoteKeyValue
import com.obtetia.selfservice.app.data.model.response.RemoteMobilityDevice
import com.obtetia.selfservice.app.data.model.response.RemoteTripFunding
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import org.apache.commons.lang3.SerializationUtils

/**
 * The trip being booked, filled screen by screen. Some data are read under two forms by the
 * screens (arriveBy / isArriveBy, noCardPay / isNoCardPay() ...): the second form reads the first.
 * Serializable for deepCopy, like everything it holds.
 */
class CachedNewTrip : Serializable {
    var pickupAddress: Address? = null
    var dropoffAddress: Address? = null
    var pickupAddressFormatted: String? = null
    var dropoffAddressFormatted: String? = null
    var pickupTime: String? = null
    var dropoffTime: String? = null
    var dateFormatted: String? = null
    var timeFormatted: String? = null
    var calendar: Calendar? = null
    var arriveBy: Boolean? = null
    var bookAgainTrip: Boolean? = null
    var previousTripId: String? = null
    var paymentMethodId: Int? = null
    var paymentMethodName: String? = null
    var noCardPay: Boolean? = null
    /**
     * Starts as an empty funding object rather than null. If no screen replaces it, the request
     * still carries a funding object.
     */
    var funding: RemoteTripFunding? = RemoteTripFunding()
    var personalAssistant: Boolean? = null
    var companions: Int? = null
    var children: Int? = null
    var otherPassengers: Int? = null
    var pickupNote: String? = null
    var dropoffNote: String? = null
    var mobilityAid: MobilityAid? = null
    var mobilityAidForDisplay: String? = null
    var currency: String? = null
    var purposeCost: Double? = null
    var additionalPassengersCost: Double? = null
    var totalCost: Double? = null

    /**
     * These getters return the same nullable value as the property; null is not turned into false.
     */
    val isArriveBy get() = arriveBy
    val isBookAgainTrip get() = bookAgainTrip
    val isNoCardPay get() = noCardPay
    /**
     * The JvmName annotations keep these functions from clashing with the JVM getters already
     * generated for noCardPay, isNoCardPay, paymentMethodId and paymentMethodName.
     */
    @JvmName("noCardPayOf") fun isNoCardPay() = noCardPay
    @JvmName("paymentMethodIdOf") fun getPaymentMethodId() = paymentMethodId
    @JvmName("paymentMethodNameOf") fun getPaymentMethodName() = paymentMethodName
}

/**
 * A new trip with the places, passengers, notes, mobility aid, purpose and card of [bookedTrip];
 * its times are left for the caller to set.
 */
fun copyExceptTime(bookedTrip: BookedTrip) = CachedNewTrip().apply {
    // The new trip holds the same Address objects as bookedTrip; they are assigned, not copied.
    pickupAddress = bookedTrip.pickupLocation
    dropoffAddress = bookedTrip.dropoffLocation
    pickupAddressFormatted = bookedTrip.pickupLocation?.fullAddress
    dropoffAddressFormatted = bookedTrip.dropoffLocation?.fullAddress
    // Carries the purpose only when it has a server id, rebuilt as a key-value pair of that id and
    // its value. Otherwise funding is a new object whose purpose is null.
    funding = RemoteTripFunding(purpose = bookedTrip.funding?.purpose?.takeIf { it.idOnServer != null }
        ?.let { RemoteKeyValue(id = it.idOnServer, value = it.value) })
    personalAssistant = bookedTrip.personalAssistant
    companions = bookedTrip.companions
    children = bookedTrip.children
    otherPassengers = bookedTrip.otherPassengers
    pickupNote = bookedTrip.pickupNote
    dropoffNote = bookedTrip.dropoffNote
    // An aid is rebuilt only from a non-null code. A label without a code gives no aid but still
    // sets mobilityAidForDisplay.
    mobilityAid = bookedTrip.mobilityAidCode?.let { MobilityAid(code = it, label = bookedTrip.mobilityAidLabel) }
    mobilityAidForDisplay = bookedTrip.mobilityAidLabel
    paymentMethodId = bookedTrip.paymentMethod?.idFromServer
    paymentMethodName = bookedTrip.paymentMethod?.name
}

/**
 * Only pickupTime and dropoffTime are sent as times. Both must be set by the caller before this
 * call, since copyExceptTime leaves them null.
 */
fun CachedNewTrip.toNewTripRequest(context: Context) = NewTripRequest(
    pickupAddress = this.pickupAddress?.toRemoteBookingAddress(),
    dropoffAddress = this.dropoffAddress?.toRemoteBookingAddress(),
    paymentMethodId = this.paymentMethodId,
    pickupTime = this.pickupTime,
    dropoffTime = this.dropoffTime,
    funding = this.funding,
    personalAssistant = this.personalAssistant,
    companions = this.companions,
    children = this.children,
    otherPassengers = this.otherPassengers,
    pickupNote = this.pickupNote,
    dropoffNote = this.dropoffNote,
    mobilityDevice = this.mobilityAid.getMobilityDevice(context),
)

/**
 * Every value held, down to nested objects, must be Serializable, or the clone fails with an
 * exception.
 */
fun CachedNewTrip.deepCopy() = SerializationUtils.clone(this)

/**
 * A null aid gives a null device. An aid labelled "none" gives a device with null code and
 * label, which is not the same as null.
 */
private fun MobilityAid?.getMobilityDevice(context: Context): RemoteMobilityDevice? {
    // Compares against the localized "none" string and its lower-case form, on both label and
    // code. If the string is "None", a code of "none" also matches.
    val none = context.getString(R.string.none)
    val lowerCaseNone = none.lowercase(Locale.ROOT)

    return this?.let {
        if (label == none || code == none || label == lowerCaseNone || code == lowerCaseNone) {
            RemoteMobilityDevice(
                code = null,
                label = null,
            )
        } else {
            RemoteMobilityDevice(
                code = code,
                label = label,
            )
        }
    }
}
