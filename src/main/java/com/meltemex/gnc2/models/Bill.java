/*
 * Plain serializable holder for one bill that Jackson 1 (org.codehaus) fills through its setters;
 * a JSON key with no matching property is skipped instead of failing. The amount and the two flags
 * are boxed, so each stays null when its key is absent.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import java.util.List;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A bill of the line: id, title, due date, amount, paid or not, current period, and the slices of its chart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Bill implements Serializable {
    private String invoiceId;
    private String title;
    /**
     * Kept as text; nothing here parses the date or checks its format.
     */
    private String dueDate;
    /**
     * Boxed Double, so a missing amount stays null, and unboxing it in arithmetic throws
     * NullPointerException.
     */
    private Double totalAmount;
    /**
     * Boxed like current: null means the key never came, which is not the same as false, and using
     * either directly in an if throws on null.
     */
    private Boolean paid;
    private Boolean current;
    /**
     * The setter stores the list reference as given and the getter hands back that same reference,
     * so a change made through either shows in this bill.
     */
    private List<Double> ratios;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Boolean getPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    public List<Double> getRatios() {
        return ratios;
    }

    public void setRatios(List<Double> ratios) {
        this.ratios = ratios;
    }
}
