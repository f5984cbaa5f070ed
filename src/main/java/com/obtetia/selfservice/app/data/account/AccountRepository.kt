package com.obtetia.selfservice.app.data.account

import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.api.serverCallCode
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.FAVORITE
import com.obtetia.selfservice.app.data.model.local.HOME
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.request.AddPaymentMethodRequest
import com.obtetia.selfservice.app.data.model.request.ChangePasswordRequest
import com.obtetia.selfservice.app.data.model.request.NewMobilityAidCode
import com.obtetia.selfservice.app.data.model.request.NewMobilityAidRequest
import com.obtetia.selfservice.app.data.model.request.RemoveAccountRequest
import com.obtetia.selfservice.app.data.model.response.extractPaymentMethod
import com.obtetia.selfservice.app.data.model.response.toUser
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val apiByAppMode: ApiByAppMode,
    private val localDataSource: LocalDataSource
) {

    /** Returns the HTTP status */
    suspend fun changePassword(data: ChangePasswordRequest): Int =
        serverCallCode { apiByAppMode.api.changePassword(data) }

    /** Ends the session on the server, then removes the user's data from the device */
    suspend fun logout() {
        serverCall { apiByAppMode.api.logout() }
        localDataSource.logout()
    }

    /** Removes the card on the server; returns the user's cards as stored afterwards */
    suspend fun removePaymentMethod(idOnServer: Int): List<PaymentMethod>? {
        serverCall { apiByAppMode.api.removePaymentMethod(idOnServer) }
        return fetchPaymentMethods()
    }

    /** Adds the card on the server; returns the user's cards as stored afterwards */
    suspend fun addPaymentMethod(data: AddPaymentMethodRequest): List<PaymentMethod> {
        serverCall { apiByAppMode.api.addPaymentMethod(data) }
        return fetchPaymentMethods()
    }

    /** Fetches the user from the server and stores it */
    suspend fun fetchUser(): User =
        serverCall { apiByAppMode.api.getUser() }.toUser().also { localDataSource.saveUser(it) }

    suspend fun getUserFromDB(): User? = localDataSource.getUser()

    /** The rider's own locations (home and favorites), not the agency's points of interest */
    suspend fun getStoredLocationsFromDB(): List<Address> =
        localDataSource.getAllAddresses().filter { it.type == HOME || it.type == FAVORITE }

    /** Removes the account on the server, then the user's data from the device */
    suspend fun removeAccount() {
        serverCallCode { apiByAppMode.api.removeAccount(RemoveAccountRequest("android")) }
        localDataSource.logout()
    }

    /** A null code removes the user's mobility aid */
    suspend fun changeMobilityAid(code: String?) {
        serverCall { apiByAppMode.api.changeMobilityAid(NewMobilityAidRequest(NewMobilityAidCode(code))) }
    }

    suspend fun getMobilityAidsFromDB(): List<MobilityAid> = localDataSource.getMobilityAids()

    suspend fun saveUserMobilityAid(aid: MobilityAid) = localDataSource.updateUserMobilityAid(aid)

    private suspend fun fetchPaymentMethods(): List<PaymentMethod> {
        val paymentMethods = serverCall { apiByAppMode.api.getUser() }.extractPaymentMethod()
        localDataSource.savePaymentMethods(paymentMethods)
        return paymentMethods
    }
}
