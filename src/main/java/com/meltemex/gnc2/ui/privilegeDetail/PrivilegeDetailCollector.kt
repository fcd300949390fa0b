/*
 * Writes each privilege-detail response into the view model's state flow, which keeps only the
 * latest value and does not re-send a value equal to the current one.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import kotlinx.coroutines.flow.FlowCollector

class PrivilegeDetailCollector(private val model: PrivilegeDetailViewModel): FlowCollector<ResponseState<PrivilegeDetailDto>> {

    override suspend fun emit(value: ResponseState<PrivilegeDetailDto>) {
        model.mutablePrivilegeDetailState.value = value
    }

}
