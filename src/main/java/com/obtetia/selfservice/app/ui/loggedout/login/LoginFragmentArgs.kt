/*
 * Carries the optional loginName argument for the login screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "loginName". Both a missing key and a stored null read
 * back as null, matching the constructor default.
 */
package com.obtetia.selfservice.app.ui.loggedout.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val loginName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("loginName", this.loginName)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("loginName", this.loginName)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __loginName : String?
            if (bundle.containsKey("loginName")) {
                __loginName = bundle.getString("loginName")
            } else {
                __loginName = null
            }
            return LoginFragmentArgs(__loginName)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __loginName : String?
            if (savedStateHandle.contains("loginName")) {
                __loginName = savedStateHandle["loginName"]
            } else {
                __loginName = null
            }
            return LoginFragmentArgs(__loginName)
        }
    }
}
