package com.galrator.ui.splashscreen

import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse
import com.galrator.utils.RequestError
import com.galrator.utils.RequestResult
import com.galrator.utils.RequestSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Success needs response code "0" and a non-null msisdn. Every other outcome stops loading and
 * posts error true.
 */
internal class SeamlessTokenCollector(
    private val model: SplashViewModel
) : FlowCollector<RequestResult> {

    override suspend fun emit(value: RequestResult) {
        when (value) {
            is RequestSuccess -> {
                if ((value.data as ValidateSeamlessLoginTokenResponse?)?.responseHeader?.responseCode == "0") {
                    if ((value.data as ValidateSeamlessLoginTokenResponse).msisdn != null) {
                        // The error flag is cleared before the response is posted, so observers
                        // see false first.
                        model._validateSeamlessLoginTokenResponseError.value = false
                        // Republished with only msisdn and responseHeader. Other fields of the
                        // received response are not carried over.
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

            is RequestError -> {
                model.deactivateLoadingState()
                model._validateSeamlessLoginTokenResponseError.value = true
            }
        }
    }
}
