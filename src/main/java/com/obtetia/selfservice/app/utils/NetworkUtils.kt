package com.obtetia.selfservice.app.utils

import android.content.Context
import android.net.ConnectivityManager

/** True when the device has a connected network. */
@Suppress("DEPRECATION")
fun checkIsNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

/** As checkIsNetworkAvailable(context); false without a context (e.g. a detached fragment). */
@JvmName("checkIsNetworkAvailableOf")
fun Context?.checkIsNetworkAvailable(): Boolean = this != null && checkIsNetworkAvailable(this)
