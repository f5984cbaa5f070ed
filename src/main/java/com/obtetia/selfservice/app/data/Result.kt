/*
 * Wraps an outcome as Success with non-null data or Error with an exception; the sealed class
 * makes a when over both cases exhaustive.
 */
package com.obtetia.selfservice.app.data

sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }

    /**
     * Valid only on Error: on Success it throws, so check the type first.
     */
    @Throws(Exception::class)
    fun getErrorMessage(): String? {
        return when (this) {
            is Success -> throw Exception("The result is success!")
            is Error -> exception.message
        }
    }
}
