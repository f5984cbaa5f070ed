/*
 * Reads settings that earlier fetches stored, without calling the server. Shared preferences hold
 * the agency label, default card and advance-booking minutes. The local database holds the user,
 * system configuration, addresses and ride purposes. Each value is only as fresh as the last fetch
 * that saved it. Missing data reads as null, an empty label or false.
 */
package com.obtetia.selfservice.app.data.configs

import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.database.syncGetSystemConfig
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.isMapsAllowed
import javax.inject.Inject

/**
 * The agency's and the user's settings as stored on the device (system configuration, user,
 * preferences).
 */
class ConfigsRepository @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val sharedPrefs: ObtetiaSharedPreferences
) {

    /**
     * An unset label reads as an empty string rather than null.
     */
    val agencyLabel: String
        get() = sharedPrefs.agencyLabel ?: ""

    /**
     * Reads the database without suspending; null when no configuration is stored or it has no
     * cutoff.
     */
    fun syncGetVehicleStatusCutoffMinutes(): Int? = localDataSource.syncGetSystemConfig()?.vehicleStatusCutoffMinutes

    fun getMinimumAdvanceBookingMinutes(): Int? = sharedPrefs.getMinimumAdvanceBookingMinutes()

    /**
     * The card id is kept as text; no value, or text that is not a number, reads as null.
     */
    fun getUserDefaultPaymentMethodID(): Int? = sharedPrefs.getDefaultPaymentMethod()?.toIntOrNull()

    fun clearDefaultCard() = sharedPrefs.clearDefaultPaymentMethod()

    /**
     * Stored as text, e.g. 42 becomes "42", which getUserDefaultPaymentMethodID turns back into
     * 42.
     */
    fun saveDefaultPayment(cardIdOnServer: Int) = sharedPrefs.setDefaultPaymentMethod(cardIdOnServer.toString())

    suspend fun isMapsAllowed(): Boolean {
        val user = localDataSource.getUser()
        val systemConfig = getSystemConfigFromDB()
        // False when either the user or the configuration is not stored yet; only when both exist
        // does the isMapsAllowed utility decide.
        return user != null && systemConfig != null && isMapsAllowed(user, systemConfig)
    }

    suspend fun getUserBalanceFromDB(): Pair<String?, Double?> = localDataSource.getUserBalance()

    suspend fun getRidePurposeListFromDB(): List<RidePurpose> = localDataSource.getRidePurposes()

    /** The rider's stored and recent addresses */
    suspend fun getAddressListFromDB(): List<Address> = localDataSource.getAllAddresses()

    /** The user pays from a balance when the server keeps one for them */
    suspend fun isBalanceAllowed(): Boolean = localDataSource.getUser()?.balance != null

    /**
     * True only when the stored configuration lists AppConstants.BRAINTREE among its providers; a
     * missing configuration or list gives false.
     */
    suspend fun isExternalPaymentEnabled(): Boolean =
        getSystemConfigFromDB()?.enabledPaymentProviders?.contains(AppConstants.BRAINTREE) == true

    suspend fun getSystemConfigFromDB(): SystemConfig? = localDataSource.getSystemConfig()

    /**
     * A missing configuration and an unset flag both count as not allowed.
     */
    suspend fun isExternalGeocodingAllowed(): Boolean = getSystemConfigFromDB()?.externalGeocodingAllowed == true
}
