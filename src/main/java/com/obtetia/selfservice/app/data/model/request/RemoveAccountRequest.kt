/*
 * JSON body naming the platform for an account removal request.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveAccountRequest(
    val platform: String,
)
