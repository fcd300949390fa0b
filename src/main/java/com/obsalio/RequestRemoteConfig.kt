/*
 * Request for the remote configuration. It sends the known config version under the JSON key
 * "rcv", and its response is parsed as ResponseRemoteConfig.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestRemoteConfig(
    @SerializedName("rcv")
    @Expose
    private val remoteConfigVersion: String
) : RequestBase(3) {

    override fun getHttpMethod(): Int {
        return 1
    }

    override fun path(): String {
        return "/remote-config/get"
    }

    override fun getResponseClass(): Class<out ResponseBase> {
        return ResponseRemoteConfig::class.java
    }
}
