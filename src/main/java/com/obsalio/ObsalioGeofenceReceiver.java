/*
 * Receives geofence transition broadcasts and hands each intent to NMLocationManager. Before that,
 * it fills its injected field from the SDK's Dagger component. If the component is null, the
 * broadcast is logged and dropped.
 */
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Target of the geofence PendingIntent: transitions become geofence events.
 */
public class ObsalioGeofenceReceiver extends BroadcastReceiver {
    @Inject
    NMLocationManager nmLocationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        // This must come before the call below, because nmLocationManager is set only by this
        // injection.
        component.inject(this);
        nmLocationManager.handleGeofenceIntent(context, intent);
    }
}
