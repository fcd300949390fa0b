/*
 * Sends a single params string, under key prms, to the push test endpoint, passing 3 to the base
 * constructor as both inbox requests do.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/**
 * Request payload class for adding test device.
 */
class RequestTestDeviceAdd extends RequestBase {
    @SerializedName("prms")
    private String params;

    RequestTestDeviceAdd(String params) {
        super(3);
        this.params = params;
    }

    @Override
    protected String path() {
        return "/push/test";
    }
}
