package com.galrator.ui.login

import com.galrator.ElteTraApp
import com.galrator.extensions.encodeToken
import com.galrator.remote.model.PreAccountResponse
import com.galrator.remote.model.RegisterAgreementsResponse
import com.galrator.remote.model.RegisterResponse
import com.galrator.remote.model.SendOtpResponse
import com.galrator.remote.model.ValidateCardResponse
import com.galrator.remote.model.ValidateOtpResponse
import com.galrator.remote.model.init.InitResponse
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for pre-account results: "0" publishes the response, any other code reports the
 * server's text and calls getAccountError.
 */
internal class GetPreAccountCollector(
    private val model: LoginStepViewModel,
    private val getAccountError: (() -> Unit)?
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        model.deactivateLoadingState()
        val response = result.data as? PreAccountResponse
        if (result is ApiSuccess && response?.responseHeader?.responseCode == "0") {
            model._preAccountResponse.value = response
        } else if (result is ApiSuccess && response?.responseHeader?.displayText != null) {
            getAccountError?.invoke()
            model.newOnSpecificErrorHandler(response.responseHeader.displayText!!, false)
        } else {
            getAccountError?.invoke()
            model.newOnServerError()
        }
    }
}

/**
 * Flow collector for registerAccount: a "0" answer is kept on ElteTraApp and published, so the
 * screen can route by its authState.
 */
internal class SendRegisterCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        model.deactivateLoadingState()
        val response = result.data as? RegisterResponse
        when {
            result is ApiSuccess && response?.responseHeader?.responseCode == "0" -> {
                ElteTraApp.registerResponse = response
                model._registerResponse.value = response
            }
            result is ApiSuccess && response?.responseHeader?.displayText != null ->
                model.newOnSpecificErrorHandler(response.responseHeader.displayText!!, false)
            else -> model.newOnServerError()
        }
    }
}

/**
 * Flow collector for the register agreements: "0" publishes them for the agreement list.
 */
internal class GetRegisterAgreementsCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        model.deactivateLoadingState()
        val response = result.data as? RegisterAgreementsResponse
        when {
            result is ApiSuccess && response?.responseHeader?.responseCode == "0" ->
                model._registerAgreementsResponse.value = response
            result is ApiSuccess && response?.responseHeader?.displayText != null ->
                model.newOnSpecificErrorHandler(response.responseHeader.displayText!!, false)
            else -> model.newOnServerError()
        }
    }
}

/**
 * Flow collector for validateCard: "0" and the wrong-date code "3026" go to the card screen, which
 * handles both; other codes report the server's text.
 */
internal class ValidateCardCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        model.deactivateLoadingState()
        val response = result.data as? ValidateCardResponse
        when {
            result is ApiSuccess && response?.responseHeader?.responseCode in listOf("0", "3026") ->
                model._cardValidationIdResponse.value = response
            result is ApiSuccess && response?.responseHeader?.displayText != null ->
                model.newOnSpecificErrorHandler(response.responseHeader.displayText!!, false)
            else -> model.newOnServerError()
        }
    }
}

/**
 * Flow collector for validateOtp: every answer with a header goes to the OTP screen, which routes
 * on its code; a "0" answer is also kept on ElteTraApp.
 */
internal class ValidateOtpCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        model.deactivateLoadingState()
        val response = result.data as? ValidateOtpResponse
        if (result is ApiSuccess && response?.responseHeader != null) {
            if (response.responseHeader.responseCode == "0") ElteTraApp.validateOtpResponse = response
            model._validateOtpResponse.value = response
        } else {
            model.newOnServerError()
        }
    }
}

/**
 * Flow collector for sendOtp: "0" publishes the new OTP's expiry; otherwise errorCallBack shows
 * the inline retry error and the server's text, with the reclaim time of a limit, is reported.
 */
internal class SendOtpCollector(
    private val model: LoginStepViewModel,
    private val errorCallBack: (() -> Unit)?
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        model.deactivateLoadingState()
        val response = result.data as? SendOtpResponse
        when {
            result is ApiSuccess && response?.responseHeader?.responseCode == "0" ->
                model._sendOtpResponse.value = response
            result is ApiSuccess && response?.responseHeader?.displayText != null -> {
                errorCallBack?.invoke()
                model.newOnSpecificErrorHandler(response.responseHeader.displayText!!, true, response.reclaimDate)
            }
            else -> {
                errorCallBack?.invoke()
                model.newOnServerError()
            }
        }
    }
}

/**
 * Flow collector for the init retry of the login screen: an answer with an auth token starts the
 * new session (the token becomes the hash key); anything else posts an error message.
 */
internal class GetInitCollector(
    private val model: LoginStepViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        model.deactivateLoadingState()
        val response = result.data as? InitResponse
        if (result is ApiSuccess && response?.authToken != null) {
            ElteTraApp.initResponse = response
            ElteTraApp.secureCode = response.authToken.encodeToken()
            response.globalParameter?.let { model.setLanguages(it) }
            model._initResponse.value = response
        } else {
            model._initResponseErrorMessage.value =
                response?.responseHeader?.displayText ?: LoginStepViewModel.ERROR_CODE
        }
    }
}
