/* Stand-in for the first push SDK API (com.obsalio.mobile): what a device registers with. */
package com.obsalio.mobile;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ObsalioDeviceDetail {
    final Context context;
    final String senderId;
    final Class<? extends Activity> pushActivity;
    final Map<String, String> customFields = new HashMap<>();

    public ObsalioDeviceDetail(Context context, String senderId, Class<? extends Activity> pushActivity) throws ObsalioException {
        if (context == null || senderId == null || senderId.isEmpty()) {
            throw new ObsalioException("context and sender id are required");
        }
        this.context = context.getApplicationContext();
        this.senderId = senderId;
        this.pushActivity = pushActivity;
    }

    public void addCustomField(String key, String value) {
        customFields.put(key, value);
    }
}
