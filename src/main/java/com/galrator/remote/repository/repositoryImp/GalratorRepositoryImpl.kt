/*
 * Turns each wallet call into a flow that, once collected, runs the call, emits one ApiResult and
 * completes. Every override passes its request to an extension function or call object of this
 * package, wrapped in result. Those reach the API by casting remoteDataSource to
 * RemoteDataSourceImpl. Because the cast runs inside result's try, a data source of another type
 * comes out as an ApiError rather than a crash.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.GetAccountDetailRequest
import com.galrator.remote.model.GetAccountRequest
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.qrpayment.QrPaymentDetailRequest
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferRequest
import com.galrator.remote.model.raffle.DcbInfoRequest
import com.galrator.remote.model.raffle.MarketPlaceFeeRequest
import com.galrator.remote.model.raffle.PayForMarketPlaceRequest
import com.galrator.remote.model.raffle.PaymentMethodsRequest
import com.galrator.remote.model.raffle.UpdateCustomerRequest
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import com.galrator.remote.repository.GalratorRepository
import com.galrator.utils.ApiError
import com.galrator.utils.ApiResult
import com.galrator.utils.ApiSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Runs each wallet call through the API held by [remoteDataSource] (a RemoteDataSourceImpl).
 */
class GalratorRepositoryImpl(val remoteDataSource: RemoteDataSource) : GalratorRepository {

    /** One result per call: the decoded body, or ApiError for a failure, an HTTP error or no body. */
    private fun <T : Any> result(call: suspend () -> Response<T>): Flow<ApiResult<T>> = flow {
        // Retrofit leaves body() null for non-2xx answers, so an HTTP error and a 2xx answer with
        // no body both become ApiError("empty response"), and the status code is lost.
        val result: ApiResult<T> = try {
            call().body()?.let { ApiSuccess(it) } ?: ApiError("empty response")
        } catch (e: Exception) {
            // Network, parsing and cast failures end up here; the error text is the exception's
            // class name followed by its message.
            ApiError(e.toString())
        }
        // Emitting outside the try keeps exceptions thrown by the collector from being caught and
        // turned into a second emission.
        emit(result)
    }

    override fun getValidateSeamlessLoginToken(request: ValidateSeamlessLoginTokenRequest) =
        result { validateSeamlessLoginToken(request) }

    override fun getInit(request: InitRequest) = result { initCall(request) }

    override fun getCategories(request: BaseRequest) = result { fetchCategories(request) }

    override fun getParams(request: BaseRequest) = result { fetchClientParams(request) }

    override fun getAccount(request: GetAccountRequest) = result { getAccountCall(request) }

    override fun getAccountDetail(request: GetAccountDetailRequest) = result { getAccountDetailCall(request) }

    override fun getProfessionList(request: BaseRequest) = result { fetchProfessionList(request) }

    /**
     * Builds an UpdateCustomerCall around this repository and invokes it at once, unlike the
     * extension-function calls.
     */
    override fun updateCustomer(request: UpdateCustomerRequest) = result { UpdateCustomerCall(this, request)() }

    override fun getEligibleRaffleList(request: BaseRequest) = result { fetchEligibleRaffleList(request) }

    override fun getPaymentMethods(request: PaymentMethodsRequest) = result { getPaymentMethodsCall(request) }

    override fun getMarketPlaceFee(request: MarketPlaceFeeRequest) = result { marketPlaceFee(request) }

    override fun getDcbInfo(request: DcbInfoRequest) = result { dcbInfo(request) }

    override fun getPayForMarketPlace(request: PayForMarketPlaceRequest) = result { payForMarketPlace(request) }

    override fun qrPaymentDetail(request: QrPaymentDetailRequest) = result { qrPaymentDetailCall(request) }

    /**
     * The money-transfer QR detail; easily swapped by mistake with qrPaymentDetail above.
     */
    override fun qrPaymentDetailRequest(request: QrPaymentDetailForMoneyTransferRequest) =
        result { qrPaymentDetailForMoneyTransfer(request) }
}
