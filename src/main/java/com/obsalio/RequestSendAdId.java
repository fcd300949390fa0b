package com.obsalio;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obsalio.internal.Optional;

/**
 * Request payload class for sending ad id device info to server
 */
class RequestSendAdId extends RequestBase {
    @SerializedName("adid")
    private Optional<String> adId;

    RequestSendAdId(@Nullable String adId) {
        // Accepts null; the value is wrapped in Optional before being serialized under adid.
        this.adId = Optional.fromNullable(adId);
    }

    @Override
    protected String path() {
        return "/device/update";
    }
}
