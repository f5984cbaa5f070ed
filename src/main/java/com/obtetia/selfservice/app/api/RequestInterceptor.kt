/*
 * Adds the agency system ID, a fixed token and the API version as headers on every outgoing OkHttp
 * request, then adds a Bearer Authorization header from the stored JWT unless the request carries
 * a No-Authentication header. The endpoint and JWT are read from ObtetiaSharedPreferences on each
 * call, so values saved there apply to the next request.
 */
package com.obtetia.selfservice.app.api

import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@Singleton
class RequestInterceptor @Inject constructor(
    private val sharedPreferences: ObtetiaSharedPreferences
) : Interceptor {
    companion object {
        const val TOKEN_VALUE = "YOUR_API_TOKEN"

        const val TOKEN_KEY = "X-Obtetia-Token"
        const val BASE_URL_AGENCY_KEY = "X-Obtetia-System-ID"
        const val API_VERSION_KEY = "X-Obtetia-Version"
        const val API_VERSION_VALUE = "3"
    }


    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest: Request = chain.request()
        // A missing endpoint is sent as an empty header value; the header is never left out.
        val agencyEndpoint = sharedPreferences.agencyEndpoint ?: ""
        Timber.d("Agency endpoint %s", agencyEndpoint)

        // addHeader appends, so a caller's header with one of these names would be sent twice.
        var request = originRequest.newBuilder()
            .addHeader(BASE_URL_AGENCY_KEY, agencyEndpoint)
            .addHeader(TOKEN_KEY, TOKEN_VALUE)
            .addHeader(API_VERSION_KEY, API_VERSION_VALUE)
            .build()

        // Requests marked with "No-Authentication" are sent without the bearer token
        request = if (request.header("No-Authentication") == null) {
            Timber.d("Should add authorization header with Bearer JWT")
            val jwt = sharedPreferences.jwt
            // A null or empty JWT sends the request without Authorization.
            if (!jwt.isNullOrEmpty()) {
                Timber.d("Found JWT")
                request.newBuilder()
                    .addHeader("Authorization", "Bearer $jwt")
                    .build()
            } else {
                Timber.e("JWT is not found! Will not set the authorization header!")
                request
            }
        } else {
            request
        }

        val url = request.url
        val headers = request.headers

        // Only header names are logged here, not their values.
        Timber.d("--> Sending request: url $url, header: ${headers.names()}")

        return chain.proceed(request)
    }
}
