/*
 * Groups a trip's funding as three optional KeyValue entries: major source, sponsor source and
 * purpose.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripFunding(
    val majorFundingSource: KeyValue? = null,
    val sponsorFundingSource: KeyValue? = null,
    val purpose: KeyValue? = null
)
