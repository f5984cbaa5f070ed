package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonClass

/**
 * The device's push token, with the one it replaces when the token changed.
 */
@JsonClass(generateAdapter = true)
data class FirebaseTokenRequest(
    val platform: String = "android",
    val notificationToken: String,
    val oldNotificationToken: String? = null,
)
