/*
 * Holds the result of a request: a body with an optional popup, an error popup, or loading.
 */
package com.sysabex.data.network.adapter

import com.sysabex.data.network.dto.popup.PopupDto

sealed class ApiState<out T, out U> {
    data class Success<T>(val body: T?, val popup: PopupDto?) : ApiState<T, Nothing>()
    data class Error(val popup: PopupDto?) : ApiState<Nothing, Nothing>()
    object Loading : ApiState<Nothing, Nothing>()
}
