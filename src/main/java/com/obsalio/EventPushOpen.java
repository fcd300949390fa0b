/*
 * Records that a push was opened, with the push id, an optional push instance id and an optional
 * interactive action id, serialized by Gson as fs, piid and ea.
 */
package com.obsalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
class EventPushOpen extends ObsalioEvent {
    private static final String EVENT_CODE = "n:po";

    @SerializedName("fs")
    private String pushId;
    @SerializedName("piid")
    private String pushInstanceId;
    @SerializedName("ea")
    private String interactiveActionId;

    /**
     * The shorter constructors chain to the three-argument one and pass null for each id they do
     * not take.
     */
    EventPushOpen(@NonNull String pushId) {
        this(pushId, null, null);
    }

    EventPushOpen(@NonNull String pushId, @Nullable String pushInstanceId) {
        this(pushId, pushInstanceId, null);
    }

    EventPushOpen(@NonNull String pushId, @Nullable String pushInstanceId, @Nullable String interactiveActionId) {
        this.pushId = pushId;
        this.pushInstanceId = pushInstanceId;
        this.interactiveActionId = interactiveActionId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
