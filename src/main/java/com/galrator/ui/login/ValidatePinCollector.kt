/*
 * Handles results from the PIN validation request for LoginStepViewModel. Both branches first end
 * the loading state. On success, the response is stored app-wide in ElteTraApp and published
 * through the view model's state. On error, the view model's server-error handling is triggered
 * instead.
 */
package com.galrator.ui.login

import com.galrator.utils.ApiSuccess
import com.galrator.utils.ApiError

import com.galrator.ElteTraApp
import com.galrator.remote.model.ValidatePinResponse
import com.galrator.utils.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ValidatePinCollector(
    private val viewModel: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiSuccess -> {
                viewModel.deactivateLoadingState()
                // The cast accepts null. Data of any other non-null type throws ClassCastException
                // here, after loading has already been switched off.
                val validatePinResponse = value.data as ValidatePinResponse?
                ElteTraApp.validatePinResponse = validatePinResponse
                // The same object, or null, goes into both the global field and the view model
                // state, so both always agree after a success.
                viewModel._validatePinResponse.value = validatePinResponse
            }
            is ApiError -> {
                viewModel.deactivateLoadingState()
                viewModel.newOnServerError()
            }
        }
    }
}
