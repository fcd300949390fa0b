/*
 * Serializable, Jackson-mapped entity of five strings describing an invoice detail, read and
 * written through plain accessors.
 */
package com.meltemex.gnc2.model.tapimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Jackson skips JSON properties that have no matching field instead of failing. NON_NULL leaves
 * null fields out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InvoiceDetailsEntity implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized forms compatible; changing it breaks reading
     * older ones.
     */
    private static final long serialVersionUID = -5787898352128758024L;

    private String level;
    /**
     * invoicePercentage and amount are Strings, so "12.5" stays text and any arithmetic needs
     * parsing by the caller.
     */
    private String invoicePercentage;
    private String amount;
    /**
     * subDetails is a single String, not a nested object or list.
     */
    private String subDetails;
    private String description;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInvoicePercentage() {
        return invoicePercentage;
    }

    public void setInvoicePercentage(String invoicePercentage) {
        this.invoicePercentage = invoicePercentage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubDetails() {
        return subDetails;
    }

    public void setSubDetails(String subDetails) {
        this.subDetails = subDetails;
    }
}
