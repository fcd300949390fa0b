package com.obsalio;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Performs the action of a push, an interactive button or an in-app message.
 */
interface ActionPerformer {
    void performAction(Context context, JsonObject action);
}
