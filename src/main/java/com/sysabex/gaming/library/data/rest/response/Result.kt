/*
 * Holds an outcome as either a success response or an exception; Error uses Nothing, so it fits
 * any Result<T>.
 */
package com.sysabex.gaming.library.data.rest.response

sealed class Result<out T: Any> {
    data class Success<out T: Any>(val response: T): Result<T>()
    data class Error(val exception: Exception): Result<Nothing>()
}
