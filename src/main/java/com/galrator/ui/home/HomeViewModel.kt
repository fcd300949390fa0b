/*
 * Runs the home screen's startup network calls and publishes their outcomes as LiveData. getInit
 * sends the init request, stores the encoded auth token and an app template (from the server, or
 * the bundled fallback) on ElteTraApp, then starts getParams with a callback that flags a params
 * failure. When the server supplies a template, category deeplinks are loaded before it is parsed.
 * getParams fills ClientParamStore and publishes the register switch, while
 * getValidateSeamlessLoginToken separately publishes a trimmed validation response. Each call
 * checks connection() first and reports being offline through internetError; getParamsError is
 * plain state shared by getParams, getInit's callback and the public getter and setter.
 */
package com.galrator.ui.home

import com.galrator.utils.ApiError

import com.galrator.utils.readTemplate

import com.galrator.utils.ClientParamStore

import com.galrator.utils.createRequestHeader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galrator.ElteTraApp
import com.galrator.base.BaseViewModel
import com.galrator.di.BasicDi
import com.galrator.extensions.encodeToken
import com.galrator.remote.model.GetClientParamsResponse
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.getcategories.GetCategoriesResponseModel
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.init.InitResponse
import com.galrator.remote.model.template.TemplateResponse
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse
import com.galrator.remote.repository.GalratorRepository
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val galratorRepository: GalratorRepository? = BasicDi.get(GalratorRepository::class.java)
) : BaseViewModel() {

    /**
     * Not observable, so callers must poll it through getGetParamsError; it is written by
     * getParams, by the callback getInit passes to it, and by setGetParamsError.
     */
    private var getParamsError = false
    /**
     * Posted only when validation returns responseCode "0" together with a non-null msisdn.
     */
    private val _validateSeamlessLoginTokenResponse =
        MutableLiveData<ValidateSeamlessLoginTokenResponse>()
    val validateSeamlessLoginTokenResponse: LiveData<ValidateSeamlessLoginTokenResponse>
        get() = _validateSeamlessLoginTokenResponse

    /**
     * Receives the first entry of the register-switch client parameter, and only when that entry
     * is non-blank.
     */
    private val _registerSwitch = MutableLiveData<String>()
    val registerSwitch: LiveData<String>
        get() = _registerSwitch

    /**
     * Set true for init failures, category failures and, during getInit, params failures; getInit
     * resets it to false once a token arrives.
     */
    private val _initResponseError = MutableLiveData<Boolean>()
    val initResponseError: LiveData<Boolean>
        get() = _initResponseError

    /**
     * Set true by whichever call finds connection() false; only clearData resets it.
     */
    private val _internetError = MutableLiveData<Boolean>()
    val internetError: LiveData<Boolean>
        get() = _internetError

    /**
     * True for every validation failure: an ApiError, a response code other than "0", or a missing
     * msisdn.
     */
    private val _validateSeamlessLoginTokenResponseError = MutableLiveData<Boolean>()
    val validateSeamlessLoginTokenResponseError: LiveData<Boolean>
        get() = _validateSeamlessLoginTokenResponseError

    /**
     * Awaiting the async block right away makes this suspend until the category flow completes, so
     * getInit parses the server template only after the deeplinks are handled. Categories are
     * matched by exact name; other names are ignored.
     */
    private suspend fun getCategories() {
        if (connection()) {
            viewModelScope.async {
                galratorRepository?.getCategories(BaseRequest(createRequestHeader()))?.collect { result ->
                    when (result) {
                        is ApiSuccess -> {
                            // Null response data skips the loop, leaving whatever deeplinks
                            // ElteTraApp already held.
                            val getCategoriesResponseModel = result.data as GetCategoriesResponseModel?
                            getCategoriesResponseModel?.categories?.forEach { category ->
                                when (category?.name) {
                                    "Fatura Öde" -> {
                                        // A matched category with a null deeplink gets a fixed
                                        // fallback link rather than null; the next branch works
                                        // the same way.
                                        ElteTraApp.billPaymentDeeplink = category?.deeplink ?: "bip://officialAccounts?oaid=9363&at=open"
                                    }
                                    "İstanbulkart Yükle" -> {
                                        ElteTraApp.istanbulkartDeeplink = category?.deeplink ?: "bip://officialAccounts?oaid=30332&at=open"
                                    }
                                }
                            }
                        }
                        is ApiError -> {
                            // Reuses the init error flag, so observers cannot tell a category
                            // failure from an init failure.
                            deactivateLoadingState()
                            _initResponseError.value = true
                        }
                    }
                }
            }.await()
        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }


    /**
     * Clears only internetError; the other error flags keep their last values.
     */
    fun clearData() {
        _internetError.value = false
    }

    fun getGetParamsError(): Boolean = getParamsError

    /**
     * Success paths here leave the loading state active; only the failure branches call
     * deactivateLoadingState.
     */
    fun getInit(initRequest: InitRequest) = viewModelScope.launch {
        if (connection()) {
            activateLoadingState()
            galratorRepository?.getInit(initRequest)!!.collect { result ->
                when (result) {
                    is ApiSuccess -> {
                        val initResponse = result.data as InitResponse?
                        if (initResponse == null || initResponse.authToken == null) {
                            deactivateLoadingState()
                            _initResponseError.value = true
                        } else {
                            _initResponseError.value = false
                            ElteTraApp.secureCode = initResponse.authToken.encodeToken()

                            // If appContext is null, defaultTemplate is null, and Gson returns
                            // null for null input, so template and webTemplate both end up null.
                            if (initResponse.appTemplate == null) {
                                // No template from the server: use the bundled default
                                val defaultTemplate =
                                    ElteTraApp.appContext?.applicationContext?.let { readTemplate(it) }
                                ElteTraApp.template = Gson().fromJson(
                                    defaultTemplate,
                                    TemplateResponse::class.java
                                )
                                ElteTraApp.webTemplate = defaultTemplate

                            } else {
                                // Categories are fetched only when the server sent its own
                                // template.
                                getCategories()

                                try {
                                    // webTemplate is assigned only after this parse succeeds, so
                                    // on success both fields come from the same server string.
                                    ElteTraApp.template = Gson().fromJson(
                                        initResponse.appTemplate, TemplateResponse::class.java
                                    )
                                    // This runs only if the parse above did not throw. The web
                                    // copy keeps the same unmodified string that the parsed
                                    // template used.
                                    ElteTraApp.webTemplate =
                                        initResponse.appTemplate!!

                                } catch (e: Exception) {
                                    // On a parse exception both fields fall back to the bundled
                                    // template together, so they never come from different
                                    // sources.
                                    val defaultTemplate =
                                        ElteTraApp.appContext?.applicationContext?.let { readTemplate(it) }
                                    ElteTraApp.template = Gson().fromJson(
                                        defaultTemplate,
                                        TemplateResponse::class.java
                                    )
                                    ElteTraApp.webTemplate = defaultTemplate

                                }
                            }

                            // Does not clear loading; getParams calls deactivateLoadingState
                            // itself before invoking the callback.
                            val paramsError = fun() {
                                getParamsError = true
                                _initResponseError.value = true
                            }

                            // getParams launches its own coroutine, so this collect block
                            // continues without waiting for the params result.
                            getParams(paramsError)
                        }
                    }
                    is ApiError -> {
                        deactivateLoadingState()
                        _initResponseError.value = true
                    }
                }
            }

        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }

    /**
     * Without errorCallBack, a non-"0" code or an ApiError only clears loading and sets no flag.
     */
    fun getParams(errorCallBack: (() -> Unit)? = null) = viewModelScope.launch {
        if (connection()) {
            val baseRequest = BaseRequest(createRequestHeader())
            galratorRepository?.getParams(baseRequest)
                ?.collect { result ->
                    when (result) {
                        is ApiSuccess -> {
                            // Reset on every ApiSuccess before the code check, so a later non-"0"
                            // code leaves it false unless the callback sets it again.
                            getParamsError = false
                            val getClientParamsResponse = result.data as GetClientParamsResponse?
                            if (getClientParamsResponse?.responseHeader?.responseCode == "0") {
                                val tpayParam = (result.data as GetClientParamsResponse).tpayParam
                                // An empty tpayParam counts as failure even with code "0", and
                                // here the flag is set directly as well as through the callback.
                                if (tpayParam.isNotEmpty()) {
                                    ClientParamStore.setParams(tpayParam)
                                    // Worked example: a list ["A", "B"] posts "A"; [" "] becomes
                                    // null through ifBlank and posts nothing; an empty or missing
                                    // list gives null from firstOrNull.
                                    val clientRegisterSwitch =
                                        ClientParamStore.params["BIP_SDK_REGISTER_SWITCH"] as List<*>?
                                    val registerSwitch = (clientRegisterSwitch?.firstOrNull() as String?)?.ifBlank { null }
                                    registerSwitch?.let {
                                        _registerSwitch.value = it
                                    }
                                } else {
                                    deactivateLoadingState()
                                    getParamsError = true
                                    errorCallBack?.invoke()
                                }
                            } else {
                                deactivateLoadingState()
                                errorCallBack?.invoke()
                            }
                        }
                        is ApiError -> {
                            deactivateLoadingState()
                            errorCallBack?.invoke()
                        }
                    }
                }
        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }

    /**
     * Lets callers clear or set the flag between attempts; no LiveData is notified.
     */
    fun setGetParamsError(getParamsError: Boolean) {
        this.getParamsError = getParamsError
    }

    /**
     * Only building the flow runs on coroutineDispatcher (IO by default); collection and the
     * LiveData writes run in viewModelScope's own context. Callers can pass another dispatcher.
     */
    fun getValidateSeamlessLoginToken(
        validateSeamlessLoginTokenRequest: ValidateSeamlessLoginTokenRequest,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = viewModelScope.launch {
        if (connection()) {
            activateLoadingState()

            withContext(coroutineDispatcher) {
                galratorRepository?.getValidateSeamlessLoginToken(
                    validateSeamlessLoginTokenRequest
                )
            }?.collect { result ->
                when (result) {
                    is ApiSuccess -> {
                        val validateSeamlessLoginTokenResponse =
                            result.data as ValidateSeamlessLoginTokenResponse?

                        if (validateSeamlessLoginTokenResponse?.responseHeader?.responseCode == "0") {
                            val response = result.data as ValidateSeamlessLoginTokenResponse
                            // A code of "0" without an msisdn is still treated as a failure.
                            if (response.msisdn != null) {
                                _validateSeamlessLoginTokenResponseError.value = false
                                // Copies only msisdn and responseHeader into a new response
                                // object.
                                _validateSeamlessLoginTokenResponse.value =
                                    ValidateSeamlessLoginTokenResponse(
                                        msisdn = response.msisdn,
                                        responseHeader = response.responseHeader
                                    )
                            } else {
                                deactivateLoadingState()
                                _validateSeamlessLoginTokenResponseError.value = true
                            }
                        } else {
                            deactivateLoadingState()
                            _validateSeamlessLoginTokenResponseError.value = true
                        }
                    }
                    is ApiError -> {
                        deactivateLoadingState()
                        _validateSeamlessLoginTokenResponseError.value = true
                    }
                }
            }
        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }

}
