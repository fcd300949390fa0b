/*
 * Passes each SMS dispatch result on to the view model's shared SMS flow, where it is dropped if
 * nobody is collecting.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import com.sysabex.data.network.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class DispatchSmsCollector(private val model: PrivilegeDetailViewModel): FlowCollector<ResponseState<Void>> {

    override suspend fun emit(value: ResponseState<Void>) {
        model.mutableSmsState.emit(value)
    }

}
