/*
 * Sends a single token string, serialized under key token, to the push register endpoint.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

class RequestPushRegister extends RequestBase {
    @SerializedName("token")
    private String token;

    RequestPushRegister(String token) {
        this.token = token;
    }

    @Override
    protected String path() {
        return "/push/register";
    }
}
