/*
 * Keeps the app's persistent settings and session state in one injected SharedPreferences: auth
 * and SSO tokens, the agency endpoint, label and phone number, flags for trips, ratings and
 * dialogs, and Gson-serialised user, SSO and system-config objects. Each property reads its key on
 * every access and writes through an editor, so a written value is seen by the next read, such as
 * RequestInterceptor's read of jwt and agencyEndpoint on each request. Some writes use commit,
 * which finishes the disk write before returning, and others use apply, which writes to disk in
 * the background; both update the in-memory values at once. copyDataFromFlutterPref moves values
 * in from the Flutter preferences file, and logout and clearCachedUsernameAndAgency reset two
 * separate groups of keys.
 */
package com.obtetia.selfservice.app.data

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.utils.AppConstants
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ObtetiaSharedPreferences @Inject constructor(private val sharedPreferences: SharedPreferences) {
    /**
     * These strings are the stored key names, and renaming one leaves values saved under the old
     * name unread. copyDataFromFlutterPref also looks several of them up with the flutter. prefix,
     * for example flutter.credential for KEY_JWT.
     */
    companion object {
        const val KEY_JWT = "credential"
        private const val KEY_IS_TEST_MODE = "is-test-mode"

        private const val KEY_AGENCY_ENDPOINT = "agency-endpoint"
        private const val KEY_AGENCY_PHONE_NUMBER = "agency-phoneNumber"
        private const val KEY_AGENCY_LABEL = "agency-label"
        private const val KEY_CACHED_LOGIN_NAME = "username"
        private const val KEY_FCM_TOKEN = "notification-token"
        private const val KEY_VERSION_CODE = "version-code"
        private const val KEY_THANK_YOU_DIALOG_COUNT = "thank_you_count"
        private const val KEY_HAS_NEW_NO_SHOW_TRIP = "has_new_no_show"
        private const val KEY_IS_FIRST_TRIP_BOOKED = "is_first_trip_booked"

        private const val KEY_PENDING_RATING_TRIP_ID = "pending_rating_trip_id"

        /**
         * versionCode returns this when no version code has been saved.
         */
        const val VERSION_CODE_EMPTY = -1
        private const val KEY_DEFAULT_PAYMENT_METHOD = "payment-method"

        private const val KEY_LAST_ACTIVITY_TIME = "last_activity_time"

        const val KEY_LOGIN = "login"
        private const val KEY_USER = "user_data"
        private const val KEY_APP_VERSION = "sso_app_version"
        private const val KEY_SIGNIN_POLICY_URL = "signin_policy_url"
        private const val KEY_SYSTEM_CONFIG = "system_config"

        private const val KEY_SSO_ENABLED = "is_sso_enabled"
        private const val KEY_SSO_TOKEN = "sso_token"
        private const val KEY_SSO_RESPONSE = "sso_response"
        private const val KEY_SSO_LOGIN = "sso_login"

        //Flutter
        const val FLUTTER_KEY_PREFIX = "flutter."
        /**
         * Test mode is read from this fixed name rather than FLUTTER_KEY_PREFIX +
         * KEY_IS_TEST_MODE, which would give flutter.is-test-mode.
         */
        const val FLUTTER_KEY_TEST_MODE = "flutter.testing_mode"
        const val FLUTTER_SHARED_PREF = "FlutterSharedPreferences"

        /**
         * Used by setSSOResponse and getSSOResponse; saveUser, getUser and the system-config
         * methods build their own Gson on each call.
         */
        private val gson = Gson()
    }

    /**
     * Outside test mode the endpoint is overwritten from the flavor's AppConstants entry on every
     * call, so an endpoint chosen in test mode survives; the label is overwritten in both modes.
     * The check reads the stored flag, so the mode saved before this call by setAppMode or
     * copyDataFromFlutterPref decides it.
     */
    fun initWhiteLabeledApp(buildFlavor: String) {
        Timber.d("--------- %s", buildFlavor)
        // In test mode the agency endpoint is kept as chosen by the user
        if (!getIsAppModeTest()) {
            agencyEndpoint = AppConstants.AGENCY_ENDPOINT[buildFlavor]
        }
        agencyLabel = AppConstants.AGENCY_NAME[buildFlavor]
    }

    fun setAppMode(mode: ApiByAppMode.Mode) {
        // Any mode other than TESTING stores false.
        val isTest = mode == ApiByAppMode.Mode.TESTING
        sharedPreferences.edit { putBoolean(KEY_IS_TEST_MODE, isTest) }
    }

    fun getIsAppModeTest(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_TEST_MODE, false)
    }

    /**
     * Read by RequestInterceptor for the Bearer header; the setter commits, so the disk write is
     * done before it returns.
     */
    var jwt: String?
        get() = sharedPreferences.getString(KEY_JWT, null)
        set(value) {
            sharedPreferences.edit(commit = true) { putString(KEY_JWT, value) }
        }

    /**
     * Sent by RequestInterceptor as the system-ID header on each request, where null becomes an
     * empty value.
     */
    var agencyEndpoint: String?
        get() = sharedPreferences.getString(KEY_AGENCY_ENDPOINT, null)
        set(url) {
            Timber.d("--------- endpoint %s", url)
            sharedPreferences.edit(commit = true) { putString(KEY_AGENCY_ENDPOINT, url) }
        }

    var agencyLabel: String?
        get() = sharedPreferences.getString(KEY_AGENCY_LABEL, null)
        set(label) {
            sharedPreferences.edit { putString(KEY_AGENCY_LABEL, label) }
        }

    var loginName: String?
        get() = sharedPreferences.getString(KEY_CACHED_LOGIN_NAME, null)
        set(name) {
            sharedPreferences.edit { putString(KEY_CACHED_LOGIN_NAME, name) }
        }

    var firebaseToken: String?
        get() = sharedPreferences.getString(KEY_FCM_TOKEN, null)
        set(token) {
            sharedPreferences.edit(commit = true) { putString(KEY_FCM_TOKEN, token) }
        }

    /**
     * VERSION_CODE_EMPTY (-1) when nothing has been saved.
     */
    var versionCode: Int
        get() = sharedPreferences.getInt(KEY_VERSION_CODE, VERSION_CODE_EMPTY)
        set(value) {
            sharedPreferences.edit { putInt(KEY_VERSION_CODE, value) }
        }

    var login: Boolean
        get() = sharedPreferences.getBoolean(KEY_LOGIN, false)
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_LOGIN, value) }
        }

    fun setDefaultPaymentMethod(paymentType: String) {
        sharedPreferences.edit { putString(KEY_DEFAULT_PAYMENT_METHOD, paymentType) }
    }

    fun getDefaultPaymentMethod(): String? =
        sharedPreferences.getString(KEY_DEFAULT_PAYMENT_METHOD, null)

    /**
     * Putting a null string removes the key, so getDefaultPaymentMethod returns null afterwards.
     */
    fun clearDefaultPaymentMethod(){
        sharedPreferences.edit { putString(KEY_DEFAULT_PAYMENT_METHOD, null) }
    }

    var showThankYouDialogCount: Int
        get() = sharedPreferences.getInt(KEY_THANK_YOU_DIALOG_COUNT, 0)
        /**
         * Java callers use setThankYouDialogCount instead of the default
         * setShowThankYouDialogCount.
         */
        @JvmName("setThankYouDialogCount")
        set(value) {
            sharedPreferences.edit { putInt(KEY_THANK_YOU_DIALOG_COUNT, value) }
        }

    /**
     * Set with commit but cleared with apply; both change the in-memory value at once, and only
     * the timing of the disk write differs.
     */
    @SuppressLint("ApplySharedPref")
    fun setFlagHasNewNoShow() {
        sharedPreferences.edit().putBoolean(KEY_HAS_NEW_NO_SHOW_TRIP, true).commit()
    }

    fun clearFlagHasNewNoShow() {
        sharedPreferences.edit().putBoolean(KEY_HAS_NEW_NO_SHOW_TRIP, false).apply()
    }

    val hasNewNoShow: Boolean
        get() = sharedPreferences.getBoolean(KEY_HAS_NEW_NO_SHOW_TRIP, false)

    /**
     * Same key as isFirstTripBooked, whose setter uses apply; this one returns only after the disk
     * write.
     */
    @SuppressLint("ApplySharedPref")
    fun syncSetIsFirstTripBooked(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_FIRST_TRIP_BOOKED, value).commit()
    }

    var isFirstTripBooked: Boolean
        @JvmName("getIsFirstTripBooked")
        get() = sharedPreferences.getBoolean(KEY_IS_FIRST_TRIP_BOOKED, false)
        @JvmName("setIsFirstTripBooked")
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_IS_FIRST_TRIP_BOOKED, value).apply()
        }

    // --- Pending rating trip ID ---
    var pendingRatingTripId: String?
        get() = sharedPreferences.getString(KEY_PENDING_RATING_TRIP_ID, null)
        set(value) {
            sharedPreferences.edit().putString(KEY_PENDING_RATING_TRIP_ID, value).apply()
        }

    fun clearPendingRatingTripId() {
        pendingRatingTripId = null
    }

    /**
     * Clears only when the pending ID equals the rated one: with "42" pending and "41" rated, "42"
     * stays.
     */
    fun clearPendingRatingTripIdIfRated(ratedTripId: String) {
        if (pendingRatingTripId != null && pendingRatingTripId == ratedTripId) {
            clearPendingRatingTripId()
        }
    }

    /**
     * Copies seven values, each in its own commit. A string missing from the Flutter file is
     * written as null, which removes the key here, and a missing test-mode flag becomes false, so
     * existing values are replaced rather than merged.
     */
    @SuppressLint("ApplySharedPref")
    fun copyDataFromFlutterPref(flutterPrefs: SharedPreferences) {
        sharedPreferences.edit()
            .putString(
                KEY_JWT,
                flutterPrefs.getString(FLUTTER_KEY_PREFIX + KEY_JWT, null)
            )
            .commit()
        sharedPreferences.edit()
            .putString(
                KEY_AGENCY_ENDPOINT,
                flutterPrefs.getString(FLUTTER_KEY_PREFIX + KEY_AGENCY_ENDPOINT, null)
            )
            .commit()
        sharedPreferences.edit()
            .putString(
                KEY_AGENCY_LABEL,
                flutterPrefs.getString(FLUTTER_KEY_PREFIX + KEY_AGENCY_LABEL, null)
            )
            .commit()
        sharedPreferences.edit()
            .putString(
                KEY_CACHED_LOGIN_NAME,
                flutterPrefs.getString(FLUTTER_KEY_PREFIX + KEY_CACHED_LOGIN_NAME, null)
            )
            .commit()
        sharedPreferences.edit()
            .putString(
                KEY_FCM_TOKEN,
                flutterPrefs.getString(FLUTTER_KEY_PREFIX + KEY_FCM_TOKEN, null)
            )
            .commit()
        sharedPreferences.edit()
            .putBoolean(
                KEY_IS_TEST_MODE,
                flutterPrefs.getBoolean(FLUTTER_KEY_TEST_MODE, false)
            )
            .commit()
        sharedPreferences.edit().putString(
            KEY_DEFAULT_PAYMENT_METHOD,
            flutterPrefs.getString(FLUTTER_KEY_PREFIX + KEY_DEFAULT_PAYMENT_METHOD, null)
        ).commit()
    }

    /**
     * Resets session data only: login name, agency values, test mode, the login flag, SSO values,
     * user and system config stay stored. Clearing last activity stores 0, so isInactive reports
     * true afterwards.
     */
    fun logout() {
        jwt = null
        firebaseToken = null
        clearFlagHasNewNoShow()
        showThankYouDialogCount = 0
        pendingRatingTripId = null
        isFirstTripBooked = false
        clearDefaultPaymentMethod()
        clearLastActivity()
    }

    /**
     * Kept apart from logout, which leaves these three values in place.
     */
    fun clearCachedUsernameAndAgency(){
        loginName = null
        agencyLabel = null
        agencyEndpoint = null
    }

    var isSSOEnabled: Boolean
        @JvmName("getIsSSOEnabled")
        get() = sharedPreferences.getBoolean(
            KEY_SSO_ENABLED, false
        )
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_SSO_ENABLED, value) }
        }

    /**
     * Empty string when no token is saved, so the !! does not throw for a missing key.
     */
    var ssoToken: String
        @JvmName("getSSOToken")
        get() = sharedPreferences.getString(
            KEY_SSO_TOKEN,
            ""
        )!!
        @JvmName("setSSOToken")
        set(token) {
            sharedPreferences.edit { putString(KEY_SSO_TOKEN, token) }
        }

    /**
     * Returns the literal default until a version has been saved.
     */
    var appVersion: String
        get() = sharedPreferences.getString(
            KEY_APP_VERSION, "4.3.5"
        )!!
        set(androidAppVersion) {
            sharedPreferences.edit { putString(KEY_APP_VERSION, androidAppVersion) }
        }

    fun setSSOResponse(value: SSOResponse) {
        val response = gson.toJson(value)
        sharedPreferences.edit { putString(KEY_SSO_RESPONSE, response) }
    }

    /**
     * Gson returns null when nothing has been saved, hence the nullable result.
     */
    fun getSSOResponse(clazz: Class<SSOResponse>): SSOResponse? {
        val response = sharedPreferences.getString(KEY_SSO_RESPONSE, null)
        return gson.fromJson(response, clazz)
    }
    var signInPolicy: String
        get() = sharedPreferences.getString(
            KEY_SIGNIN_POLICY_URL,
            ""
        )!!
        set(url) {
            sharedPreferences.edit { putString(KEY_SIGNIN_POLICY_URL, url) }
        }

    var isSSOLogin: Boolean
        @JvmName("getIsSSOLogin")
        get() = sharedPreferences.getBoolean(KEY_SSO_LOGIN, false)
        set(ssoLogin) {
            sharedPreferences.edit { putBoolean(KEY_SSO_LOGIN, ssoLogin) }
        }

    /**
     * Stores 0 rather than removing the key; isInactive treats 0 as activity at the epoch.
     */
    @SuppressLint("ApplySharedPref")
    fun clearLastActivity() {
        sharedPreferences.edit().putLong(KEY_LAST_ACTIVITY_TIME, 0L).apply()
    }

    fun updateLastActivity() {
        sharedPreferences.edit {
            putLong(KEY_LAST_ACTIVITY_TIME, System.currentTimeMillis())
        }
    }

    /**
     * Inactive once 259,200,000 ms (72 hours) have passed: activity saved at 1,000,000 ms stays
     * active until the clock reaches 260,200,000 ms. A stored 0 or no stored value gives inactive
     * at once. The product fits in an Int and is widened to Long for the comparison.
     */
    fun isInactive(): Boolean {
        val lastActivityTime = sharedPreferences.getLong(KEY_LAST_ACTIVITY_TIME, 0L)
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastActivityTime) >= 3 * 24 * 60 * 60 * 1000 // 72 hours in milliseconds
    }

    /**
     * Stored as JSON with apply; getUser returns null when nothing has been saved.
     */
    fun saveUser(user: User) {
        sharedPreferences.edit().putString(KEY_USER, Gson().toJson(user)).apply()
    }

    fun getUser(): User? {
        val json = sharedPreferences.getString(KEY_USER, null)
        return Gson().fromJson(json, User::class.java)
    }

    private val KEY_ADVANCE_MINIMUM_TIME = "advanceMinimumTime"
    /**
     * Saved with apply; the getter returns 0 when no value has been saved.
     */
    fun saveMinimumAdvanceBookingMinutes(advanceBookingTime: Int) {
        sharedPreferences.edit()
            .putInt(KEY_ADVANCE_MINIMUM_TIME, advanceBookingTime)
            .apply()
    }

    fun getMinimumAdvanceBookingMinutes(): Int? =
        sharedPreferences.getInt(KEY_ADVANCE_MINIMUM_TIME, 0)


    fun saveSystemConfig(systemConfig: SystemConfig) {
        sharedPreferences.edit().putString(KEY_SYSTEM_CONFIG, Gson().toJson(systemConfig))
            .apply()
    }

    /**
     * Like getUser, this returns null when no config has been saved.
     */
    fun getSystemConfig(): SystemConfig? {
        val json = sharedPreferences.getString(KEY_SYSTEM_CONFIG, null)
        return Gson().fromJson(json, SystemConfig::class.java)
    }

    /**
     * Returns the literal default number until one has been saved.
     */
    var agencyPhoneNumber: String
        get() = sharedPreferences.getString(
            KEY_AGENCY_PHONE_NUMBER, "+15555550100"
        )!!
        set(agencyPhoneNumber) {
            sharedPreferences.edit { putString(KEY_AGENCY_PHONE_NUMBER, agencyPhoneNumber) }
        }

    // The screens use some of these values in their accessor form: each reads or writes the
    // property above (the JVM names keep clear of the properties' own accessors).
    @JvmName("loginTo") fun setLogin(value: Boolean) { login = value }
    @JvmName("agencyEndpointTo") fun setAgencyEndpoint(value: String?) { agencyEndpoint = value }
    @JvmName("agencyPhoneNumberTo") fun setAgencyPhoneNumber(value: String) { agencyPhoneNumber = value }
    @JvmName("appVersionOf") fun getAppVersion() = appVersion
    @JvmName("appVersionTo") fun setAppVersion(value: String) { appVersion = value }
    @JvmName("isSSOEnabledOf") fun getIsSSOEnabled() = isSSOEnabled
    @JvmName("ssoEnabledTo") fun setSSOEnabled(value: Boolean) { isSSOEnabled = value }
    @JvmName("ssoLoginTo") fun setSSOLogin(value: Boolean) { isSSOLogin = value }
    @JvmName("ssoTokenTo") fun setSSOToken(value: String) { ssoToken = value }
    @JvmName("signInPolicyTo") fun setSignInPolicy(value: String) { signInPolicy = value }
    /**
     * Read-only view of getMinimumAdvanceBookingMinutes, so it is also 0 when nothing is saved.
     */
    val minimumAdvanceBookingMinutes @JvmName("minimumAdvanceBookingMinutesOf") get() = getMinimumAdvanceBookingMinutes()

    /** Whether the onboarding pager has been shown (it is shown once after installation). */
    var isOnBoardingShown: Boolean
        get() = sharedPreferences.getBoolean("onboarding_shown", false)
        set(value) { sharedPreferences.edit { putBoolean("onboarding_shown", value) } }

}
