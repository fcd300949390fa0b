/*
 * Handles the client-params reply, the last step of the splash chain. A success with response code
 * "0" posts paramsRetrieved and stores non-empty params in ClientParamStore, from which the
 * register switch is read; every failure ends loading and calls the optional errorCallBack.
 */
package com.galrator.ui.splashscreen

import com.galrator.utils.ApiError

import com.galrator.utils.ApiSuccess

import com.galrator.utils.ApiResult

import com.galrator.utils.ClientParamStore

import com.galrator.remote.model.GetClientParamsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ParamsCollector(
    private val model: SplashViewModel,
    private val errorCallBack: (() -> Unit)?
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiSuccess -> {
                // Reset on each success reply; of the branches below, only the empty-params one
                // sets it true again.
                model.getParamsError = false
                if ((value.data as GetClientParamsResponse?)?.responseHeader?.responseCode == "0") {
                    // Posted before tpayParam is checked, so an empty list still reaches
                    // paramsRetrieved observers ahead of the error callback.
                    model._paramsRetrieved.value = Unit
                    if ((value.data as GetClientParamsResponse).tpayParam.isNotEmpty()) {
                        ClientParamStore.setParams((value.data as GetClientParamsResponse).tpayParam)

                        val register =
                            (ClientParamStore.params["BIP_SDK_REGISTER_SWITCH"] as List<String>?)?.firstOrNull()
                                .orEmpty()

                        // A missing key, an empty list or a blank first value leaves
                        // registerSwitch at its previous value.
                        if (register.isNotBlank())
                            model._registerSwitch.value = register
                    } else {
                        model.deactivateLoadingState()
                        model.getParamsError = true
                        errorCallBack?.invoke()
                    }

                } else {
                    model.deactivateLoadingState()
                    errorCallBack?.invoke()
                }
            }

            is ApiError -> {
                model.deactivateLoadingState()
                errorCallBack?.invoke()
            }
        }
    }
}
