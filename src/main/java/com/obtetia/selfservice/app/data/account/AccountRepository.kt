package com.obtetia.selfservice.app.data.account

import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.api.serverCallCode
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.request.AddPaymentMethodRequest
import com.obtetia.selfservice.app.data.model.request.ChangePasswordRequest
import com.obtetia.selfservice.app.data.model.response.extractPaymentMethod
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

    private suspend fun fetchPaymentMethods(): List<PaymentMethod> {
        val paymentMethods = serverCall { apiByAppMode.api.getUser() }.extractPaymentMethod()
        localDataSource.savePaymentMethods(paymentMethods)
        return paymentMethods
    }
}
