/*
 * Runs the raffle and marketplace-payment requests and turns each response into observable state
 * or caller callbacks. Every request method calls connection() first and sends nothing when it is
 * false. Most then activate the loading state, build a request with createRequestHeader() and
 * collect the repository flow. They branch on the response header's code: "0" delivers the data,
 * "5213" (in all but the account-detail call) opens an error bottom sheet built from the companion
 * texts, and other codes mostly pass displayText to newOnTimeOutError. Results leave through
 * private mutable StateFlow/LiveData fields exposed read-only, or through callbacks, and the
 * eligible raffle list is also kept in ResultCache.
 */
package com.galrator.ui.raffle

import com.galrator.extensions.nullToEmpty

import com.galrator.utils.ApiSuccess

import com.galrator.ElteTraApp

import com.galrator.helper.ResultCache

import com.galrator.utils.createRequestHeader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galrator.base.BaseViewModel
import com.galrator.di.BasicDi
import com.galrator.remote.model.GetAccountDetailRequest
import com.galrator.remote.model.GetAccountDetailResponse
import com.galrator.remote.model.GetAccountRequest
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.raffle.DcbInfoRequest
import com.galrator.remote.model.raffle.DcbInfoResponse
import com.galrator.remote.model.raffle.EligibleRaffleItem
import com.galrator.remote.model.raffle.MarketPlaceFeeRequest
import com.galrator.remote.model.raffle.MarketPlaceFeeResponse
import com.galrator.remote.model.raffle.PayForMarketPlaceRequest
import com.galrator.remote.model.raffle.PayForMarketPlaceResponse
import com.galrator.remote.model.raffle.PaymentMethodsRequest
import com.galrator.remote.model.raffle.PaymentMethodsResponse
import com.galrator.remote.model.raffle.ProfessionResponse
import com.galrator.remote.model.raffle.UpdateCustomerRequest
import com.galrator.remote.model.raffle.UpdateCustomerResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.remote.repository.GalratorRepository
import com.eltetra.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The repository defaults to the instance from BasicDi and may be null; every call on it goes
 * through a safe call, so with a null repository no request is sent and no state, event or
 * callback is produced.
 */
