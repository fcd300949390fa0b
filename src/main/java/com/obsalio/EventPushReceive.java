/*
 * Records that a push notification was received, carrying only its push id, which Gson writes
 * under the key fs.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
class EventPushReceive extends ObsalioEvent {
    private static final String EVENT_CODE = "n:prd";

    @SerializedName("fs")
    private String pushId;

    EventPushReceive(@NonNull String pushId) {
        this.pushId = pushId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
