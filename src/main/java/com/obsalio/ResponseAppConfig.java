/*
 * Parses the cfg key of a response into an AppConfig; Gson leaves it null when the key is absent.
 */
package com.obsalio;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

class ResponseAppConfig extends ResponseBase {
    @SerializedName("cfg")
    private AppConfig appConfig;

    @Nullable
    AppConfig getAppConfig() {
        return appConfig;
    }
}
