package com.obsalio;

import com.google.gson.annotations.SerializedName;

/**
 * A log line reported to the backend, e.g. a failed in-app review request.
 */
public class ObsalioLogEvent extends ObsalioEvent {
    private static final String EVENT_CODE = "n:log";

    @SerializedName("ea")
    private String type;
    @SerializedName("eb")
    private String message;

    public ObsalioLogEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
