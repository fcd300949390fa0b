package com.obsalio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;

import javax.inject.Inject;

/**
 * The push service for Huawei Mobile Services devices. HMS is a host that is not part of this
 * build (its push library is not served), so nothing delivers to this service; it hands what it
 * would get to the same PushManager as the Firebase service.
 */
public class ObsalioHMService extends Service {
    @Inject
    PushManager pushManager;
    @Inject
    StateManager stateManager;

    private boolean inject() {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            return false;
        }
        component.inject(this);
        return true;
    }

    public void onNewToken(String token) {
        if (inject()) {
            pushManager.onNewToken(token);
        }
    }

    public void onMessageReceived(Map<String, String> data) {
        if (inject()) {
            pushManager.handlePushMessage(this, data);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
