/*
 * Handles the categories reply in the splash chain. On success it copies the deeplinks of two
 * named categories into ElteTraApp and then requests params, whose failure callback sets
 * getParamsError and the init error. On error it ends loading and raises the init error without
 * requesting params.
 */
package com.galrator.ui.splashscreen

import com.galrator.utils.ApiError

import com.galrator.utils.ApiSuccess

import com.galrator.utils.ApiResult

import com.galrator.ElteTraApp

import com.galrator.remote.model.getcategories.GetCategoriesResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesCollector(
    private val model: SplashViewModel
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiSuccess -> {
                (value.data as GetCategoriesResponseModel?)?.categories?.forEach { category ->
                    when (category?.name) {
                        "Fatura Öde" -> {
                            // A matching category without a deeplink gets this fallback.
                            // Categories with other names leave the ElteTraApp values unchanged.
                            ElteTraApp.billPaymentDeeplink = category.deeplink ?: "bip://officialAccounts?oaid=9363&at=open"
                        }
                        "İstanbulkart Yükle" -> {
                            ElteTraApp.istanbulkartDeeplink = category.deeplink ?: "bip://officialAccounts?oaid=30332&at=open"
                        }
                    }
                }

                // getParams only launches a coroutine, so emit returns before params answer;
                // ParamsCollector calls this lambda on its failure paths.
                model.getParams {
                    model.getParamsError = true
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
