/*
 * Declares the Retrofit service for the Galrator backend, where every method is a suspending POST
 * whose single argument becomes the request body. Retrofit builds the implementation at runtime
 * from these annotations and joins each relative path to the base URL of the Retrofit instance.
 * The path prefixes show that the endpoints fall into customer, session and payment service
 * groups. Callers such as the repository extension functions get the Response<T> as is, so a
 * non-2xx reply does not throw and must be checked with isSuccessful. Network failures do surface
 * as exceptions from the suspend call.
 */
package com.galrator.remote.service

import com.galrator.remote.model.CardsResponse
import com.galrator.remote.model.ChangePinRequest
import com.galrator.remote.model.ForgotPinRequest
import com.galrator.remote.model.ForgotPinResponse
import com.galrator.remote.model.GetAccountDetailRequest
import com.galrator.remote.model.GetAccountDetailResponse
import com.galrator.remote.model.GetAccountRequest
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.GetClientParamsResponse
import com.galrator.remote.model.PreAccountResponse
import com.galrator.remote.model.RegisterAgreementsResponse
import com.galrator.remote.model.RegisterRequest
import com.galrator.remote.model.RegisterResponse
import com.galrator.remote.model.SendOtpRequest
import com.galrator.remote.model.SendOtpResponse
import com.galrator.remote.model.ValidateCardRequest
import com.galrator.remote.model.ValidateCardResponse
import com.galrator.remote.model.ValidateOtpRequest
import com.galrator.remote.model.ValidateOtpResponse
import com.galrator.remote.model.ValidatePinRequest
import com.galrator.remote.model.ValidatePinResponse
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.base.BaseResponse
import com.galrator.remote.model.checkauthstate.CheckAuthStateRequest
import com.galrator.remote.model.checkauthstate.CheckAuthStateResponse
import com.galrator.remote.model.createMainPassword.CreateMainPasswordRequest
import com.galrator.remote.model.createMainPassword.CreateMainPasswordResponse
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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * No path starts with a slash, so Retrofit resolves each one relative to the base URL's path.
 * Adding a leading slash would drop any path segments the base URL carries.
 */
interface GalratorApi {

    /**
     * changePin answers with the plain BaseResponse rather than a dedicated type, so callers only
     * see the fields BaseResponse declares.
     */
    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/changePin")
    suspend fun changePin(@Body changePinRequest: ChangePinRequest): Response<BaseResponse>

    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/forgotPin")
    suspend fun forgotPin(@Body forgotPinRequest: ForgotPinRequest): Response<ForgotPinResponse>

    /**
     * The trailing slash is sent as part of the path. getCards, getQrPaymentDetail,
     * getQrPaymentDetailForMoneyTransfer and getPreAccount also keep one, so keep it when editing,
     * since a server may route the two forms differently.
     */
    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/getAccountDetail/")
    suspend fun getAccountDetail(@Body getAccountDetailRequest: GetAccountDetailRequest): Response<GetAccountDetailResponse>

    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/getAccount")
    suspend fun getAccount(@Body getAccountRequest: GetAccountRequest): Response<GetAccountResponse>

    /**
     * This is the endpoint that registerAccountCall reaches through the repository.
     */
    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/registerAccount")
    suspend fun registerAccount(@Body registerRequest: RegisterRequest): Response<RegisterResponse>

    /**
     * sendOtp opens the run of session-service endpoints, and sendOtpCall is its wrapper.
     */
    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/sendOtp")
    suspend fun sendOtp(@Body sendOtpRequest: SendOtpRequest): Response<SendOtpResponse>

    /**
     * validateCard, validateOtp and validatePin each decode into their own response type, unlike
     * changePin.
     */
    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/validateCard")
    suspend fun validateCard(@Body validateCardRequest: ValidateCardRequest): Response<ValidateCardResponse>

    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/validateOtp")
    suspend fun validateOtp(@Body validateOtpRequest: ValidateOtpRequest): Response<ValidateOtpResponse>

    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/validatePin")
    suspend fun validatePin(@Body validatePinRequest: ValidatePinRequest): Response<ValidatePinResponse>

