package com.obsalio;

import android.app.Notification;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;

/**
 * Builds and posts the notifications of pushes.
 */
interface NotificationHelper {
    /**
     * A builder with the push's channel, texts, icons, open and dismiss intents and buttons.
     */
    NotificationCompat.Builder createBuilder(ObsalioPushObject pushObject, String pushJson);

    /**
     * The intent that opens the push with the given action; actionId names the button or item.
     */
    PendingIntent openIntent(ObsalioPushObject pushObject, String pushJson, JsonObject action, String actionId);

    void notify(ObsalioPushObject pushObject, Notification notification);

    void cancel(ObsalioPushObject pushObject);
}
