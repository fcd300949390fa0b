package com.galrator.ui.qrpayment

import com.galrator.utils.QrPaymentResult
import com.galrator.utils.QrPaymentServerError
import com.galrator.utils.QrPaymentSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each result to view model state; each branch ends loading first.
 */
internal class QrPaymentDetailCollector(private val viewModel: QrPaymentViewModel) : FlowCollector<QrPaymentResult> {
    override suspend fun emit(value: QrPaymentResult) {
        when (value) {
            is QrPaymentServerError -> {
                viewModel.deactivateLoadingState()
                viewModel.newOnServerError()
            }

            is QrPaymentSuccess -> {
                viewModel.deactivateLoadingState()
                // Observers get the response only after loading has been turned off.
                viewModel._qrPaymentDetailForResponse.value = value.response
            }
        }
    }
}
