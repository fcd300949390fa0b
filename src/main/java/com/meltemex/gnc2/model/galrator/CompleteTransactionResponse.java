package com.meltemex.gnc2.model.galrator;

/**
 * Result of a completed money transfer.
 */
public class CompleteTransactionResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
