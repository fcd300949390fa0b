/*
 * Reads the user id, from key uid, out of the identify endpoint's reply.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

class ResponseUserIdentify extends ResponseBase {
    @SerializedName("uid")
    private String userId;

    public String getUserId() {
        return userId;
    }
}
