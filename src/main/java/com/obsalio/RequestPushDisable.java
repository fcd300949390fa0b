/*
 * Sends the source value, under key src, to the push disable endpoint; only the path differs from
 * the enable request.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

class RequestPushDisable extends RequestBase {
    @SerializedName("src")
    private int source;

    RequestPushDisable(int obsalioSource) {
        this.source = obsalioSource;
    }

    @Override
    protected String path() {
        return "/push/disable";
    }
}
