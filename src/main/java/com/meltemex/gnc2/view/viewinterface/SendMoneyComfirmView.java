/*
 * Result callbacks for a transfer confirmation flow: customer check, transfer fee info, OTP
 * verification and transaction completion, plus BaseView's progress and failure callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.galrator.CheckCustomerResponse;
import com.meltemex.gnc2.model.galrator.CompleteTransactionResponse;
import com.meltemex.gnc2.model.galrator.TransferInfo;
import com.meltemex.gnc2.model.galrator.VerifyOTPResponse;

import okhttp3.ResponseBody;

public interface SendMoneyComfirmView extends BaseView {

    void checkCustomerResponse(CheckCustomerResponse checkCustomerResponse);
    void getTransferFeeResponse(TransferInfo transferInfo);
    void doOtpResponse(VerifyOTPResponse verifyOTPResponse);
    void completeTransactionResponse(CompleteTransactionResponse completeTransactionResponse);
    /**
     * Unlike the other results here, the user info update arrives as an unparsed okhttp
     * ResponseBody.
     */
    void updateUserInfoResponse(ResponseBody updateUserInfoResponse);
}
