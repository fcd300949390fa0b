/*
 * Represents a request outcome as loading, success with a nullable response, or an error carrying
 * a popup.
 */
package com.sysabex.data.network

import com.sysabex.data.network.dto.popup.PopupDto

sealed class ResponseState<out T> {
    object Loading : ResponseState<Nothing>()
    data class Success<T>(val response: T?) : ResponseState<T>()
    data class Error(val popup: PopupDto) : ResponseState<Nothing>()
}
