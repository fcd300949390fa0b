/*
 * A mutable holder for one report's fields: an action key, page URL, type, product id and title, a
 * failure reason and a success flag, each read or written through an accessor.
 */
package com.meltemex.gnc2.events;

/**
 * A usage report waiting for a token (see WriteReportsUtils).
 */
public class WriteReportReq {
    private String actionKey;
    private String pageUrl;
    private String type;
    private String productId;
    private String productTitle;
    private String failReason;
    /**
     * Starts as false until setSuccess is called; every string field starts as null.
     */
    private boolean success;

    public String getActionKey() {
        return actionKey;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * Named isSuccess rather than getSuccess, following the bean rule for boolean properties.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
