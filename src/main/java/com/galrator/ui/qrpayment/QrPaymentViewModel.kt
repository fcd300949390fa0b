/*
 * Runs a QR payment detail lookup and exposes the latest response as a StateFlow. qrPaymentDetail
 * turns on loading and checks connectivity. When online, it collects the repository flow through
 * QrPaymentDetailCollector, which ends loading and writes either the response or an error. When
 * offline, it ends loading and shows a bottom sheet built from the companion's texts. The response
 * stays in place until clearQrPaymentDetailForResponse resets it to null.
 */
package com.galrator.ui.qrpayment

import androidx.lifecycle.viewModelScope
import com.galrator.base.BaseViewModel
import com.galrator.di.BasicDi
import com.galrator.remote.model.qrpayment.QrPaymentDetailRequest
import com.galrator.remote.model.qrpayment.QrPaymentDetailResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.remote.repository.GalratorRepository
import com.eltetra.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QrPaymentViewModel(
    private val galratorRepository: GalratorRepository? = BasicDi.get(GalratorRepository::class.java),
) : BaseViewModel() {


    /**
     * Internal so QrPaymentDetailCollector can write it; null means no response has arrived yet.
     */
    internal val _qrPaymentDetailForResponse = MutableStateFlow<QrPaymentDetailResponse?>(value = null)
    val qrPaymentDetailForResponse: StateFlow<QrPaymentDetailResponse?> = _qrPaymentDetailForResponse.asStateFlow()

    /**
     * A StateFlow replays its current value to each new collector, so clearing it keeps an already
     * handled response from being delivered again.
     */
    fun clearQrPaymentDetailForResponse() {
        _qrPaymentDetailForResponse.value = null
    }


    fun qrPaymentDetail(qrPaymentDetailRequest: QrPaymentDetailRequest) {
        activateLoadingState()
        viewModelScope.launch {
            if (connection()) {
                galratorRepository?.qrPaymentDetail(qrPaymentDetailRequest)?.collect(QrPaymentDetailCollector(viewModel = this@QrPaymentViewModel))
            } else {
                deactivateLoadingState()
                newOnUserErrorInfoBottomSheet(
                    userErrorInfoModel = UserErrorInfoModel(errorTitle = TITLE, errorDescription = DESCRIPTION, firstButtonText = BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                )
            }
        }
    }

    companion object {
        /**
         * Used as the title, body and button text of the offline bottom sheet.
         */
        const val TITLE = "Uyarı"
        const val DESCRIPTION = "İnternet Bağlantınızı Kontrol Ediniz."
        const val BUTTON_TEXT = "Yeniden Dene"
    }
}
