/*
 * Builds one report body in a single constructor call. It has no getters or setters, so only a
 * field-based serializer reads it, and the object cannot change after it is made.
 */
package com.meltemex.gnc2.model.appmodel.request;

/**
 * The body of users/writeReport.json.
 */
public class WriteReportRequest {
    private String actionKey;
    private String type;
    private String pageUrl;
    private String productId;
    private String productTitle;
    private boolean success;
    private String sessionId;
    private String userType;
    private String connectionType;
    private String ipPort;

    /**
     * Arguments go into the fields of the same names in the same order. Most parameters are
     * Strings, so swapping two of them still compiles; check the order against the parameter
     * names.
     */
    public WriteReportRequest(String actionKey, String type, String pageUrl, String productId, String productTitle, boolean success, String sessionId, String userType, String connectionType, String ipPort) {
        this.actionKey = actionKey;
        this.type = type;
        this.pageUrl = pageUrl;
        this.productId = productId;
        this.productTitle = productTitle;
        this.success = success;
        this.sessionId = sessionId;
        this.userType = userType;
        this.connectionType = connectionType;
        this.ipPort = ipPort;
    }
}
