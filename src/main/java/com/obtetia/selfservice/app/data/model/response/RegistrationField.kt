/*
 * Holds one registration field's name, required and display flags, label text and optional help.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationField(
    val name: String,
    val required: Boolean,
    val display: Boolean,
    val displayName: String,
    val helpText: String?,
)
