/*
 * Turns each cancel-account ApiResult from a flow into calls on LoginStepViewModel. A successful
 * BaseResponse is split by responseHeader.responseCode. Code "0" runs the callback given at
 * construction. "1006" and any other code pass displayText to newOnSpecificErrorHandler, with true
 * and false respectively. An ApiError goes to newOnServerError, and every handled branch calls
 * deactivateLoadingState first.
 */
package com.galrator.ui.login

import com.galrator.remote.model.base.BaseResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for cancel account API results.
 */
internal class CancelAccountCollector(
    private val model: LoginStepViewModel,
    private val callback: () -> Unit
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiSuccess -> {
                // The safe cast yields null when data is null or not a BaseResponse, and emit then
                // makes no call on the model at all.
                val response = result.data as? BaseResponse
                if (response != null) {
                    when (response.responseHeader?.responseCode) {
                        "0" -> {
                            model.deactivateLoadingState()
                            callback.invoke()
                        }
                        "1006" -> {
                            model.deactivateLoadingState()
                            response.responseHeader?.displayText?.let {
                                model.newOnSpecificErrorHandler(it, true)
                            }
                        }
                        else -> {
                            model.deactivateLoadingState()
                            response.responseHeader?.displayText?.let {
                                model.newOnSpecificErrorHandler(it, false)
                            }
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
