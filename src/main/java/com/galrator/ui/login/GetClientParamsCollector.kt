/*
 * Handles client-params results. It stores tpayParam from a "0" GetClientParamsResponse in
 * ClientParamStore, and otherwise reports the header's displayText or, for an ApiError, a server
 * error.
 */
package com.galrator.ui.login

import com.galrator.utils.ClientParamStore

import com.galrator.remote.model.GetClientParamsResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for get client params API results.
 */
internal class GetClientParamsCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiSuccess -> {
                val response = result.data as? GetClientParamsResponse
                when (response?.responseHeader?.responseCode) {
                    "0" -> {
                        // The !! holds because matching "0" needs a non-null response. Unlike the
                        // other two branches, this one does not call deactivateLoadingState.
                        ClientParamStore.setParams(response!!.tpayParam)
                    }
                    else -> {
                        // This branch is also reached when data is null or not a
                        // GetClientParamsResponse; the null displayText then means only
                        // deactivateLoadingState runs.
                        model.deactivateLoadingState()
                        response?.responseHeader?.displayText?.let {
                            model.newOnSpecificErrorHandler(it, true)
                        }
                    }
                }
            }
            is ApiError -> {
                model.deactivateLoadingState()
                model.newOnServerError()
            }
        }
    }
}
