/*
 * Holds one authority entry read by Gson, mapping authority_url to authorityUrl; every field
 * defaults to null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.google.gson.annotations.SerializedName

data class Authorities(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("authority_url")
    var authorityUrl: String? = null,
    @SerializedName("default")
    var default: Boolean? = null,
)
