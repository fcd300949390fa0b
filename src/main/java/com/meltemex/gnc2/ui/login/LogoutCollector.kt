/*
 * Forwards each logout state into LoginViewModel's event flow, which must therefore be internal,
 * not private.
 */
package com.meltemex.gnc2.ui.login

import com.sysabex.data.network.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class LogoutCollector(private val model: LoginViewModel) : FlowCollector<ResponseState<Void>> {
    override suspend fun emit(value: ResponseState<Void>) {
        model.mutableResponseEvents.emit(value)
    }
}
