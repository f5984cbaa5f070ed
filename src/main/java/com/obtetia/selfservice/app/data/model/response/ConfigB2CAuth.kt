/*
 * A Gson-mapped authentication configuration, where @SerializedName binds each snake_case JSON key
 * to its property. Every property has a default, so a key missing from the input leaves null or an
 * empty list.
 */
package com.obtetia.selfservice.app.data.model.response

import com.google.gson.annotations.SerializedName

data class ConfigB2CAuth(
    @SerializedName("client_id")
    var clientId: String? = null,
    @SerializedName("redirect_uri")
    var redirectUri: String? = null,
    @SerializedName("account_mode")
    var accountMode: String? = null,
    @SerializedName("broker_redirect_uri_registered")
    var brokerRedirectUriRegistered: Boolean? = null,
    @SerializedName("authorities")
    var authorities: ArrayList<Authorities> = arrayListOf()
)
