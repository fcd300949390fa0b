package com.galrator.utils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.HttpException
import retrofit2.Response

/**
 * Helper function to safely produce API results into the producer's channel.
 */
suspend fun <T> ProducerScope<ApiResult<T?>>.produceApiResult(block: suspend () -> Response<T>?) {
    try {
        val response = block()
        // A null or non-200 response is sent as ApiError.
        if (response?.code() != 200) {
            // The error body is read but not forwarded
            response?.errorBody()
            send(ApiError("An unexpected error has occurred. Please check your network connection and try again."))
            return
        }
        // The body is null when the response carries no body.
        send(ApiSuccess(response?.body())) // Send success result
    } catch (e: Exception) {
        // HttpException and all other exceptions map to the same message.
        val message = when (e) {
            is ConnectException -> "Could not connect to the server. Please check your internet connection and try again."
            is UnknownHostException -> "Couldn't connect to the server at the moment. Please try again in a few minutes."
            is SocketTimeoutException -> "Request timed out while trying to connect. Please ensure you have a strong signal and try again."
            is HttpException -> "An unexpected error has occurred. Please check your network connection and try again."
            else -> "An unexpected error has occurred. Please check your network connection and try again."
        }
        send(ApiError(message)) // Send error message
    }
}
