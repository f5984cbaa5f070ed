/*
 * A named group of registration fields parsed from the server's JSON.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRegistrationFieldSet(
    val displayName: String,
    val fields: List<RegistrationField>,
)
