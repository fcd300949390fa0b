/*
 * Callback contract with defaults: connection changes are ignored, and onError returns true unless
 * overridden.
 */
package com.sysabex.gaming.library.domain

import com.sysabex.gaming.library.common.exceptions.QuizException
import com.sysabex.gaming.library.data.ws.status.ConnectionStatus

interface QuizStateListener {
    fun onConnectionChanged(connectionStatus: ConnectionStatus) {}

    fun onError(exception: QuizException) : Boolean = true
}
