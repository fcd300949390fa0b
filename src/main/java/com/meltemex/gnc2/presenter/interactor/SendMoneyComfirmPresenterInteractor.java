/*
 * Declares the send-money confirmation steps: a fee lookup from msisdn, amount, account type and
 * friend msisdn, and an OTP step with tckn, operator code, value and request id. It also declares
 * completing the transfer, checking the customer and updating user info; amounts are passed as
 * strings.
 */
package com.meltemex.gnc2.presenter.interactor;

import com.meltemex.gnc2.model.galrator.TransferCompleteRequest;
import com.meltemex.gnc2.model.galrator.UpdateUserInfoRequest;

public interface SendMoneyComfirmPresenterInteractor {

    void getTransferFee(String msisdn,String amount,String accountType,String friendMsisdn);

    void doOtp(String msisdn, String tckn , String operatorTypeCode, String value, String requestId);

    void completeTransaction(TransferCompleteRequest request);

    void checkCustomer();

    void updateUserInfo(UpdateUserInfoRequest request);
}
