package com.obsalio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

/**
 * Handles a geofence transition intent in a service (for a PendingIntent that targets a service).
 */
public class ObsalioGeofenceService extends Service {
    @Inject
    NMLocationManager nmLocationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component != null && intent != null) {
            component.inject(this);
            nmLocationManager.handleGeofenceIntent(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
