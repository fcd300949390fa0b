/*
 * Holds a remote config answer: the version string from "rcv" and the entries map from "rc", each
 * left null when absent.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

class ResponseRemoteConfig extends ResponseBase {
    @SerializedName("rcv")
    private String version;

    @SerializedName("rc")
    private HashMap<String, RemoteConfigEntry> entries;

    String getVersion() {
        return version;
    }

    HashMap<String, RemoteConfigEntry> getEntries() {
        return entries;
    }
}
