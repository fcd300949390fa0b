/*
 * Drives the splash screen's network start-up and exposes its outcome as LiveData. Each request
 * wraps a repository call in a request block, runs it as a channelFlow and hands the results to a
 * matching collector. That collector writes the internal MutableLiveData fields and, where there
 * is a next step, triggers it: init leads to categories and categories lead to params. Collectors
 * assign LiveData values directly, so they must run in viewModelScope on the main thread. A
 * missing connection stops any step with the internet error.
 */
package com.galrator.ui.splashscreen

import com.galrator.utils.readTemplate

import com.galrator.utils.createRequestHeader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galrator.LoginMode
import com.galrator.ElteTraApp
import com.galrator.base.BaseViewModel
import com.galrator.di.BasicDi
import com.galrator.remote.model.GlobalParameterItem
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.template.TemplateResponse
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse
import com.galrator.remote.repository.GalratorRepository
import com.galrator.remote.repository.repositoryImp.CategoriesRequestBlock
import com.galrator.remote.repository.repositoryImp.InitRequestBlock
import com.galrator.remote.repository.repositoryImp.ParamsRequestBlock
import com.galrator.remote.repository.repositoryImp.GalratorRepositoryImpl
import com.galrator.remote.repository.repositoryImp.SeamlessTokenRequestBlock
import com.galrator.utils.ChannelBlock
import com.galrator.utils.RequestSigner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.channelFlow

/**
 * Runs the splash start-up sequence as soon as it is created and reports each step through the
 * LiveData below. Every request casts the repository to GalratorRepositoryImpl, so any other
 * implementation fails with ClassCastException.
 */
