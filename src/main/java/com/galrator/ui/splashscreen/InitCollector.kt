/*
 * Handles the init reply that starts the splash chain. Global parameters are applied whenever
 * present, but the chain only moves on to categories when an auth token came back; a missing
 * token, null data or an ApiError ends loading and raises the init error.
 */
package com.galrator.ui.splashscreen

import com.galrator.utils.ApiError

import com.galrator.utils.ApiSuccess

import com.galrator.utils.ApiResult

import com.galrator.ElteTraApp
import com.galrator.extensions.encodeToken
import com.galrator.remote.model.init.InitResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InitCollector(private val model: SplashViewModel) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiSuccess -> {
                (value.data as InitResponse?)?.globalParameter?.let {
                    // Runs before the token check, so parameters are stored even when the token is
                    // missing.
                    model.setLanguages(
                        it
                    )
                }

                // Order: keep the response, replace secureCode with the encoded token, apply the
                // template, then load categories.
                if ((value.data as InitResponse?)?.authToken != null) {
                    ElteTraApp.initResponse = value.data as InitResponse
                    ElteTraApp.secureCode = (value.data as InitResponse).authToken.encodeToken()
                    model.setThemeTemplate((value.data as InitResponse).appTemplate)
                    // getCategories awaits its own collection, so this emit stays suspended until
                    // the categories reply has been handled.
                    model.getCategories()
                } else {
                    model.deactivateLoadingState()
                    model._initResponseError.value = true
                }
            }

            is ApiError -> {
                model.deactivateLoadingState()
                model._initResponseError.value = true
            }
        }
    }
}
