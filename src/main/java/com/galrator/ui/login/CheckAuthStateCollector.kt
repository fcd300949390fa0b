/*
 * Handles auth-state check results from a flow for LoginStepViewModel. Code "0" publishes the
 * CheckAuthStateResponse both on ElteTraApp and in model._checkAuthStateResponse. Every other
 * success outcome, including data that fails the cast, falls to the else branch, and an ApiError
 * calls newOnServerError. deactivateLoadingState runs first in each branch.
 */
package com.galrator.ui.login

import com.galrator.ElteTraApp
import com.galrator.remote.model.checkauthstate.CheckAuthStateResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for auth state check API results.
 */
internal class CheckAuthStateCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiSuccess -> {
                val response = result.data as? CheckAuthStateResponse
                // A null response makes the subject null, so it takes the else branch, where the
                // null displayText means the error handler is not called.
                when (response?.responseHeader?.responseCode) {
                    "0" -> {
                        model.deactivateLoadingState()
                        // The response is stored on ElteTraApp before the LiveData value is
                        // set.
                        ElteTraApp.checkAuthStateResponse = response
                        model._checkAuthStateResponse.value = response
                    }
                    else -> {
                        model.deactivateLoadingState()
                        response?.responseHeader?.displayText?.let {
                            model.newOnSpecificErrorHandler(
                                it, true, response?.sendOtp?.reclaimDate
                            )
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
