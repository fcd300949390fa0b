/*
 * Stand-in for the first push SDK API (com.obsalio.mobile): registration keeps a device id in the app's
 * preferences; pushes are known only once a push intent was opened on this device. No push server is reached.
 */
package com.obsalio.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ObsalioPushService {
    private static final String PREFS = "obsalio_mobile";
    private static final Map<String, ObsalioPushObject> PUSHES = new HashMap<>();

    private ObsalioPushService() {
    }

    public static void register(ObsalioDeviceDetail detail) throws ObsalioException {
        if (detail == null) {
            throw new ObsalioException("no device detail");
        }
        SharedPreferences prefs = detail.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString("registrationId", null) == null) {
            prefs.edit().putString("registrationId", UUID.randomUUID().toString()).apply();
        }
    }

    /** Empty until register ran. */
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registrationId", "");
    }

    static void store(ObsalioPushObject push) {
        PUSHES.put(push.getPushId(), push);
    }

    public static void getNotificationInBackground(String pushId, ObsalioCallback<ObsalioPushObject> callback) {
        ObsalioPushObject push = pushId == null ? null : PUSHES.get(pushId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (push != null) {
                callback.onSuccess(push);
            } else {
                callback.onFail(new ObsalioException("push " + pushId + " is not known"));
            }
        });
    }
}
