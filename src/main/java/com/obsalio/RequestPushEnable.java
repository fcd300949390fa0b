/*
 * Sends the source value, under key src, to the push enable endpoint without passing a value to
 * the base constructor.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

class RequestPushEnable extends RequestBase {
    @SerializedName("src")
    private int source;

    RequestPushEnable(int obsalioSource) {
        this.source = obsalioSource;
    }

    @Override
    protected String path() {
        return "/push/enable";
    }
}
