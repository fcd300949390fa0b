/*
 * Handles get-card results for LoginStepViewModel. A successful CardsResponse with code "0"
 * invokes onSuccess and posts the response to model._cardResponse. "1006" and other codes report
 * displayText as a specific error, with true and false respectively. An ApiError calls
 * newOnServerError, and each branch calls deactivateLoadingState first.
 */
package com.galrator.ui.login

import com.galrator.remote.model.CardsResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for get card API results.
 */
internal class GetCardCollector(
    private val model: LoginStepViewModel,
    private val onSuccess: () -> Unit
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiSuccess -> {
                // When data is null or not a CardsResponse, emit returns without any call on the
                // model.
                val response = result.data as? CardsResponse
                if (response != null) {
                    when (response.responseHeader!!.responseCode) {
                        "0" -> {
                            model.deactivateLoadingState()
                            // The callback runs before the cards are posted. postValue delivers
                            // later, so onSuccess is not guaranteed to see the new _cardResponse value.
                            onSuccess.invoke()
                            model._cardResponse.postValue(response)
                        }
                        "1006" -> {
                            model.deactivateLoadingState()
                            response.responseHeader!!.displayText?.let {
                                model.newOnSpecificErrorHandler(it, true)
                            }
                        }
                        else -> {
                            model.deactivateLoadingState()
                            // With a null displayText the else branch only calls
                            // deactivateLoadingState, and no error is reported.
                            response.responseHeader!!.displayText?.let {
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
