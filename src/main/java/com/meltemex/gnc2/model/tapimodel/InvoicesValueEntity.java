package com.meltemex.gnc2.model.tapimodel;

/**
 * A bill of the user: dates as yyyy-MM-dd, amount in TL.
 */
public class InvoicesValueEntity {
    private String invoiceDate;
    private String dueDate;
    private String totalAmount;
    private String paidStatus;

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaidStatus() {
        return paidStatus;
    }
}
