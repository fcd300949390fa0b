/*
 * Keeps the raw JSON of a push notification action, which each subclass parses for its own fields.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/**
 * Base class for push notification actions
 *
 */
class ObsalioAction {

    private JsonObject data;

    ObsalioAction(@NonNull JsonObject data) {
        this.data = data;
    }

    JsonObject getData() {
        return data;
    }

}
