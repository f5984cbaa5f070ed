/*
 * JSON body wrapping a mobility aid code and serialized under the key mobilityDevice.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMobilityAidRequest(
    @Json(name = "mobilityDevice")
    val mobilityAid: NewMobilityAidCode,
)
