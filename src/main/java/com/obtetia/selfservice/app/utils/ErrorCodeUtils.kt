package com.obtetia.selfservice.app.utils

import androidx.annotation.StringRes
import com.obtetia.selfservice.app.R

/**
 * The text for an error code carried by an IOException from the repositories, or null when the
 * code has none (callers then show the code or message itself).
 */
@StringRes
fun mapErrorCode(err: String): Int? = when (err) {
    "time_out" -> R.string.err_network_call_time_out
    "cannot_connect" -> R.string.err_cannot_connect_to_server
    "outside_service_area" -> R.string.outside_of_service_area
    "wrong_password" -> R.string.err_failed_to_change_password
    else -> null
}

@StringRes
@JvmName("mapErrorCodeOf")
fun String.mapErrorCode(): Int? = mapErrorCode(this)
