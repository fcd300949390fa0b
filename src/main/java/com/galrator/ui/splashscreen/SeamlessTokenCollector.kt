/*
 * Handles the seamless-token validation reply used in FAST_TOKEN mode. Only response code "0" with
 * a non-null msisdn counts as success: it clears the error flag and posts the result. Every other
 * outcome ends loading and sets the error flag.
 */
package com.galrator.ui.splashscreen

import com.galrator.utils.ApiError

import com.galrator.utils.ApiSuccess

import com.galrator.utils.ApiResult

import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SeamlessTokenCollector(
    private val model: SplashViewModel
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiSuccess -> {
                if ((value.data as ValidateSeamlessLoginTokenResponse?)?.responseHeader?.responseCode == "0") {
                    if ((value.data as ValidateSeamlessLoginTokenResponse).msisdn != null) {
                        // Cleared before the response is posted, so a response observer that reads
                        // the error LiveData sees false.
                        model._validateSeamlessLoginTokenResponseError.value = false
                        // Posts a new object built from just msisdn and responseHeader; the
                        // loading state stays active on this path.
                        model._validateSeamlessLoginTokenResponse.value =
                            ValidateSeamlessLoginTokenResponse(
                                msisdn = (value.data as ValidateSeamlessLoginTokenResponse).msisdn,
                                responseHeader = (value.data as ValidateSeamlessLoginTokenResponse).responseHeader
                            )
                    } else {
                        model.deactivateLoadingState()
                        model._validateSeamlessLoginTokenResponseError.value = true
                    }
                } else {
                    model.deactivateLoadingState()
                    model._validateSeamlessLoginTokenResponseError.value = true
                }
            }

            is ApiError -> {
                model.deactivateLoadingState()
                model._validateSeamlessLoginTokenResponseError.value = true
            }
        }
    }
}
