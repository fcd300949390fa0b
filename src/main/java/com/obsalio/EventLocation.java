/*
 * Records a location update by copying only the accuracy and the time of the Android Location; the
 * coordinates are not stored.
 */
package com.obsalio;

import android.location.Location;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
class EventLocation extends ObsalioEvent {
    private static final String EVENT_CODE = "n:lu";

    @SerializedName("fw")
    private float accuracy;
    @SerializedName("fu")
    private long time;

    EventLocation(@NonNull Location location) {
        this.accuracy = location.getAccuracy();
        // Location.getTime gives the fix time in milliseconds since the Unix epoch.
        this.time = location.getTime();
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
