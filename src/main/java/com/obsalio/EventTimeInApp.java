/*
 * Records a time-in-app value as a boxed Double that the constructor requires to be non-null and
 * that Gson writes under the key ft.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
class EventTimeInApp extends ObsalioEvent {
    private static final String EVENT_CODE = "n:tia";

    @SerializedName("ft")
    private Double time;

    EventTimeInApp(@NonNull Double time) {
        this.time = time;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
