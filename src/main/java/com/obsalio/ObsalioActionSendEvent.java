/*
 * Pulls the nested "event" object out of an action's JSON for getEventData.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/**
 * Send event push notification action
 *
 */
class ObsalioActionSendEvent extends ObsalioAction {

    private static final String EVENT_DATA                      = "event";

    private JsonObject eventData;

    ObsalioActionSendEvent(@NonNull JsonObject object) {
        super(object);

        // There is no has() check here: with Gson an absent key yields null and a non-object value
        // throws ClassCastException.
        eventData = object.getAsJsonObject(EVENT_DATA);
    }

    JsonObject getEventData() {
        return eventData;
    }

}
