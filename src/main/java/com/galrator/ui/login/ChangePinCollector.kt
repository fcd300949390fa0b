/*
 * Maps change-PIN ApiResults collected from a flow onto LoginStepViewModel state. For a successful
 * BaseResponse, code "0" stores the whole response in model._changePinResponse. "1006" and other
 * codes report the header's displayText as a specific error, and an ApiError reports a server
 * error. Each of these paths calls deactivateLoadingState before its other work.
 */
package com.galrator.ui.login

import com.galrator.extensions.nullToEmpty

import com.galrator.remote.model.base.BaseResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for change PIN API results.
 */
internal class ChangePinCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiSuccess -> {
                // Data that is null or not a BaseResponse makes emit return without touching the
                // model, including its loading state.
                val response = result.data as? BaseResponse
                if (response != null) {
                    when (response.responseHeader?.responseCode) {
                        "0" -> {
                            model.deactivateLoadingState()
                            model._changePinResponse.value = response
                        }
                        "1006" -> {
                            model.deactivateLoadingState()
                            // Reaching "1006" means responseHeader was non-null, so the !! holds.
                            // Only this branch formats displayText through nullToEmpty before
                            // reporting.
                            model.newOnSpecificErrorHandler(
                                response.responseHeader!!.displayText.nullToEmpty(), true
                            )
                        }
                        else -> {
                            model.deactivateLoadingState()
                            // Unlike the 1006 branch, a null displayText here means nothing is
                            // reported: a code such as "500" with no text only calls
                            // deactivateLoadingState.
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
