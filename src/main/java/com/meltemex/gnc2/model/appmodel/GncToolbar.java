/*
 * Holds five text values: a description of an unpaid state and two buttons, each with a title and
 * a URL. Setters store their arguments unchanged and getters return them, with null as the
 * default.
 */
package com.meltemex.gnc2.model.appmodel;

public class GncToolbar {
    private String nonPaidBillingDescription;
    /**
     * The pay button and the view button each keep their title and URL in separate fields. Nothing
     * here requires both to be set together.
     */
    private String paidBillButtonTitle;
    private String paidBillButtonUrl;
    private String viewBillButtonTitle;
    private String viewBillButtonUrl;

    public String getNonPaidBillingDescription() {
        return nonPaidBillingDescription;
    }

    public void setNonPaidBillingDescription(String nonPaidBillingDescription) {
        this.nonPaidBillingDescription = nonPaidBillingDescription;
    }

    public String getPaidBillButtonTitle() {
        return paidBillButtonTitle;
    }

    public void setPaidBillButtonTitle(String paidBillButtonTitle) {
        this.paidBillButtonTitle = paidBillButtonTitle;
    }

    public String getPaidBillButtonUrl() {
        return paidBillButtonUrl;
    }

    public void setPaidBillButtonUrl(String paidBillButtonUrl) {
        this.paidBillButtonUrl = paidBillButtonUrl;
    }

    public String getViewBillButtonTitle() {
        return viewBillButtonTitle;
    }

    public void setViewBillButtonTitle(String viewBillButtonTitle) {
        this.viewBillButtonTitle = viewBillButtonTitle;
    }

    public String getViewBillButtonUrl() {
        return viewBillButtonUrl;
    }

    public void setViewBillButtonUrl(String viewBillButtonUrl) {
        this.viewBillButtonUrl = viewBillButtonUrl;
    }
}
