/* Stand-in for the first push SDK API (com.obsalio.mobile): keeps the last push handed to the app. */
package com.obsalio.mobile;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ObsalioIntentService {
    private static String pushId;

    /** The push id comes from the "pushId" extra; the other extras are its custom data. */
    static void onPush(Intent intent) {
        pushId = intent.getStringExtra("pushId");
        Map<String, Object> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, extras.get(key));
            }
        }
        if (pushId != null) {
            ObsalioPushService.store(new ObsalioPushObject(pushId, data));
        }
    }

    public static String getPushId() {
        return pushId;
    }
}
