/*
 * Carries a list of push instance ids and one inbox status value to the inbox set endpoint,
 * serialized under the short keys piids and st.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request payload class for setting status of a list of inbox objects.
 */
class RequestInboxSetStatus extends RequestBase {
    @SerializedName("piids")
    private List<String> pushInstanceIds;

    @SerializedName("st")
    private int inboxStatus;

    /**
     * The two-argument constructor chains here, so every instance passes the same value, 3, to the
     * base constructor.
     */
    RequestInboxSetStatus() {
        super(3);
    }

    RequestInboxSetStatus(@NonNull List<String> pushInstanceIds, int inboxStatus) {
        this();
        this.pushInstanceIds = pushInstanceIds;
        this.inboxStatus = inboxStatus;
    }

    @Override
    protected String path() {
        return "/inbox/set";
    }
}
