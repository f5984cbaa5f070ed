/*
 * Keeps the in-progress trip draft, a CachedNewTrip held in a shared MutableLiveData, up to date
 * as the user picks purpose, addresses, payment, mobility aid, passengers, notes and price. Each
 * writer changes fields on the current value in place and does nothing when that value is null.
 * Changing fields in place does not reach observers, so only the Notify variants and
 * createReturnTripRequest re-assign the value to make them fire. createBookAgainTrip instead
 * builds a new draft from a booked trip and returns it without publishing it.
 */
package com.obtetia.selfservice.app.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.copyExceptTime
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.model.response.RemoteKeyValue
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse

fun saveNewTripPurpose(purpose: RidePurpose, globalCached: MutableLiveData<CachedNewTrip>) {
    // Both the server id and the value are needed; if either is null, the existing purpose is kept
    // rather than cleared, and nothing is written when funding is null.
    if (purpose.idOnServer != null && purpose.value != null) {
        globalCached.value?.funding?.purpose =
            RemoteKeyValue(id = purpose.idOnServer!!, value = purpose.value!!)
    }
}

fun clearNewTripPurpose(globalCached: MutableLiveData<CachedNewTrip>) {
    globalCached.value?.funding?.purpose = null
}

fun swapNewTripAddress(globalCached: MutableLiveData<CachedNewTrip>) {
    // The raw and formatted addresses are swapped together so that the displayed text keeps
    // matching the stored address.
    globalCached.value?.also {
        val temp = it.pickupAddress
        it.pickupAddress = it.dropoffAddress
        it.dropoffAddress = temp

        val tempFormatted = it.pickupAddressFormatted
        it.pickupAddressFormatted = it.dropoffAddressFormatted
        it.dropoffAddressFormatted = tempFormatted
    }
}

fun saveNewTripPaymentMethod(pm: PaymentMethod, globalCached: MutableLiveData<CachedNewTrip>) {
    globalCached.value?.also {
        it.paymentMethodId = pm.idFromServer
        it.paymentMethodName = pm.name
    }
}

fun clearNewTripPaymentMethod(globalCached: MutableLiveData<CachedNewTrip>) {
    globalCached.value?.also {
        it.paymentMethodId = null
        it.paymentMethodName = null
    }
}

fun saveNewTripMobilityAid(
    mobAid: MobilityAid,
    globalCached: MutableLiveData<CachedNewTrip>,
    context: Context
) {
    globalCached.value?.also {
        it.mobilityAidForDisplay = mobAid.label
        // A choice whose code equals the localized "none" string stores the object from
        // noMobilityAid in place of the picked item, while the display label still comes from the
        // picked item.
        if (mobAid.code == context.getString(R.string.none)) {
            it.mobilityAid = noMobilityAid(context)
        } else {
            it.mobilityAid = mobAid
        }
    }
}

/**
 * Only sets the flag; unlike saveNewTripNoCardPay, it leaves any chosen payment method in place.
 */
fun toggleIsNoCardPay(isNoCardPay: Boolean, globalCached: MutableLiveData<CachedNewTrip>) {
    globalCached.value?.also {
        it.noCardPay = isNoCardPay
    }
}

fun saveNewTripPassengers(
    hasPersonalAssistant: Boolean,
    companions: Int,
    otherPassengers: Int,
    children: Int,
    globalCached: MutableLiveData<CachedNewTrip>
) {
    globalCached.value?.also {
        it.personalAssistant = hasPersonalAssistant
        it.companions = companions
        it.otherPassengers = otherPassengers
        it.children = children
    }
}

fun saveNewTripNotes(
    puNote: String?,
    doNote: String?,
    globalCached: MutableLiveData<CachedNewTrip>
) {
    globalCached.value?.also {
        it.pickupNote = puNote
        it.dropoffNote = doNote
    }
}

