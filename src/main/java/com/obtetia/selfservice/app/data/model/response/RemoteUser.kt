package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; a missing or null id or name fails parsing.
 */
@JsonClass(generateAdapter = true)
data class RemoteUser(
    val id: Int,
    val name: String,
    val email: String?,
    val phoneNumber: String?,
    val addressesAllowed: Boolean?,
    val cancelsAllowed: Boolean?,
    val bookingsAllowed: Boolean?,
    val homeLocation: RemoteLocation?,
    val favoriteLocations: List<RemoteLocation>?,
    val pois: List<RemoteLocation>?,
    val funding: List<FundingMethod>?,
    val purposes: List<RemoteKeyValue>?,
    val currency: String?,
    val currentBalance: Int?,
    val paymentMethods: List<RemotePaymentMethod>?,
    val paymentTransactions: List<RemotePaymentTransaction>?,
    val mobilityDevice: RemoteMobilityDevice?,
)
