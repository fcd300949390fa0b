/*
 * Gson fills the value from the JSON key "v". There is no setter, so callers can only read it.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/**
 * One remote configuration value.
 */
public class RemoteConfigEntry {
    @SerializedName("v")
    private String value;

    public String getValue() {
        return value;
    }
}
