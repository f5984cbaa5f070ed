/*
 * Describes the user payload that Moshi decodes and converts it into local models. toUser builds
 * the User profile. Each extract function builds a fresh list of payment methods, funding
 * purposes, payment transactions, ride purposes or addresses from the matching nullable payload
 * field. Every extractor returns an empty list when its source is null or empty and keeps source
 * order. They share no state, so they can be called in any order on the same instance.
 */
package com.obtetia.selfservice.app.data.model.response

import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.FAVORITE
import com.obtetia.selfservice.app.data.model.local.FundingPurpose
import com.obtetia.selfservice.app.data.model.local.HOME
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.POI
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.local.PaymentTransaction
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.User
import com.squareup.moshi.JsonClass

/**
 * id and name are non-null with no defaults, so Moshi's generated adapter rejects JSON that lacks
 * either one.
 */
@JsonClass(generateAdapter = true)
data class RemoteUser(
    val id: Int, // required
    val name: String, // required
    val email: String?,
    val phoneNumber: String?,
    val addressesAllowed: Boolean?,
    val cancelsAllowed: Boolean?,
    val bookingsAllowed: Boolean?, // is allowed to make a booking
    val homeLocation: RemoteLocation?,
    val favoriteLocations: List<RemoteLocation>?,
    val pois: List<RemoteLocation>?,
    val funding: List<FundingMethod>?, // funding associated to the user
    val purposes: List<RemoteKeyValue>?,
    val currency: String?, // the currency the amount values refer to
    val currentBalance: Int?, // the current balance amount in minor units: 10.20 -> 1020
    val paymentMethods: List<RemotePaymentMethod>?, // the payment methods the user has
    val paymentTransactions: List<RemotePaymentTransaction>?, // the payment transactions belonging to the user
    val mobilityDevice: RemoteMobilityDevice?,
) {
    companion object {
        /**
         * This is a single shared instance; because RemoteUser is an immutable data class, callers
         * can derive variants with copy() without altering it.
         */
        val empty = RemoteUser(
            id = -1,
            name = "",
            email = "email",
            phoneNumber = "phoneNumber",
            addressesAllowed = true,
            cancelsAllowed = true,
            bookingsAllowed = true,
            homeLocation = null,
            favoriteLocations = null,
            pois = null,
            funding = null,
            purposes = null,
            currency = "CAD",
            currentBalance = null,
            paymentMethods = null,
            paymentTransactions = null,
            mobilityDevice = RemoteMobilityDevice.empty,
        )
    }
}

/**
 * Null permission flags become true, so an absent flag grants the permission. A non-null balance
 * of 1020 becomes 10.2 as a Double, and null stays null. mobilityAid is always a MobilityAid
 * object, even when mobilityDevice is null; in that case both code and label are null.
 */
fun RemoteUser.toUser(): User = User(
    idOnServer = id,
    fullName = name,
    email = email,
    phoneNumber = phoneNumber,
    addressesAllowed = addressesAllowed ?: true,
    cancelsAllowed = cancelsAllowed ?: true,
    bookingsAllowed = bookingsAllowed ?: true,
    currencyName = currency,
    // balance arrives in minor units
    balance = currentBalance?.let { it * 0.01 },
    mobilityAid = MobilityAid(
        code = mobilityDevice?.code,
        label = mobilityDevice?.label,
    ),
)

/**
 * The result holds only entries whose valid is exactly true; entries with false or null valid are
 * dropped, so the list can be shorter than paymentMethods.
 */
fun RemoteUser.extractPaymentMethod(): List<PaymentMethod> {
    val list = ArrayList<PaymentMethod>()
    if (!paymentMethods.isNullOrEmpty()) {
        for (method in paymentMethods) {
            // only valid payment methods are kept
            if (method.valid != null && method.valid) {
                list.add(
                    PaymentMethod(
                        name = method.name,
                        provider = method.provider,
                        idFromServer = method.id,
                        valid = method.valid,
                    ),
                )
            }
        }
    }
    return list
}

/**
 * Every funding entry is kept without filtering, even entries whose validFrom and validUntil
 * window has passed, with its fields copied one to one.
 */
fun RemoteUser.extractFundingMethod(): List<FundingPurpose> {
    val list = ArrayList<FundingPurpose>()
    if (!funding.isNullOrEmpty()) {
        for (method in funding) {
            method.id
            list.add(
                FundingPurpose(
                    id = method.id,
                    fundingSourceName = method.fundingSourceName,
                    timFundingSource18 = method.timFundingSource18,
                    validFrom = method.validFrom,
                    validUntil = method.validUntil,
                    minimumAdvanceBookingMinutes = method.minimumAdvanceBookingMinutes,
                ),
            )
        }
    }
    return list
}

/**
 * The amount is copied as received, with no minor-unit scaling like the balance gets in toUser.
 */
fun RemoteUser.extractPaymentTransaction(): List<PaymentTransaction> {
    val list = ArrayList<PaymentTransaction>()
    if (!paymentTransactions.isNullOrEmpty()) {
        for (transaction in paymentTransactions) {
            list.add(
                PaymentTransaction(
                    referenceName = transaction.referenceName,
                    timestamp = transaction.timestamp,
                    currency = transaction.currency,
                    amount = transaction.amount,
                ),
            )
        }
    }
    return list
}

/**
 * Each key-value pair's id becomes idOnServer, and value carries over unchanged.
 */
fun RemoteUser.extractRidePurpose(): List<RidePurpose> {
    val list = ArrayList<RidePurpose>()
    if (!purposes.isNullOrEmpty()) {
        for (purpose in purposes) {
            list.add(RidePurpose(idOnServer = purpose.id, value = purpose.value))
        }
    }
    return list
}

// Address types: 6 = home location, 7 = point of interest, 8 = favorite location
fun RemoteUser.extractAddresses(): List<Address> {
    val list = ArrayList<Address>()
    // homeLocation is a val, so this null check smart-casts it for the reads below.
    if (homeLocation != null) {
        list.add(
            Address(
                type = HOME,
                idOnServer = homeLocation.id,
                name = homeLocation.name,
                label = homeLocation.label,
                note = homeLocation.note,
                code = homeLocation.code,
                latitude = homeLocation.latitude,
                longitude = homeLocation.longitude,
                streetNumber = homeLocation.number,
                street = homeLocation.street,
                city = homeLocation.city,
                postalCode = homeLocation.postalCode,
                county = homeLocation.county,
                state = homeLocation.state,
                country = homeLocation.country,
            ),
        )
    }
    if (!pois.isNullOrEmpty()) {
        for (location in pois) {
            list.add(
                Address(
                    type = POI,
                    idOnServer = location.id,
                    name = location.name,
                    label = location.label,
                    note = location.note,
                    code = location.code,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    streetNumber = location.number,
                    street = location.street,
                    city = location.city,
                    postalCode = location.postalCode,
                    county = location.county,
                    state = location.state,
                    country = location.country,
                ),
            )
        }
    }
    if (!favoriteLocations.isNullOrEmpty()) {
        for (location in favoriteLocations) {
            list.add(
                Address(
                    type = FAVORITE,
                    idOnServer = location.id,
                    name = location.name,
                    label = location.label,
                    note = location.note,
                    code = location.code,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    streetNumber = location.number,
                    street = location.street,
                    city = location.city,
                    postalCode = location.postalCode,
                    county = location.county,
                    state = location.state,
                    country = location.country,
                ),
            )
        }
    }
    // If all three sources are null or empty, the result is an empty list.
    return list
}
