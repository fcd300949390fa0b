package com.meltemex.gnc2.model.galrator;

/**
 * Result of sending the one-time password of a transfer.
 */
public class VerifyOTPResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
