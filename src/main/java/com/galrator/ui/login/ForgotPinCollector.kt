/*
 * Publishes forgot-PIN results to model._forgotResponse and reports non-zero response codes as
 * specific errors. An ApiError becomes newOnServerError instead.
 */
package com.galrator.ui.login

import com.galrator.remote.model.ForgotPinResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for forgot PIN API results.
 */
internal class ForgotPinCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiSuccess -> {
                model.deactivateLoadingState()
                val response = result.data as? ForgotPinResponse
                // This is set for every success whatever the code, so observers also receive
                // failed responses, or null when the cast fails.
                model._forgotResponse.value = response
                // Any code other than "0", including a missing one, enters here, but only a
                // non-null displayText reaches newOnSpecificErrorHandler with false.
                if (response?.responseHeader?.responseCode != "0") {
                    response?.responseHeader?.displayText?.let {
                        model.newOnSpecificErrorHandler(it, false)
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
