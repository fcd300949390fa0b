/*
 * Forwards create-main-password results to model._createMainPasswordResponse after calling
 * deactivateLoadingState, treating ApiSuccess and ApiError the same way.
 */
package com.galrator.ui.login

import com.galrator.remote.model.createMainPassword.CreateMainPasswordResponse

import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for create main password API results.
 */
internal class CreateMainPasswordCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiSuccess -> {
                model.deactivateLoadingState()
                // The as cast accepts null and stores it, but data of any other type throws
                // ClassCastException.
                model._createMainPasswordResponse.value = result.data as CreateMainPasswordResponse?
            }
            is ApiError -> {
                model.deactivateLoadingState()
                // Error data goes through the same cast, so a failed call still publishes the body
                // its ApiError carries.
                model._createMainPasswordResponse.value = result.data as CreateMainPasswordResponse?
            }
        }
    }
}
