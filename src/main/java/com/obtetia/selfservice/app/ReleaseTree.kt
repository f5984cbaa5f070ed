package com.obtetia.selfservice.app

import android.util.Log
import timber.log.Timber

/**
 * The Timber tree planted by ObtetiaApplication: verbose, debug and info messages are dropped,
 * warnings and errors go to the system log.
 */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Obtetia", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
