/*
 * Holds fixed B2C sign-in settings: the host, the tenant, policy names and two scope lists, plus a
 * helper that builds an authority URL. createAuthConfigB2C turns an SSOResponse into a JSON
 * configuration with Gson. It writes that configuration to a file in the app cache directory and
 * returns the file.
 */
package com.obtetia.selfservice.app.ui.loggedout.titlescreen

import android.content.Context
import com.obtetia.selfservice.app.data.model.response.Authorities
import com.obtetia.selfservice.app.data.model.response.ConfigB2CAuth
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.google.gson.Gson
import java.io.File

object B2CConfiguration {

    const val azureAdB2CHostName = "b2c-login-host.example"
    const val tenantName = "b2c-tenant.example"
    val policies = arrayOf(
        "B2C_1_signup_signin_user_id",
        "B2C_1A_OBTETIA_SIGNIN_UNCC",
        "B2C_1A_OBTETIA_SIGNUP_SIGNIN_SEAMLESSMIGRATION_BLUEBUS",
        "B2C_1A_OBTETIA_SIGNUP",
        "B2C_1_obtetia_su_si_mfa",
        "B2C_1_obtetia_signup")

    /**
     * Joins host, tenant and policy with slashes and ends with a trailing slash. For example,
     * "B2C_1_obtetia_signup" becomes the host, then the tenant, then that policy, each followed by
     * "/".
     */
    fun getAuthorityFromPolicyName(policyName: String): String {
        return "https://$azureAdB2CHostName/$tenantName/" + policyName + "/"
    }

    val unccScopes = listOf("https://scope-tenant-a.example/app/scope-a")

    val clintonTransitScopes = listOf("https://scope-tenant-b.example/app/scope-b")


    /**
     * Builds one authority of type "B2C" whose URL is authorityURL, then "/", then signInPolicy.
     * For example, authorityURL "X" and policy "P" give "X/P". This is wrapped with the client id,
     * the redirect URI and the "MULTIPLE" mode into a ConfigB2CAuth, then serialized to JSON.
     */
    fun createAuthConfigB2C(ssoResponse: SSOResponse, context : Context): File {
        val gson = Gson()
        val authorities = ArrayList<Authorities>()
        authorities.add(
            Authorities(
                "B2C",
                ssoResponse.authorityURL + "/" + ssoResponse.signInPolicy,
                false
            )
        )

        val configB2CAuth = ConfigB2CAuth(
            ssoResponse.clientId, ssoResponse.androidRedirectURI, "MULTIPLE",
            false, authorities
        )
        val jsonString = gson.toJson(configB2CAuth)
        // The file name is fixed, so writeText replaces any earlier contents and each call leaves
        // exactly one current configuration.
        val json = File(context.cacheDir?.absolutePath +"/config_b2c.json")
        json.writeText(jsonString)
        return json
    }
}
