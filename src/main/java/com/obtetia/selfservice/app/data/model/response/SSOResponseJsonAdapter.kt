/*
 * Converts SSOResponse to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and keeps the latest value for each field
 * in a local variable. It skips keys it does not know, and it checks the three required fields and
 * builds the result only after the object has closed. toJson writes all twenty keys back in table
 * order. When a field is added, the table, the when branches, the constructor call and toJson must
 * all change together.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SSOResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SSOResponse>() {

    /**
     * selectName returns a key's position in this list, so each position must equal the when
     * branch in fromJson that stores that key. Inserting or moving a name without renumbering
     * those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ssoEnabled", "signInURL", "signOutURL", "signUpURL", "passwordResetURL", "profileEditURL",
        "signInPolicy", "signOutPolicy", "signUpPolicy", "passwordResetPolicy", "profileEditPolicy",
        "clientId", "androidRedirectURI", "authorityURL", "scope", "iOSRedirectURI",
        "androidAppVersion", "iOSAppVersion", "agencyPhoneNumber", "loginButtonName",
    )

    /**
     * Boolean::class.java is the primitive boolean type here.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "ssoEnabled")
    /**
     * Both string adapters are looked up with the same type and no qualifiers; only the field name
     * passed with them differs. Whether a JSON null is accepted is decided by the ?: checks in
     * fromJson, not by the adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "signInURL")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "androidAppVersion")

    /**
     * Reads one object; the reader must be positioned at its opening brace. A required key given
     * as JSON null fails at once through unexpectedNull. A required key that never appears fails
     * only after endObject, through missingProperty. For example,
     * {"ssoEnabled":true,"androidAppVersion":"2"} is read fully and then throws for iOSAppVersion.
     */
    override fun fromJson(reader: JsonReader): SSOResponse {
        // Each field starts as null, so a required field that is still null after the loop was
        // never present.
        var ssoEnabled: Boolean? = null
        var signInURL: String? = null
        var signOutURL: String? = null
        var signUpURL: String? = null
        var passwordResetURL: String? = null
        var profileEditURL: String? = null
        var signInPolicy: String? = null
        var signOutPolicy: String? = null
        var signUpPolicy: String? = null
        var passwordResetPolicy: String? = null
        var profileEditPolicy: String? = null
        var clientId: String? = null
        var androidRedirectURI: String? = null
        var authorityURL: String? = null
        var scope: String? = null
        var iOSRedirectURI: String? = null
        var androidAppVersion: String? = null
        var iOSAppVersion: String? = null
        var agencyPhoneNumber: String? = null
        var loginButtonName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its branch runs twice and the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> ssoEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ssoEnabled", "ssoEnabled", reader)
                1 -> signInURL = nullableStringAdapter.fromJson(reader)
                2 -> signOutURL = nullableStringAdapter.fromJson(reader)
                3 -> signUpURL = nullableStringAdapter.fromJson(reader)
                4 -> passwordResetURL = nullableStringAdapter.fromJson(reader)
                5 -> profileEditURL = nullableStringAdapter.fromJson(reader)
                6 -> signInPolicy = nullableStringAdapter.fromJson(reader)
                7 -> signOutPolicy = nullableStringAdapter.fromJson(reader)
                8 -> signUpPolicy = nullableStringAdapter.fromJson(reader)
                9 -> passwordResetPolicy = nullableStringAdapter.fromJson(reader)
                10 -> profileEditPolicy = nullableStringAdapter.fromJson(reader)
                11 -> clientId = nullableStringAdapter.fromJson(reader)
                12 -> androidRedirectURI = nullableStringAdapter.fromJson(reader)
                13 -> authorityURL = nullableStringAdapter.fromJson(reader)
                14 -> scope = nullableStringAdapter.fromJson(reader)
                15 -> iOSRedirectURI = nullableStringAdapter.fromJson(reader)
                16 -> androidAppVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("androidAppVersion", "androidAppVersion", reader)
                17 -> iOSAppVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iOSAppVersion", "iOSAppVersion", reader)
                18 -> agencyPhoneNumber = nullableStringAdapter.fromJson(reader)
                19 -> loginButtonName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For -1, selectName has not consumed the name, so the name and then its whole
                    // value, however deeply nested, are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        // The required-field checks below run only after the closing brace has been consumed.
        reader.endObject()

        // Required fields are checked in argument order, so when several are absent, only the
        // first in the order ssoEnabled, androidAppVersion, iOSAppVersion is reported.
        return SSOResponse(
            ssoEnabled = ssoEnabled ?: throw Util.missingProperty("ssoEnabled", "ssoEnabled", reader),
            signInURL = signInURL,
            signOutURL = signOutURL,
            signUpURL = signUpURL,
            passwordResetURL = passwordResetURL,
            profileEditURL = profileEditURL,
            signInPolicy = signInPolicy,
            signOutPolicy = signOutPolicy,
            signUpPolicy = signUpPolicy,
            passwordResetPolicy = passwordResetPolicy,
            profileEditPolicy = profileEditPolicy,
            clientId = clientId,
            androidRedirectURI = androidRedirectURI,
            authorityURL = authorityURL,
            scope = scope,
            iOSRedirectURI = iOSRedirectURI,
            androidAppVersion = androidAppVersion ?: throw Util.missingProperty("androidAppVersion", "androidAppVersion", reader),
            iOSAppVersion = iOSAppVersion ?: throw Util.missingProperty("iOSAppVersion", "iOSAppVersion", reader),
            agencyPhoneNumber = agencyPhoneNumber,
            loginButtonName = loginButtonName,
        )
    }

    /**
     * Writes a null value as an exception, not as JSON null; otherwise it writes one object with
     * the keys in options order.
     */
    override fun toJson(writer: JsonWriter, value: SSOResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ssoEnabled")
        booleanAdapter.toJson(writer, value.ssoEnabled)
        writer.name("signInURL")
        // For a null optional field, the adapter writes a JSON null. Whether the key then appears
        // in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.signInURL)
        writer.name("signOutURL")
        nullableStringAdapter.toJson(writer, value.signOutURL)
        writer.name("signUpURL")
        nullableStringAdapter.toJson(writer, value.signUpURL)
        writer.name("passwordResetURL")
        nullableStringAdapter.toJson(writer, value.passwordResetURL)
        writer.name("profileEditURL")
        nullableStringAdapter.toJson(writer, value.profileEditURL)
        writer.name("signInPolicy")
        nullableStringAdapter.toJson(writer, value.signInPolicy)
        writer.name("signOutPolicy")
        nullableStringAdapter.toJson(writer, value.signOutPolicy)
        writer.name("signUpPolicy")
        nullableStringAdapter.toJson(writer, value.signUpPolicy)
        writer.name("passwordResetPolicy")
        nullableStringAdapter.toJson(writer, value.passwordResetPolicy)
        writer.name("profileEditPolicy")
        nullableStringAdapter.toJson(writer, value.profileEditPolicy)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.name("androidRedirectURI")
        nullableStringAdapter.toJson(writer, value.androidRedirectURI)
        writer.name("authorityURL")
        nullableStringAdapter.toJson(writer, value.authorityURL)
        writer.name("scope")
        nullableStringAdapter.toJson(writer, value.scope)
        writer.name("iOSRedirectURI")
        nullableStringAdapter.toJson(writer, value.iOSRedirectURI)
        writer.name("androidAppVersion")
        stringAdapter.toJson(writer, value.androidAppVersion)
        writer.name("iOSAppVersion")
        stringAdapter.toJson(writer, value.iOSAppVersion)
        writer.name("agencyPhoneNumber")
        nullableStringAdapter.toJson(writer, value.agencyPhoneNumber)
        writer.name("loginButtonName")
        nullableStringAdapter.toJson(writer, value.loginButtonName)
        writer.endObject()
    }

    /**
     * Gives a fixed label that names the target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SSOResponse)"
}
