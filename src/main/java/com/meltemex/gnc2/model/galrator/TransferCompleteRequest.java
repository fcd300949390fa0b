/*
 * Mutable bean that gathers four values for one request: an otp string, a receiver msisdn, a
 * nested TransferTransaction and a paymentMethodId. Each stays null until its setter runs.
 */
package com.meltemex.gnc2.model.galrator;

public class TransferCompleteRequest {

    private String otp;
    private String receiverMsisdn;
    /**
     * The setter stores the reference as given, so the caller and this request share one
     * TransferTransaction and later changes to it show through.
     */
    private TransferTransaction transferInfo;
    private String paymentMethodId;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getReceiverMsisdn() {
        return receiverMsisdn;
    }

    public void setReceiverMsisdn(String receiverMsisdn) {
        this.receiverMsisdn = receiverMsisdn;
    }

    public TransferTransaction getTransferInfo() {
        return transferInfo;
    }

    public void setTransferInfo(TransferTransaction transferInfo) {
        this.transferInfo = transferInfo;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }
}