class RaffleViewModel(
    private val galratorRepository: GalratorRepository? = BasicDi.get(GalratorRepository::class.java)
) : BaseViewModel() {
    /**
     * Starts as null, so collectors can tell "nothing loaded yet" apart from a loaded list; it is
     * set only by a cache hit or a "0" response in getEligibleRaffleList.
     */
    private val _getEligibleRaffleStateList: MutableStateFlow<List<EligibleRaffleItem>?> =
        MutableStateFlow(null)
    val getEligibleRaffleStateList: StateFlow<List<EligibleRaffleItem>?>
        get() = _getEligibleRaffleStateList

    /**
     * Holds the last payment-methods response with code "0"; failed calls leave the previous value
     * in place.
     */
    private val _getPaymentMethodResponse = MutableLiveData<PaymentMethodsResponse>()
    val getPaymentMethodResponse: LiveData<PaymentMethodsResponse>
        get() = _getPaymentMethodResponse

    /**
     * Holds the last fee response with code "0"; wifi and other error codes go to the error flow
     * or to the message path instead.
     */
    private val _marketPlaceFee = MutableLiveData<MarketPlaceFeeResponse>()
    val marketPlaceFee: LiveData<MarketPlaceFeeResponse>
        get() = _marketPlaceFee

    /**
     * Set for any of the three codes that getPayForMarketPlace accepts, so observers receive the
     * header and can read which of them arrived.
     */
    private val _payForMarketPlaceResponse = MutableLiveData<PayForMarketPlaceResponse>()
    val payForMarketPlaceResponse: LiveData<PayForMarketPlaceResponse>
        get() = _payForMarketPlaceResponse

    /**
     * Starts null and is set only when the update succeeds with mernisVerificated true; a failed
     * verification goes to mernisErrorState instead.
     */
    private val _updateCustomer = MutableLiveData<UpdateCustomerResponse?>(null)
    val updateCustomer: LiveData<UpdateCustomerResponse?>
        get() = _updateCustomer

    /**
     * Starts as SUCCESS so a new collector sees a neutral state rather than an error. The list
     * load, payment and fee calls replace it, and only a successful list load resets it to
     * SUCCESS.
     */
    private val _raffleErrorState: MutableStateFlow<RaffleErrorEvent> = MutableStateFlow(
        RaffleErrorEvent(
            RaffleRequestError.SUCCESS
        )
    )
    val raffleErrorState: StateFlow<RaffleErrorEvent>
        get() = _raffleErrorState

    /**
     * Message text for the profession-list and customer-update failures. It may be an empty string
     * when the response has no displayText, because nullToEmpty is applied before assigning.
     */
    private val _mernisErrorState = MutableLiveData<String>()
    val mernisErrorState: LiveData<String>
        get() = _mernisErrorState

    /**
     * Returns the launched Job. The callback runs only for code "0", and loading is turned off
     * after it returns. Other codes show a message only when the header has a displayText, and a
     * non-ApiSuccess result just ends the loading state.
     */
    fun getAccount(getAccountResponse: (getAccountResponse: GetAccountResponse) -> Unit) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()
                val request =
                    GetAccountRequest(
                        requestHeader =
                            createRequestHeader()
                    )
                galratorRepository?.getAccount(request)?.collect {
                    if (it is ApiSuccess) {
                        when (it.data?.responseHeader?.responseCode) {
                            "0" -> {
                                getAccountResponse(it.data)
                                deactivateLoadingState()
                            }

                            "5213" -> {
                                // The bottom sheet takes its title and button text from the
                                // companion constants and its description from the server's
                                // displayText, which may be null here.
                                val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = it.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                                deactivateLoadingState()
                                newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                            }

                            else -> {
                                deactivateLoadingState()
                                it.data?.responseHeader?.displayText?.let { it1 ->
                                    newOnTimeOutError(it1)
                                }
                            }
                        }
                    } else {
                        deactivateLoadingState()
                    }
                }
            }
        }

    /**
     * Loading is never turned on here, and on code "0" it is left unchanged while the callback
     * runs. Every other code and every non-ApiSuccess result only turns loading off, with no
     * message, sheet or error event.
     */
    fun getAccountDetail(
        content: String,
        callback: (getAccountDetailResponse: GetAccountDetailResponse) -> Unit
    ) = viewModelScope.launch {
        if (connection()) {
            val request = GetAccountDetailRequest(
                requestHeader = createRequestHeader(),
                accountId = content.replace(
                    "1000", "1000"
                )
            )
            // The request carries content as the account id; the callback receives the whole
            // response, not only the detail part.
            galratorRepository?.getAccountDetail(request)?.collect {
                if (it is ApiSuccess) {
                    when (it.data?.responseHeader?.responseCode) {
                        "0" -> {
                            callback.invoke(it.data)
                        }

                        else -> {
                            deactivateLoadingState()
                        }
                    }
                } else {
                    deactivateLoadingState()
                }
            }
        }
    }

    /**
     * Returns the Job explicitly. The two merchant arguments go straight into the request, and the
     * callback runs only for code "0".
     */
    fun getDcbInfo(
        appMerchantId: Long,
        merchantCode: String,
        callback: (dcbInfo: DcbInfoResponse) -> Unit
    ): Job {
        return viewModelScope.launch {
            if (connection()) {
                activateLoadingState()
                val request = DcbInfoRequest(
                    appMerchantId = appMerchantId,
                    merchantCode = merchantCode,
                    requestHeader = createRequestHeader()
                )
                galratorRepository?.getDcbInfo(request)?.collect {
                    if (it is ApiSuccess) {
                        when (it.data?.responseHeader?.responseCode) {
                            "0" -> {
                                callback(it.data)
                                deactivateLoadingState()
                            }

                            "5213" -> {
                                val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = it.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                                deactivateLoadingState()
                                newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                            }

                            else -> {
                                // The message is shown only when displayText is present; loading
                                // is turned off in either case.
                                it.data?.responseHeader?.displayText?.let { it1 ->
                                    newOnTimeOutError(
                                        it1
                                    )
                                }
                                deactivateLoadingState()
                            }
                        }

                    } else {
                        deactivateLoadingState()
                    }
                }
            }
        }
    }

    /**
     * Checks the cache before the connection. Example: the first call with cacheId 3 loads from
     * the network and stores the list under 3; a second call with 3 emits the stored list at once,
     * without a connection check, loading state or request.
     */
    fun getEligibleRaffleList(cacheId: Int) {
        val rafleCache = ResultCache.cache.get(cacheId)
        if (rafleCache != null) {
            // The cache holds untyped values, so the cast checks only that the value is a List;
            // because of erasure, the element type is not checked until elements are read.
            @Suppress("UNCHECKED_CAST")
            _getEligibleRaffleStateList.value = rafleCache as List<EligibleRaffleItem>?
            return
        }
        // Unlike getAccount, the connection check and loading activation run before the coroutine
        // starts, on the caller's thread.
        if (connection()) {

            activateLoadingState()
            viewModelScope.launch {
                val request = BaseRequest(
                    requestHeader = createRequestHeader()
                )
                galratorRepository?.getEligibleRaffleList(request)?.collect { askReponse ->
                    if (askReponse is ApiSuccess) {
                        when (askReponse.data?.responseHeader?.responseCode) {
                            "0" -> {
                                val raffleList = askReponse.data.eligibleRaffleItems
                                // The list is emitted before it is cached. A success also resets
                                // the error flow to SUCCESS, which clears an earlier
                                // GET_RAFFLE_LIST event.
                                _getEligibleRaffleStateList.emit(raffleList)
                                ResultCache.cache.put(cacheId, raffleList)
                                deactivateLoadingState()
                                _raffleErrorState.value = RaffleErrorEvent(RaffleRequestError.SUCCESS)
                            }

                            "5213" -> {
                                val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = askReponse.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                                deactivateLoadingState()
                                newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                            }

                            else -> {

                                deactivateLoadingState()
                                // Unknown codes and non-ApiSuccess results both publish
                                // GET_RAFFLE_LIST with a new timestamp, so a repeated failure
                                // still reaches collectors.
                                _raffleErrorState.value =
                                    RaffleErrorEvent(RaffleRequestError.GET_RAFFLE_LIST)
                            }
                        }

                    } else {
                        deactivateLoadingState()
                        _raffleErrorState.value =
                            RaffleErrorEvent(RaffleRequestError.GET_RAFFLE_LIST)
                    }
                }
            }
        }
    }

    /**
     * The request is sent exactly as the caller built it, header included; no
     * createRequestHeader() call happens here.
     */
    fun getPayForMarketPlace(payForMarketPlaceRequest: PayForMarketPlaceRequest) {
        if (connection()) {
            activateLoadingState()
            viewModelScope.launch {
                galratorRepository?.getPayForMarketPlace(payForMarketPlaceRequest)
                    ?.collect {
                        if (it is ApiSuccess) {
                            when (it.data?.responseHeader?.responseCode) {
                                "0", "3", "2199" -> {
                                    _payForMarketPlaceResponse.value = it.data
                                    deactivateLoadingState()
                                }

                                "5214" -> {
                                    // Code "5214" here maps to PAYMENT_WIFI_ERROR, while the
                                    // payment-methods and fee calls map the same code to
                                    // TRANSACTION_WIFI_ERROR.
                                    _raffleErrorState.value =
                                        RaffleErrorEvent(RaffleRequestError.PAYMENT_WIFI_ERROR)
                                    deactivateLoadingState()
                                }

                                "5213" -> {
                                    val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = it.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                                    deactivateLoadingState()
                                    newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                                }

                                else -> {
                                    it.data?.responseHeader?.displayText?.let { it1 ->
                                        newOnTimeOutError(
                                            it1
                                        )
                                    }
                                    deactivateLoadingState()
                                }
                            }

                        } else {
                            deactivateLoadingState()
                        }
                    }
            }
        }
    }


    /**
     * The connection check runs inside the coroutine. The response goes to
     * getPaymentMethodResponse rather than to a callback.
     */
    fun getPaymentMethods() {
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()
                val request =
                    PaymentMethodsRequest(createRequestHeader(), 631, "", false)
                galratorRepository?.getPaymentMethods(request)?.collect {
                    if (it is ApiSuccess) {
                        when (it.data?.responseHeader?.responseCode) {
                            "0" -> {
                                _getPaymentMethodResponse.value = it.data
                                deactivateLoadingState()
                            }

                            "5214" -> {
                                _raffleErrorState.value =
                                    RaffleErrorEvent(RaffleRequestError.TRANSACTION_WIFI_ERROR)
                                deactivateLoadingState()
                            }

                            "5213" -> {
                                val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = it.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                                deactivateLoadingState()
                                newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                            }

                            else -> {
                                it.data?.responseHeader?.displayText?.let { it1 ->
                                    newOnTimeOutError(
                                        it1
                                    )
                                }
                                deactivateLoadingState()
                            }

                        }

                    } else {
                        deactivateLoadingState()
                    }
                }
            }
        }
    }

    /**
     * Loading is not turned on here, although the success, "5213" and non-ApiSuccess paths turn it
     * off.
     */
    fun getProfessionList(getProfessionListResponse: (professionListResponse: ProfessionResponse) -> Unit) {
        if (connection()) {
            viewModelScope.launch {
                val request =
                    BaseRequest(
                        requestHeader =
                            createRequestHeader()
                    )
                galratorRepository?.getProfessionList(request)?.collect {
                    if (it is ApiSuccess) {
                        when (it.data?.responseHeader?.responseCode) {
                            "0" -> {
                                getProfessionListResponse.invoke(it.data)
                                deactivateLoadingState()
                            }

                            "5213" -> {
                                val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = it.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                                deactivateLoadingState()
                                newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                            }

                            else -> {
                                // For unknown codes with data present, the text goes to
                                // mernisErrorState (empty when absent) and is also shown through
                                // newOnTimeOutError when it is present.
                                if (it.data != null) {
                                    _mernisErrorState.value =
                                        it.data.responseHeader?.displayText.nullToEmpty()
                                    it.data.responseHeader?.displayText?.let { it1 ->
                                        newOnTimeOutError(
                                            it1
                                        )
                                    }
                                }
                            }

                        }

                    } else {
                        deactivateLoadingState()
                    }
                }
            }
        }
    }

    /**
     * Returns the Job. The request is passed through unchanged, so the caller builds its header.
     */
    fun setUpdateCustomer(updateCustomerInformationRequest: UpdateCustomerRequest) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()
                galratorRepository?.updateCustomer(updateCustomerInformationRequest)
                    ?.collect {
                        if (it is ApiSuccess) {
                            when (it.data?.responseHeader?.responseCode) {
                                "0" -> {
                                    // mernisVerificated is compared with true because it is
                                    // nullable. Both false and null take the else branch, which
                                    // publishes the localized failure text instead of the
                                    // response.
                                    if (it.data.mernisVerificated == true) {
                                        _updateCustomer.value = it.data
                                    } else {
                                        _mernisErrorState.value =
                                            ElteTraApp.getLocalizedText("ext_sdk_mernis_fail_popup_subtext")
                                    }
                                }

                                "5213" -> {
                                    val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = it.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)

                                    deactivateLoadingState()
                                    newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                                }

                                else -> {
                                    // Unknown codes publish the server's displayText, or an empty
                                    // string, to mernisErrorState; the fee and payment calls pass
                                    // such text to newOnTimeOutError instead.
                                    if (it.data != null) {
                                        _mernisErrorState.value =
                                            it.data.responseHeader?.displayText.nullToEmpty()
                                    }
                                }

                            }
                            // Runs after every branch of the when, so each ApiSuccess outcome ends
                            // the loading state.
                            deactivateLoadingState()
                        } else {
                            // The text is formatted even when the result carries no data, so
                            // nullToEmpty then receives null.
                            _mernisErrorState.value =
                                it.data?.responseHeader?.displayText.nullToEmpty()
                            deactivateLoadingState()
                        }
                    }
            }
        }

    /**
     * The caller's payment method, amount, catalog code and wifi flag go into the request together
     * with fixed values for the merchant id and the unnamed flag.
     */
    fun getMarketPlaceFee(
        paymentMethod: PaymentMethodsResponse.PaymentMethod,
        amount: String,
        catalogCode: String,
        isViaWifi: Boolean
    ) {
        if (connection()) {
            viewModelScope.launch {
                activateLoadingState()
                // The unnamed false fills the constructor's third parameter; Kotlin accepts a
                // positional argument among named ones only when it sits in its own position.
                val getMarketPlaceFeeRequest = MarketPlaceFeeRequest(
                    amount = amount,
                    appMerchantID = 631,
                    false,
                    paymentMethod = paymentMethod,
                    requestHeader = createRequestHeader(),
                    catalogCode = catalogCode,
                    isViaWifi = isViaWifi
                )

                // The fee result goes to marketPlaceFee, and a "5214" code publishes
                // TRANSACTION_WIFI_ERROR instead.
                galratorRepository?.getMarketPlaceFee(getMarketPlaceFeeRequest)?.collect {
                    if (it is ApiSuccess) {

                        when (it.data?.responseHeader?.responseCode) {
                            "0" -> {
                                _marketPlaceFee.value = it.data
                                deactivateLoadingState()
                            }

                            "5214" -> {
                                _raffleErrorState.value =
                                    RaffleErrorEvent(RaffleRequestError.TRANSACTION_WIFI_ERROR)
                                deactivateLoadingState()
                            }

                            "5213" -> {
                                val userErrorInfoModel = UserErrorInfoModel(errorTitle = RaffleViewModel.ERROR_MISMATCH_TEXT, errorDescription = it.data.responseHeader?.displayText, firstButtonText = RaffleViewModel.ERROR_MISMATCH_BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                                deactivateLoadingState()
                                newOnUserErrorInfoBottomSheet(userErrorInfoModel)
                            }

                            else -> {
                                it.data?.responseHeader?.displayText?.let { it1 ->
                                    newOnTimeOutError(
                                        it1
                                    )
                                }
                                deactivateLoadingState()
                            }
                        }

                    } else {
                        deactivateLoadingState()
                    }
                }

            }
        }
    }


    // The timestamp keeps equal errors distinct, so the state flow emits each of them.
    data class RaffleErrorEvent(
        val error: RaffleRequestError,
        val timestamp: Long = System.currentTimeMillis()
    )

    /**
     * SUCCESS is the neutral starting value. GET_RAFFLE_LIST comes only from
     * getEligibleRaffleList, and the two wifi errors come only from code "5214".
     */
    enum class RaffleRequestError {
        SUCCESS,
        GET_RAFFLE_LIST,
        TRANSACTION_WIFI_ERROR,
        PAYMENT_WIFI_ERROR,
    }

    /**
     * These texts are the title and first button of the bottom sheet opened for code "5213"; every
     * such branch in this class uses them unchanged.
     */
    companion object {
        const val ERROR_MISMATCH_TEXT = "Hatalı Eşleşme"
        const val ERROR_MISMATCH_BUTTON_TEXT = "Tekrar Dene"
    }
}
