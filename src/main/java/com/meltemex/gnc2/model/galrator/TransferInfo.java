/*
 * Wraps the quoted transfer with the call's success flag and message. getData gives the
 * TransferTransaction that carries the quote's token and amounts.
 */
package com.meltemex.gnc2.model.galrator;

/**
 * The fee quote of a money transfer.
 */
public class TransferInfo {
    private boolean success;
    private String message;
    private TransferTransaction data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public TransferTransaction getData() {
        return data;
    }
}
