/*
 * Processes get-account results for LoginStepViewModel, first rejecting any result whose data
 * lacks a GetAccountResponse with a non-empty code. Accepted successes are stored on ElteTraApp
 * and then branched on the code. "0" and "4028" post the response to model._getAccountResponse,
 * while "1006" and other codes invoke the optional getAccountError callback and report
 * displayText. Every failure path calls deactivateLoadingState, then getAccountError when
 * supplied, then an error handler, in that order.
 */
package com.galrator.ui.login

import com.galrator.extensions.nullToEmpty

import com.galrator.ElteTraApp
import com.galrator.remote.model.GetAccountResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for get account API results.
 */
internal class GetAccountCollector(
    private val model: LoginStepViewModel,
    private val getAccountError: (() -> Unit)?
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        // Unlike the other collectors, this cast is applied to the data of any result, ApiError
        // included.
        val response = result.data as? GetAccountResponse
        val responseCode = response?.responseHeader?.responseCode
        // This check runs before the success/error split. An ApiError whose data lacks a
        // GetAccountResponse code returns here, after calling deactivateLoadingState.
        if (response == null || responseCode.isNullOrEmpty()) {
            model.deactivateLoadingState()
            getAccountError?.invoke()
            model.newOnServerError()
            return
        }
        when (result) {
            is ApiSuccess -> {
                // Stored for every success that has a code, including "1006" and other error
                // codes, before the branch on the code.
                ElteTraApp.getAccountResponse = response
                when (responseCode) {
                    "0" -> {
                        model.deactivateLoadingState()
                        model._getAccountResponse.postValue(response)
                    }
                    "1006" -> {
                        model.deactivateLoadingState()
                        getAccountError?.invoke()
                        model.newOnSpecificErrorHandler(
                            response.responseHeader!!.displayText.nullToEmpty(), true
                        )
                    }
                    "4028" -> {
                        model.deactivateLoadingState()
                        model._getAccountResponse.postValue(response)
                    }
                    else -> {
                        model.deactivateLoadingState()
                        getAccountError?.invoke()
                        response.responseHeader?.displayText?.let {
                            model.newOnSpecificErrorHandler(it, true)
                        }
                    }
                }
            }
            is ApiError -> {
                model.deactivateLoadingState()
                getAccountError?.invoke()
                model.newOnServerError()
            }
        }
    }
}
