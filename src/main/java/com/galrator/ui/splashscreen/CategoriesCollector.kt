package com.galrator.ui.splashscreen

import com.galrator.AppConfig
import com.galrator.remote.model.getcategories.GetCategoriesResponseModel
import com.galrator.utils.RequestError
import com.galrator.utils.RequestResult
import com.galrator.utils.RequestSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores deeplinks for two categories matched by exact name, then starts the params request.
 */
internal class CategoriesCollector(
    private val model: SplashViewModel
) : FlowCollector<RequestResult> {

    override suspend fun emit(value: RequestResult) {
        when (value) {
            is RequestSuccess -> {
                (value.data as GetCategoriesResponseModel?)?.categories?.forEach { category ->
                    when (category?.name) {
                        "Fatura Öde" -> {
                            // A matching category without a deeplink gets this fallback.
                            // Categories with other names leave the AppConfig values unchanged.
                            AppConfig.faturaDeeplink = category.deeplink ?: "bip://officialAccounts?oaid=9363&at=open"
                        }
                        "İstanbulkart Yükle" -> {
                            AppConfig.istanbulkartDeeplink = category.deeplink ?: "bip://officialAccounts?oaid=30332&at=open"
                        }
                    }
                }

                // A params failure after successful categories surfaces as initResponseError, not
                // as a separate signal.
                model.getParams {
                    model.getParamsError = true
                    model._initResponseError.value = true
                }
            }

            is RequestError -> {
                model.deactivateLoadingState()
                model._initResponseError.value = true
            }
        }
    }
}
