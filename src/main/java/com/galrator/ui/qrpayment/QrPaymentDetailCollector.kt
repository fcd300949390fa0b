/*
 * Routes each result of a QR payment detail request into QrPaymentViewModel. Both outcomes end the
 * loading state first. An error then raises the view model's server-error event, and a success
 * publishes the response data through its state flow.
 */
package com.galrator.ui.qrpayment

import com.galrator.utils.ApiError

import com.galrator.utils.ApiSuccess

import com.galrator.utils.ApiResult
import com.galrator.remote.model.qrpayment.QrPaymentDetailResponse

import kotlinx.coroutines.flow.FlowCollector

internal class QrPaymentDetailCollector(private val viewModel: QrPaymentViewModel) : FlowCollector<ApiResult<QrPaymentDetailResponse>> {
    override suspend fun emit(value: ApiResult<QrPaymentDetailResponse>) {
        when (value) {
            is ApiError -> {
                viewModel.deactivateLoadingState()
                viewModel.newOnServerError()
            }

            is ApiSuccess -> {
                viewModel.deactivateLoadingState()
                viewModel._qrPaymentDetailForResponse.value = value.data
            }
        }
    }
}
