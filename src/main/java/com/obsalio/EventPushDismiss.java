/*
 * Records that a push notification was dismissed, carrying only its push id, which Gson writes
 * under the key fs.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
class EventPushDismiss extends ObsalioEvent {
    private static final String EVENT_CODE = "n:pdm";

    @SerializedName("fs")
    private String pushId;

    EventPushDismiss(@NonNull String pushId) {
        this.pushId = pushId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
