/*
 * Fetches the agency's registration requirements, submits a new account and stores the login name
 * on the device. Both server calls are suspend functions that read apiByAppMode.api anew inside
 * their lambda on every call. The fetch goes through serverCall, and registration goes through
 * serverCallCode to return an HTTP status. saveLoginName makes no network request; it only writes
 * to shared preferences.
 */
package com.obtetia.selfservice.app.data.signup

import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.api.serverCallCode
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.model.request.RegistrationRequest
import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import javax.inject.Inject

class SignupRepository @Inject constructor(
    private val apiByAppMode: ApiByAppMode,
    private val sharedPrefs: ObtetiaSharedPreferences
) {

    /** The fields the agency asks for at registration, and its mobility devices */
    suspend fun fetchRegisterFieldsFromRemote(): RequiredRegistrationFields =
        serverCall { apiByAppMode.api.getRegistrationFields() }

    /** Registers the new account; returns the HTTP status */
    suspend fun registerNewAccount(regInfo: RegistrationRequest): Int =
        serverCallCode { apiByAppMode.api.register(regInfo) }

    /**
     * The value goes to the preferences as given, including null.
     */
    fun saveLoginName(loginName: String?) {
        sharedPrefs.loginName = loginName
    }
}
