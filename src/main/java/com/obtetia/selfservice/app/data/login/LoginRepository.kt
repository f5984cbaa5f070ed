package com.obtetia.selfservice.app.data.login

import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.api.serverCallCode
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.request.FirebaseTokenRequest
import com.obtetia.selfservice.app.data.model.request.ResetPasswordRequest
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.data.model.response.extractAddresses
import com.obtetia.selfservice.app.data.model.response.extractFundingMethod
import com.obtetia.selfservice.app.data.model.response.extractMobilityAid
import com.obtetia.selfservice.app.data.model.response.extractPaymentMethod
import com.obtetia.selfservice.app.data.model.response.extractPaymentTransaction
import com.obtetia.selfservice.app.data.model.response.extractRidePurpose
import com.obtetia.selfservice.app.data.model.response.toSystemConfig
import com.obtetia.selfservice.app.data.model.response.toUser
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val apiByAppMode: ApiByAppMode,
    private val localDataSource: LocalDataSource,
    private val sharedPrefs: ObtetiaSharedPreferences
) {

    /** Logs in with login name and password and keeps the JWT the server issues; returns the HTTP status */
    suspend fun login(loginName: String, password: String): Int {
        var jwt: String? = null
        val code = serverCallCode {
            apiByAppMode.api.login(mapOf("username" to loginName, "password" to password))
                .also { jwt = it.body()?.jwt }
        }
        sharedPrefs.jwt = jwt
        return code
    }

    /** Logs in with the agency's SSO access token and keeps the JWT the server issues for it */
    suspend fun loginSSO(accessToken: String) {
        sharedPrefs.jwt = serverCall { apiByAppMode.api.loginSSO(mapOf("accessToken" to accessToken)) }.jwt
    }

    /** Asks the server to e-mail a reset-password link; returns the HTTP status */
    suspend fun resetPassword(email: String): Int =
        serverCallCode { apiByAppMode.api.resetPassword(ResetPasswordRequest(email)) }

    /** Ends the session on the server (if it answers) and drops it here: JWT, FCM token, stored data */
    suspend fun logout() {
        try {
            serverCall { apiByAppMode.api.logout() }
        } finally {
            sharedPrefs.logout()
            localDataSource.logout()
        }
    }

    /** Fetches the user and the system configuration and stores them (and what comes with them); returns both */
    suspend fun fetchUserAndSystemConfigFromRemote(): Pair<User, SystemConfig> {
        val api = apiByAppMode.api
        val remoteUser = serverCall { api.getUser() }
        val remoteConfig = serverCall { api.getSystemConfig() }

        val user = remoteUser.toUser()
        localDataSource.saveUser(user)
        localDataSource.saveAddresses(remoteUser.extractAddresses())
        localDataSource.savePaymentMethods(remoteUser.extractPaymentMethod())
        localDataSource.savePaymentTransactions(remoteUser.extractPaymentTransaction().toMutableList())
        val funding = remoteUser.extractFundingMethod()
        localDataSource.saveFundingMethod(funding.toMutableList())
        funding.firstNotNullOfOrNull { it.minimumAdvanceBookingMinutes }
            ?.let { sharedPrefs.saveMinimumAdvanceBookingMinutes(it) }
        localDataSource.saveRidePurposes(remoteUser.extractRidePurpose())
        val systemConfig = remoteConfig.toSystemConfig()
        localDataSource.saveSystemConfig(systemConfig)
        localDataSource.saveMobilityAids(remoteConfig.extractMobilityAid())
        return user to systemConfig
    }

    fun subscribeToUser(observer: DataObserver<User>): DataSubscription? =
        localDataSource.subscribeToUser(observer)

    fun subscribeToSystemConfig(observer: DataObserver<SystemConfig>): DataSubscription? =
        localDataSource.subscribeToSystemConfig(observer)

    suspend fun getSSOConfig(): SSOResponse = serverCall { apiByAppMode.api.getSSOConfig() }

    /** Sends the device's push token to the server, with the one it replaces */
    suspend fun registerFirebaseToken(token: String, oldToken: String? = null) {
        serverCall { apiByAppMode.api.registerFirebaseToken(FirebaseTokenRequest(notificationToken = token, oldNotificationToken = oldToken)) }
    }

    /** The transit agencies a rider can choose (title screen, test mode) */
    suspend fun fetchTransitAgencies(): List<RemoteAgency> = serverCall { apiByAppMode.api.getAgencies() }

    fun isTestingMode(): Boolean = sharedPrefs.getIsAppModeTest()
}