    /**
     * getCards takes only a BaseRequest, like the parameterless lookups further down, so the
     * common BaseRequest fields make up the whole body.
     */
    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/getCards/")
    suspend fun getCards(@Body baseRequest: BaseRequest): Response<CardsResponse>

    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/checkAuthState")
    suspend fun checkAuthState(@Body checkAuthStateRequest: CheckAuthStateRequest): Response<CheckAuthStateResponse>

    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/createMainPassword")
    suspend fun createMainPassword(@Body createMainPasswordRequest: CreateMainPasswordRequest): Response<CreateMainPasswordResponse>

    /**
     * init is the endpoint that initCall calls in the repository layer.
     */
    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/init")
    suspend fun init(@Body initRequest: InitRequest): Response<InitResponse>

    @POST("tpay/galrator/services/paymentextsdkrs/paymentServiceExtSdk/getQrPaymentDetail/")
    suspend fun getQrPaymentDetail(@Body qrPaymentDetailRequest: QrPaymentDetailRequest): Response<QrPaymentDetailResponse>

    /**
     * Unlike its neighbours, this endpoint lives under paymentapprs/paymentServiceApp rather than
     * the ExtSdk payment service, so any change to payment base paths must handle it on its own.
     */
    @POST("tpay/galrator/services/paymentapprs/paymentServiceApp/getQrPaymentDetailForMoneyTransfer/")
    suspend fun getQrPaymentDetailForMoneyTransfer(@Body qrPaymentDetailForMoneyTransferRequest: QrPaymentDetailForMoneyTransferRequest): Response<QrPaymentDetailForMoneyTransferResponse>

    /**
     * getDcbInfo sits in the customer service, but its request and response types come from the
     * raffle model package. The next four endpoints use that package too.
     */
    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/getDcbInfo")
    suspend fun getDcbInfo(@Body dcbInfoRequest: DcbInfoRequest): Response<DcbInfoResponse>

    @POST("tpay/galrator/services/paymentextsdkrs/paymentServiceExtSdk/marketPlaceFee")
    suspend fun marketPlaceFee(@Body marketPlaceFeeRequest: MarketPlaceFeeRequest): Response<MarketPlaceFeeResponse>

    @POST("tpay/galrator/services/paymentextsdkrs/paymentServiceExtSdk/payForMarketPlace")
    suspend fun payForMarketPlace(@Body payForMarketPlaceRequest: PayForMarketPlaceRequest): Response<PayForMarketPlaceResponse>

    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/getPaymentMethods")
    suspend fun getPaymentMethods(@Body paymentMethodsRequest: PaymentMethodsRequest): Response<PaymentMethodsResponse>

    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/cmmUpdateCustomer")
    suspend fun cmmUpdateCustomer(@Body customerRequest: UpdateCustomerRequest): Response<UpdateCustomerResponse>

    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/validateSeamlessLoginToken")
    suspend fun validateSeamlessLoginToken(@Body validateSeamlessLoginTokenRequest: ValidateSeamlessLoginTokenRequest): Response<ValidateSeamlessLoginTokenResponse>

    /**
     * This path uses hyphens, as does get-pre-account, while most other paths are camelCase. The
     * string must match the server route exactly.
     */
    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/get-register-agreements")
    suspend fun getRegisterAgreements(@Body baseRequest: BaseRequest): Response<RegisterAgreementsResponse>

    @POST("tpay/galrator/services/sessionextsdkrs/sessionServiceExtSdk/getClientParams")
    suspend fun getClientParams(@Body baseRequest: BaseRequest): Response<GetClientParamsResponse>

    /**
     * cancelAccount, like changePin, returns BaseResponse, so its outcome is judged only from the
     * shared fields and the HTTP status.
     */
    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/cancelAccount")
    suspend fun cancelAccount(@Body baseRequest: BaseRequest): Response<BaseResponse>

    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/getCategories")
    suspend fun getCategories(@Body baseRequest: BaseRequest): Response<GetCategoriesResponseModel>

    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/get-pre-account/")
    suspend fun getPreAccount(@Body request: BaseRequest): Response<PreAccountResponse>

    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/getEligibleRaffleList")
    suspend fun getEligibleRaffleList(@Body baseRequest: BaseRequest): Response<EligibleRaffleListResponse>

    /**
     * getProfessionList, like getEligibleRaffleList, posts a bare BaseRequest and decodes the
     * reply into a raffle-package model.
     */
    @POST("tpay/galrator/services/customerextsdkrs/customerServiceExtSdk/getProfessionList")
    suspend fun getProfessionList(@Body baseRequest: BaseRequest): Response<ProfessionResponse>
}