internal class SplashViewModel(private val galratorRepository: GalratorRepository? = BasicDi.get(
    GalratorRepository::class.java
)) : BaseViewModel() {
    /**
     * Set true by the empty-params branch of ParamsCollector and by the failure callback that
     * CategoriesCollector passes to getParams; each params success reply resets it to false.
     */
    var getParamsError = false

    /**
     * Internal so the collectors in this package can write it; screens observe only the read-only
     * initResponseError.
     */
    internal val _initResponseError = MutableLiveData<Boolean>()
    val initResponseError: LiveData<Boolean> = _initResponseError

    /**
     * Private: written only here when connection() returns false, and reset by clearData.
     */
    private val _internetError = MutableLiveData<Boolean>()
    val internetError: LiveData<Boolean> = _internetError

    /**
     * Holds the first value of the BIP_SDK_REGISTER_SWITCH client parameter, posted only when that
     * value is not blank.
     */
    internal val _registerSwitch = MutableLiveData<String>()
    val registerSwitch: LiveData<String> = _registerSwitch

    /**
     * Carries no data; each post signals that params came back with response code "0".
     */
    internal val _paramsRetrieved = MutableLiveData<Unit>()
    val paramsRetrieved: LiveData<Unit> = _paramsRetrieved

    internal val _validateSeamlessLoginTokenResponse =
        MutableLiveData<ValidateSeamlessLoginTokenResponse>()
    val validateSeamlessLoginTokenResponse: LiveData<ValidateSeamlessLoginTokenResponse> =
        _validateSeamlessLoginTokenResponse

    internal val _validateSeamlessLoginTokenResponseError = MutableLiveData<Boolean>()
    val validateSeamlessLoginTokenResponseError: LiveData<Boolean> =
        _validateSeamlessLoginTokenResponseError

    /**
     * FAST_TOKEN mode only validates ElteTraApp.clientToken. Every other mode runs init, which
     * leads to categories and then params.
     */
    init {
        if (ElteTraApp.loginMode == LoginMode.FAST_TOKEN) {
            // A null clientToken is sent as an empty string rather than skipping validation.
            getValidateSeamlessLoginToken(
                ValidateSeamlessLoginTokenRequest(
                    connectionType = getConnectionType(),
                    language = "tr",
                    requestHeader = createRequestHeader(),
                    seamlessToken = ElteTraApp.clientToken.orEmpty()
                )
            )
        } else {
            getInit(
                InitRequest(
                    requestHeader = createRequestHeader(),
                    connectionType = getConnectionType(),
                    hashData = "",
                    language = "tr"
                ).apply {
                    // Signing runs inside apply after construction, so the signer sees the request
                    // with hashData still empty; the signature then replaces it.
                    hashData = RequestSigner().sign(this, null)
                }
            )
        }
    }

    /**
     * Suspends until the categories flow is fully collected, because the async block is awaited at
     * once; InitCollector relies on this when it calls it from emit.
     */
    internal suspend fun getCategories() {
        if (connection()) {
            viewModelScope.async {
                // A null repository gives a null flow, so nothing is requested and no error
                // LiveData changes.
                val flow =
                    galratorRepository?.let {
                        channelFlow(
                            ChannelBlock(
                                CategoriesRequestBlock(
                                    repository = it as GalratorRepositoryImpl,
                                    request = BaseRequest(
                                        requestHeader = createRequestHeader()
                                    )
                                )
                            )
                        )
                    }

                flow?.collect(
                    CategoriesCollector(
                        model = this@SplashViewModel
                    )
                )
            }.await()
        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }

    /**
     * Copies each item's name and value into ElteTraApp.globalParameters; a repeated name keeps
     * the last value, and an empty list changes nothing.
     */
    internal fun setLanguages(globalParameter: ArrayList<GlobalParameterItem>) {
        globalParameter.forEachIndexed { index: Int, _: GlobalParameterItem ->
            ElteTraApp.globalParameters[globalParameter[index].name] =
                globalParameter[index].value
        }
    }

    internal fun setThemeTemplate(appTemplate: String?) {
        // For a null appTemplate, Gson returns null and the !! then throws, so both null and
        // malformed JSON end in the catch.
        try {
            ElteTraApp.template = Gson().fromJson(
                appTemplate,
                TemplateResponse::class.java
            )
            ElteTraApp.webTemplate = appTemplate!!
        } catch (exception: Exception) {
            // Missing or unparsable template: use the locally stored one instead
            val template = ElteTraApp.appContext?.applicationContext
                ?.let { readTemplate(it) }
            // If appContext is null, the local template is null and both ElteTraApp fields end up
            // null.
            ElteTraApp.template = Gson().fromJson(template, TemplateResponse::class.java)
            ElteTraApp.webTemplate = template
        }
    }

    /**
     * Only resets the internet error; the other flags keep their values.
     */
    fun clearData() {
        _internetError.value = false
    }

    /**
     * Returns the launched Job; InitCollector runs inside it and, via getCategories, keeps it
     * active until the categories reply is handled.
     */
    fun getInit(initRequest: InitRequest) = viewModelScope.launch {
        if (connection()) {
            val flow = galratorRepository?.let {
                channelFlow(
                    ChannelBlock(
                        InitRequestBlock(
                            repository = it as GalratorRepositoryImpl,
                            request = initRequest
                        )
                    )
                )
            }

            flow!!.collect(
                InitCollector(
                    model = this@SplashViewModel
                )
            )
        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }

    /**
     * errorCallBack defaults to null, so a direct call only ends loading on failure; a null
     * repository skips the request without any signal.
     */
    fun getParams(errorCallBack: (() -> Unit)? = null) = viewModelScope.launch {
        if (connection()) {
            val request = BaseRequest(
                requestHeader = createRequestHeader()
            )
            galratorRepository?.let {
                val flow = channelFlow(
                    ChannelBlock(
                        ParamsRequestBlock(
                            repository = it as GalratorRepositoryImpl,
                            request = request
                        )
                    )
                )

                flow.collect(ParamsCollector(this@SplashViewModel, errorCallBack))
            }
        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }

    fun getValidateSeamlessLoginToken(
        validateSeamlessLoginTokenRequest: ValidateSeamlessLoginTokenRequest,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = viewModelScope.launch {
        if (connection()) {
            // channelFlow is cold, so withContext only builds the flow on coroutineDispatcher; the
            // flow's block starts when collect is called below, on viewModelScope's dispatcher.
            val response = withContext(coroutineDispatcher) {
                galratorRepository?.let {
                    channelFlow(
                        ChannelBlock(
                            SeamlessTokenRequestBlock(
                                repository = it as GalratorRepositoryImpl,
                                request = validateSeamlessLoginTokenRequest
                            )
                        )
                    )
                }
            }

            // Null only when the repository is null; then no request is made and nothing is
            // posted.
            response?.collect(
                SeamlessTokenCollector(
                    model = this@SplashViewModel
                )
            )
        } else {
            deactivateLoadingState()
            _internetError.value = true
        }
    }

}
