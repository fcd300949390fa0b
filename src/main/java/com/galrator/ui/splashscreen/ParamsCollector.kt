package com.galrator.ui.splashscreen

import com.galrator.remote.model.GetClientParamsResponse
import com.galrator.utils.ClientParams
import com.galrator.utils.RequestError
import com.galrator.utils.RequestResult
import com.galrator.utils.RequestSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the client params response into paramsRetrieved, registerSwitch and getParamsError. Every
 * failure path stops loading and calls errorCallBack.
 */
internal class ParamsCollector(
    private val model: SplashViewModel,
    private val errorCallBack: (() -> Unit)?
) : FlowCollector<RequestResult> {

    override suspend fun emit(value: RequestResult) {
        when (value) {
            is RequestSuccess -> {
                model.getParamsError = false
                if ((value.data as GetClientParamsResponse?)?.responseHeader?.responseCode == "0") {
                    // Fires on code "0" before tpayParam is checked, so it also fires when the
                    // empty-list error follows.
                    model._paramsRetrieved.value = Unit
                    if ((value.data as GetClientParamsResponse).tpayParam.isNotEmpty()) {
                        ClientParams.setParams((value.data as GetClientParamsResponse).tpayParam)

                        // Only the first value is used. A missing key or an empty list gives "",
                        // and a blank value leaves registerSwitch unchanged.
                        val register =
                            (ClientParams.params["BIP_SDK_REGISTER_SWITCH"] as List<String>?)?.firstOrNull()
                                .orEmpty()

                        if (register.isNotBlank())
                            model._registerSwitch.value = register
                    } else {
                        model.deactivateLoadingState()
                        model.getParamsError = true
                        errorCallBack?.invoke()
                    }

                } else {
                    // A code other than "0" does not set getParamsError here. Only the callback
                    // reports it.
                    model.deactivateLoadingState()
                    errorCallBack?.invoke()
                }
            }

            is RequestError -> {
                model.deactivateLoadingState()
                errorCallBack?.invoke()
            }
        }
    }
}
