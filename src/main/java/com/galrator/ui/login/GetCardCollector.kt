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
                val response = result.data as? CardsResponse
                if (response != null) {
                    val res = model
                    val cb = onSuccess
                    when (response.responseHeader!!.responseCode) {
                        "0" -> {
                            res.deactivateLoadingState()
                            // The callback runs before the cards are posted. postValue delivers
                            // later, so cb is not guaranteed to see the new _cardResponse value.
                            cb.invoke()
                            res._cardResponse.postValue(response)
                        }
                        "1006" -> {
                            // "1006" reports displayText with true, and other codes with false. A
                            // null displayText reports nothing.
                            res.deactivateLoadingState()
                            response.responseHeader!!.displayText?.let {
                                res.newOnSpecificErrorHandler(it, true)
                            }
                        }
                        else -> {
                            res.deactivateLoadingState()
                            response.responseHeader!!.displayText?.let {
                                res.newOnSpecificErrorHandler(it, false)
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
