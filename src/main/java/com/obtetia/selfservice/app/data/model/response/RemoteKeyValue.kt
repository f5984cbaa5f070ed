/*
 * Server id and display value pair, both nullable, that can be serialized with Java serialization.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RemoteKeyValue(
    val id: String?,
    val value: String?,
) : Serializable