fun saveNewTripPrice(
    res: TripValidationResponse,
    globalCached: MutableLiveData<CachedNewTrip>
) {
    globalCached.value?.also {
        it.currency = res.currency
        // Amounts come in cents
        it.purposeCost = res.copayAmount?.times(0.01)
        it.additionalPassengersCost = res.additionalPassengerAmount?.times(0.01)

        // totalCost is set only when both costs are non-null; otherwise the previous total is left
        // unchanged.
        it.purposeCost?.let { purpose ->
            it.additionalPassengersCost?.let { passengers ->
                it.totalCost = purpose + passengers
            }
        }
    }
}

fun saveNewTripNoCardPay(
    isNoCardPay: Boolean,
    globalCached: MutableLiveData<CachedNewTrip>
) {
    globalCached.value?.also {
        // Turning no-card pay on drops the chosen payment method, while turning it off keeps
        // whatever method is stored.
        if (isNoCardPay) {
            it.paymentMethodId = null
            it.paymentMethodName = null
        }
        it.noCardPay = isNoCardPay
    }
}

fun saveNewTripPriceNotify(
    res: TripValidationResponse,
    globalCached: MutableLiveData<CachedNewTrip>
) {
    saveNewTripPrice(res, globalCached)
    notifyNewTripObservers(globalCached)
}

fun swapNewTripAddressNotify(globalCached: MutableLiveData<CachedNewTrip>) {
    swapNewTripAddress(globalCached)
    notifyNewTripObservers(globalCached)
}

fun createBookAgainTrip(
    tripToBeBookedAgain: BookedTrip?,
    orderTimeBufferMinutes: Int?,
    minimumAdvanceBookingMinutes: Int?
): CachedNewTrip? {
    // A null trip yields null. Otherwise the copy takes a new default booking time built from the
    // buffer and minimum-advance settings, and the calendar is assumed non-null.
    return tripToBeBookedAgain?.let { bookedTrip ->
        copyExceptTime(bookedTrip).apply {
            bookAgainTrip = true
            calendar = getBookingDefaultDateTime(
                orderTimeBufferMinutes = orderTimeBufferMinutes,
                minimumAdvanceBookingMinutes = minimumAdvanceBookingMinutes
            )
            pickupTime = getDateInISO8601(calendar!!.time)
            val dateAndTimeFormatted = formatBookingDefaultDateAndTime(calendar!!.time)
            // The formatter's result holds the date at index 0 and the time at index 1.
            dateFormatted = dateAndTimeFormatted[0]
            timeFormatted = dateAndTimeFormatted[1]
        }
    }
}

fun createReturnTripRequest(
    bookedTrip: RemoteBookedTrip,
    globalCached: MutableLiveData<CachedNewTrip>
) {
    // A null default return date throws here, before the draft is touched.
    val returnTripDate = getDefaultReturnTripDate(bookedTrip)!!
    val defaultDateAndTimeFormatted = formatBookingDefaultDateAndTime(returnTripDate)

    // Pickup and dropoff are swapped first, so the return trip starts where the booked trip ended.
    swapNewTripAddress(globalCached)

    globalCached.value?.let { newTrip ->
        newTrip.bookAgainTrip = false
        newTrip.previousTripId = bookedTrip.tripId
        // The return trip is timed by pickup, so arriveBy is turned off and any dropoff time is
        // cleared.
        newTrip.arriveBy = false
        newTrip.pickupTime = getDateInISO8601(returnTripDate)
        newTrip.dropoffTime = null
        newTrip.dateFormatted = defaultDateAndTimeFormatted[0]
        newTrip.timeFormatted = defaultDateAndTimeFormatted[1]

        // The notes are swapped as well, so each note stays with its place.
        val temp = newTrip.pickupNote
        newTrip.pickupNote = newTrip.dropoffNote
        newTrip.dropoffNote = temp
    }

    notifyNewTripObservers(globalCached)
}

private fun notifyNewTripObservers(globalCached: MutableLiveData<CachedNewTrip>) {
    // Re-assigning the same object makes LiveData emit to its observers. setValue must run on the
    // main thread.
    globalCached.value?.let { globalCached.value = it }
}
