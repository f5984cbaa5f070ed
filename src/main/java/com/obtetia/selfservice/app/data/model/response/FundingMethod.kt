/*
 * Holds one funding-method record parsed from JSON; only id is required, and every other field may
 * be null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FundingMethod(
    val id: Int,
    val fundingSourceName: String?,
    val timFundingSource18: String?,
    val validFrom: String?,
    val validUntil: String?,
    val minimumAdvanceBookingMinutes: Int?
)
