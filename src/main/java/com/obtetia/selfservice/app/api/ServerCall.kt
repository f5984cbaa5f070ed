package com.obtetia.selfservice.app.api

import com.obtetia.selfservice.app.data.model.response.BadRequestResponse
import com.obtetia.selfservice.app.data.model.response.BookNewTripErrorResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException
import retrofit2.Response

private val errorMoshi: Moshi = Moshi.Builder().build()

/**
 * Runs one server call. Its failures reach the callers (view models catch IOException and read
 * its message as an error code, see mapErrorCode) as IOException(code): "time_out" for a time-out,
 * "cannot_connect" when the server can't be reached, the server's error code or message
 * (BookNewTripErrorResponse.errorCode, BadRequestResponse.message) for an error answer, else the
 * HTTP status as text.
 */
suspend fun <T> serverCall(call: suspend () -> T): T {
    try {
        return call()
    } catch (e: HttpException) {
        throw IOException(errorCode(e.response()), e)
    } catch (e: InterruptedIOException) {
        // SocketTimeoutException, or OkHttp's call time-out ("timeout")
        throw IOException("time_out", e)
    } catch (e: ConnectException) {
        throw IOException("cannot_connect", e)
    } catch (e: UnknownHostException) {
        throw IOException("cannot_connect", e)
    } catch (e: JsonDataException) {
        throw IOException(e.message, e)
    } catch (e: JsonEncodingException) {
        throw IOException(e.message, e)
    }
}

/** A call answered with a Response: its HTTP status code when successful, else its failure as above */
suspend fun serverCallCode(call: suspend () -> Response<*>): Int = serverCall {
    call().also { if (!it.isSuccessful) throw HttpException(it) }.code()
}

private fun errorCode(response: Response<*>?): String {
    val body = try {
        response?.errorBody()?.string()
    } catch (e: IOException) {
        null
    }
    val code = if (body.isNullOrBlank()) null else try {
        errorMoshi.adapter(BookNewTripErrorResponse::class.java).fromJson(body)?.errorCode
            ?: errorMoshi.adapter(BadRequestResponse::class.java).fromJson(body)?.message
    } catch (e: Exception) {
        null
    }
    return code ?: response?.code().toString()
}
