/*
 * Declares one flow per wallet call, each taking a request model and yielding its typed response.
 * GalratorRepositoryImpl builds every flow with its result helper. So a call is sent only when its
 * flow is collected, and sent again on each new collection. One collection yields one ApiResult
 * and then completes.
 */
package com.galrator.remote.repository

import com.galrator.remote.model.GetAccountDetailRequest
import com.galrator.remote.model.GetAccountDetailResponse
import com.galrator.remote.model.GetAccountRequest
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.GetClientParamsResponse
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.getcategories.GetCategoriesResponseModel
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.init.InitResponse
import com.galrator.remote.model.qrpayment.QrPaymentDetailRequest
import com.galrator.remote.model.qrpayment.QrPaymentDetailResponse
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferRequest
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferResponse
import com.galrator.remote.model.raffle.DcbInfoRequest
import com.galrator.remote.model.raffle.DcbInfoResponse
import com.galrator.remote.model.raffle.EligibleRaffleListResponse
import com.galrator.remote.model.raffle.MarketPlaceFeeRequest
import com.galrator.remote.model.raffle.MarketPlaceFeeResponse
import com.galrator.remote.model.raffle.PayForMarketPlaceRequest
import com.galrator.remote.model.raffle.PayForMarketPlaceResponse
import com.galrator.remote.model.raffle.PaymentMethodsRequest
import com.galrator.remote.model.raffle.PaymentMethodsResponse
import com.galrator.remote.model.raffle.ProfessionResponse
import com.galrator.remote.model.raffle.UpdateCustomerRequest
import com.galrator.remote.model.raffle.UpdateCustomerResponse
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse
import com.galrator.utils.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * The wallet calls the view models make. Each flow sends one result: ApiSuccess with the decoded
 * body, or ApiError when the call failed or came back empty. The login steps run their calls through
 * the request blocks of GalratorRepositoryImpl instead.
 */
interface GalratorRepository {
    /**
     * Checks the host's seamless token; in FAST_TOKEN mode splash runs this before getInit.
     */
    fun getValidateSeamlessLoginToken(request: ValidateSeamlessLoginTokenRequest): Flow<ApiResult<ValidateSeamlessLoginTokenResponse>>
    /**
     * InitResponse has the url and authToken fields that BaseWebFragment builds page addresses and
     * the session cookie from.
     */
    fun getInit(request: InitRequest): Flow<ApiResult<InitResponse>>
    /**
     * getCategories, getParams, getProfessionList and getEligibleRaffleList need only a plain
     * BaseRequest.
     */
    fun getCategories(request: BaseRequest): Flow<ApiResult<GetCategoriesResponseModel>>
    fun getParams(request: BaseRequest): Flow<ApiResult<GetClientParamsResponse>>
    /**
     * Call this before getPayForMarketPlace, whose request carries the user's id from this answer.
     */
    fun getAccount(request: GetAccountRequest): Flow<ApiResult<GetAccountResponse>>
    fun getAccountDetail(request: GetAccountDetailRequest): Flow<ApiResult<GetAccountDetailResponse>>
    fun getProfessionList(request: BaseRequest): Flow<ApiResult<ProfessionResponse>>
    fun updateCustomer(request: UpdateCustomerRequest): Flow<ApiResult<UpdateCustomerResponse>>
    fun getEligibleRaffleList(request: BaseRequest): Flow<ApiResult<EligibleRaffleListResponse>>
    /**
     * A PaymentMethod from this answer is what getMarketPlaceFee and getPayForMarketPlace then
     * carry for the raffle ticket.
     */
    fun getPaymentMethods(request: PaymentMethodsRequest): Flow<ApiResult<PaymentMethodsResponse>>
    fun getMarketPlaceFee(request: MarketPlaceFeeRequest): Flow<ApiResult<MarketPlaceFeeResponse>>
    fun getDcbInfo(request: DcbInfoRequest): Flow<ApiResult<DcbInfoResponse>>
    fun getPayForMarketPlace(request: PayForMarketPlaceRequest): Flow<ApiResult<PayForMarketPlaceResponse>>
    /**
     * The QR payment variant; its response holds only a header.
     */
    fun qrPaymentDetail(request: QrPaymentDetailRequest): Flow<ApiResult<QrPaymentDetailResponse>>
    /**
     * Despite its name, this is the money-transfer QR detail call, not a second form of
     * qrPaymentDetail.
     */
    fun qrPaymentDetailRequest(request: QrPaymentDetailForMoneyTransferRequest): Flow<ApiResult<QrPaymentDetailForMoneyTransferResponse>>
}
