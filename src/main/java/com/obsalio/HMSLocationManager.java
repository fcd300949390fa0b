package com.obsalio;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Location work on Huawei Mobile Services devices. HMS location is not part of this build, so
 * monitoring reports that it is not available.
 */
@Singleton
class HMSLocationManager extends NMLocationManager {

    @Inject
    HMSLocationManager(Context context, StateManager stateManager, EventSender eventSender) {
        super(context, stateManager, eventSender);
    }

    @Override
    void startMonitoring(Context context, List<ObsalioGeofence> geofences) {
        monitoring = false;
        onFailure("HMS location services are not available; geofences are not monitored.", false);
    }

    @Override
    void handleGeofenceIntent(Context context, Intent intent) {
    }
}
