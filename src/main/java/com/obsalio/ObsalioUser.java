package com.obsalio;

import com.google.gson.annotations.SerializedName;

/**
 * The profile sent by Obsalio.updateUser. Apps subclass it to add their own attributes.
 */
public class ObsalioUser {
    @SerializedName("xid")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    String getUserId() {
        return userId;
    }
}
