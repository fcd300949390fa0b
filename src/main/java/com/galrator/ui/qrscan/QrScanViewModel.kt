/*
 * Asks the repository for QR payment details for a money transfer and exposes the reply as a
 * StateFlow for the screen to observe. The loading state is switched on before the coroutine
 * starts, and each result branch switches it off again. On success the response data is emitted.
 * On an API error the base class's server-error handling runs. With no connection, a bottom sheet
 * is built from the companion texts.
 */
package com.galrator.ui.qrscan

import com.galrator.utils.ApiError

import com.galrator.utils.ApiSuccess

import androidx.lifecycle.viewModelScope

import com.galrator.base.BaseViewModel
import com.galrator.di.BasicDi
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferRequest
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.remote.repository.GalratorRepository

import com.eltetra.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QrScanViewModel(
    private val galratorRepository: GalratorRepository? = BasicDi.get(GalratorRepository::class.java),
) : BaseViewModel() {

    /**
     * Starts as null, so collectors see null until the first successful reply arrives.
     */
    private val _qrPaymentDetailForMoneyTransferResponse =
        MutableStateFlow<QrPaymentDetailForMoneyTransferResponse?>(null)
    val qrPaymentDetailForMoneyTransferResponse =
        _qrPaymentDetailForMoneyTransferResponse.asStateFlow()

    fun qrPaymentDetailForMoneyTransfer(qrPaymentDetailForMoneyTransferRequest: QrPaymentDetailForMoneyTransferRequest) {
        activateLoadingState()
        viewModelScope.launch {
            // The connection check runs inside the coroutine, so the loading state is already
            // active when the offline branch turns it off.
            if (connection()) {
                galratorRepository?.qrPaymentDetailRequest(
                    qrPaymentDetailForMoneyTransferRequest,
                )
                    ?.collect { result ->
                        when (result) {
                            is ApiSuccess -> {
                                deactivateLoadingState()
                                // A StateFlow drops a value equal to the one it already holds, so
                                // a repeated identical reply does not notify collectors again.
                                _qrPaymentDetailForMoneyTransferResponse.emit(result.data)
                            }

                            is ApiError -> {
                                deactivateLoadingState()
                                // The response flow keeps its previous value here, so collectors
                                // still see the last success or null.
                                newOnServerError()
                            }
                        }
                    }
            } else {
                deactivateLoadingState()
                // The offline sheet has a single button, labelled with BUTTON_TEXT, and uses the
                // shared error image.
                val userErrorInfoModel = UserErrorInfoModel(errorTitle = TITLE, errorDescription = DESCRIPTION, firstButtonText = BUTTON_TEXT, errorImage = R.drawable.ic_error_information)
                newOnUserErrorInfoBottomSheet(userErrorInfoModel)
            }
        }
    }

    companion object {
        /**
         * These Turkish texts appear only in the no-connection bottom sheet.
         */
        const val TITLE = "Uyarı"
        const val DESCRIPTION = "İnternet Bağlantınızı Kontrol Ediniz."
        const val BUTTON_TEXT = "Yeniden Dene"
    }
}
