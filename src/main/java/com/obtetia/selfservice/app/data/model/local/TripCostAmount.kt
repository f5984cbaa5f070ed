/*
 * Holds the cost split of a trip: a currency string and five optional integer amounts, each
 * defaulting to null.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripCostAmount(
    val currency: String? = null,
    val majorFundingSourceAmount: Int? = null,
    val sponsorFundingSourceAmount: Int? = null,
    val copayAmount: Int? = null,
    val additionalPassengerAmount: Int? = null,
    val totalAmount: Int? = null
)
