/*
 * Holds one fee quote as strings, read only through getters.
 */
package com.meltemex.gnc2.model.galrator;

/**
 * A money transfer quoted by the fee call, sent back to complete it.
 */
public class TransferTransaction {
    /**
     * The token links the later completion to this quote.
     */
    private String transferToken;
    private String transferAmount;
    private String transferCurrency;
    /**
     * All amounts are strings; parse them before comparing or adding, because string order differs
     * from numeric order, for example "900" sorts after "1000".
     */
    private String transactionAmount;
    private String transactionFeeAmount;

    public String getTransferToken() {
        return transferToken;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public String getTransferCurrency() {
        return transferCurrency;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionFeeAmount() {
        return transactionFeeAmount;
    }
}
