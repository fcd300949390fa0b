/*
 * Records that a popup was dismissed, identified by its push id and, when the caller has one, a
 * push instance id; Gson writes both under the short keys fs and piid.
 */
package com.obsalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
class EventPopupDismiss extends ObsalioEvent {
    private static final String EVENT_CODE = "n:pdm";

    @SerializedName("fs")
    private String pushId;
    @SerializedName("piid")
    private String pushInstanceId;

    EventPopupDismiss(@NonNull String pushId, @Nullable String pushInstanceId) {
        this.pushId = pushId;
        this.pushInstanceId = pushInstanceId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
