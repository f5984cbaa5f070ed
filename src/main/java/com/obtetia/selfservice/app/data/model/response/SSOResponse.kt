/*
 * Holds the single sign-on settings read from JSON by SSOResponseJsonAdapter. Only the enable flag
 * and the two app version strings are required; every URL, policy, identifier and label field may
 * be null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SSOResponse(
    val ssoEnabled: Boolean,
    val signInURL: String?,
    val signOutURL: String?,
    val signUpURL: String?,
    val passwordResetURL: String?,
    val profileEditURL: String?,
    val signInPolicy: String?,
    val signOutPolicy: String?,
    val signUpPolicy: String?,
    val passwordResetPolicy: String?,
    val profileEditPolicy: String?,
    val clientId: String?,
    val androidRedirectURI: String?,
    val authorityURL: String?,
    val scope: String?,
    val iOSRedirectURI: String?,
    val androidAppVersion: String,
    val iOSAppVersion: String,
    val agencyPhoneNumber: String?,
    val loginButtonName: String?,
)
