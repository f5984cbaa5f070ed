/*
 * Holds a trip's major and sponsor funding sources and purpose as key-value pairs, each null by
 * default; only purpose is mutable.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RemoteTripFunding(
    val majorFundingSource: RemoteKeyValue? = null,
    val sponsorFundingSource: RemoteKeyValue? = null,
    var purpose: RemoteKeyValue? = null
) : Serializable
