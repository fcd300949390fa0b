/*
 * Runs location work only when four checks pass: the app configuration turns location on,
 * permission is granted, the location setting is on, and monitoring is not already running unless
 * the call is forced. It then hands the configuration's geofences to the subclass's
 * startMonitoring. onAppConfig handles a newly received configuration: it opens the permission
 * screen when permission is missing, and otherwise forces performOperations. Location callbacks
 * keep the last fix and send non-null fixes as EventLocation requests, while failures are logged
 * and by default sent as EventError requests through the same EventSender.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import java.util.List;

/**
 * Common part of the location managers: decides whether location work may run, sends location
 * events and reports failures.
 */
abstract class NMLocationManager implements LocationManager, LocationOperationResult {
    protected final Context context;
    protected final StateManager stateManager;
    protected final EventSender eventSender;
    /**
     * Only onLocationShouldBeSet writes this field, and this class never reads it.
     */
    protected Location lastLocation;
    /**
     * Set to true just before startMonitoring and never cleared in this class, so once it is set
     * only a forced call starts monitoring again.
     */
    protected boolean monitoring;

    NMLocationManager(Context context, StateManager stateManager, EventSender eventSender) {
        this.context = context;
        this.stateManager = stateManager;
        this.eventSender = eventSender;
    }

    @Override
    public void performOperations(Context context, boolean force) {
        AppConfig appConfig = stateManager.getAppConfig();
        if (appConfig == null || !appConfig.isLocationEnabled()) {
            return;
        }
        if (!ObsalioUtils.doesHaveLocationPermission(context)) {
            Obsalio.logger().d("Location permission is not granted; location operations are skipped.");
            return;
        }
        if (!ObsalioUtils.isLocationSettingOn(context)) {
            Obsalio.logger().d("Location is off; location operations are skipped.");
            return;
        }
        // The provider receiver, onAppConfig and Obsalio.performLocationOperations all pass
        // force=true, so they restart monitoring even when it is already running.
        if (monitoring && !force) {
            return;
        }
        List<ObsalioGeofence> geofences = appConfig.getGeofences();
        monitoring = true;
        startMonitoring(context, geofences);
    }

    /**
     * Asks the user for location permission when the app configuration uses location and it is not
     * granted yet; otherwise performs the operations.
     */
    void onAppConfig(Context context, AppConfig appConfig) {
        if (appConfig == null || !appConfig.isLocationEnabled()) {
            return;
        }
        if (!ObsalioUtils.doesHaveLocationPermission(context)) {
            // Returns once the permission screen is started, so monitoring waits for a later
            // performOperations call.
            context.startActivity(ObsalioActivityPermission.newIntent(context));
            return;
        }
        performOperations(context, true);
    }

    abstract void startMonitoring(Context context, List<ObsalioGeofence> geofences);

    /**
     * Handles a geofence transition delivered to ObsalioGeofenceReceiver.
     */
    abstract void handleGeofenceIntent(Context context, Intent intent);

    @Override
    public void onLocationShouldBeSet(Location location) {
        lastLocation = location;
    }

    @Override
    public void prepareLocationEvent(Location location) {
        if (location != null) {
            eventSender.sendRequestEvent(new EventLocation(location));
        }
    }

    @Override
    public void onFailure(String reason) {
        // Failures reported with a reason only are always sent to the backend as well as logged.
        onFailure(reason, true);
    }

    @Override
    public void onFailure(String reason, boolean report) {
        Obsalio.logger().e(reason);
        if (report) {
            // The reason is wrapped in an IllegalStateException so that it travels as an
            // EventError request through the event sender.
            eventSender.sendRequestEvent(new EventError(new IllegalStateException(reason)));
        }
    }
}
