/*
 * Records entering or leaving a geofence: the two static factories fix the type to 0 for enter or
 * 1 for exit, and the private constructor stores it with the fence id for Gson to serialize.
 */
package com.obsalio;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("FieldCanBeLocal")
class EventGeofence extends ObsalioEvent {
    private static final String EVENT_CODE = "n:gu";

    private static final int TYPE_ENTERED = 0;
    private static final int TYPE_EXITED = 1;

    /**
     * This source-only IntDef lets lint check that only TYPE_ENTERED or TYPE_EXITED reach the
     * constructor; nothing of it remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ENTERED, TYPE_EXITED})
    public @interface GeofenceEventType {}

    @SerializedName("ea")
    private String id;
    @SerializedName("fy")
    private int type;

    static EventGeofence instanceForEnter(@NonNull String id) {
        return new EventGeofence(id, TYPE_ENTERED);
    }

    static EventGeofence instanceForExit(@NonNull String id) {
        return new EventGeofence(id, TYPE_EXITED);
    }

    private EventGeofence(String id, @GeofenceEventType int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
