/*
 * Holds a transfer token with its expiry. expiryDate is kept as a raw String, so any parsing or
 * comparison is left to the caller.
 */
package com.meltemex.gnc2.model.galrator;

public class VerifyOtp {

    private String transferToken;
    private String expiryDate;

    public String getTransferToken() {
        return transferToken;
    }

    public void setTransferToken(String transferToken) {
        this.transferToken = transferToken;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
