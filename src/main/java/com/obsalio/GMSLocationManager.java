/*
 * Monitors the configured geofences through Google Play services. startMonitoring records the
 * region ids and hands the regions to a lazily created GeofenceManager, which reports back through
 * this object's result callbacks. handleGeofenceIntent decodes a fired event, reports errors,
 * updates the location and sends enter or exit events for known regions. A fired geofence that is
 * not one of those regions makes it call performOperations to choose regions again.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.geofence.GeofenceManager;

/**
 * Geofence monitoring with Google Play services' location APIs (GeofenceManager).
 */
@Singleton
class GMSLocationManager extends NMLocationManager {
    private GeofenceManager geofenceManager;
    /**
     * Ids of the regions last passed to startMonitoring. Each call replaces the list rather than
     * merging into it, and handleGeofenceIntent reads it to tell configured regions from any other
     * fired fence.
     */
    private List<String> regionIds = new ArrayList<>();

    @Inject
    GMSLocationManager(Context context, StateManager stateManager, EventSender eventSender) {
        super(context, stateManager, eventSender);
    }

    @Override
    void startMonitoring(Context context, List<ObsalioGeofence> geofences) {
        // Copies the caller's list so later changes to it do not reach the registered regions; a
        // null list becomes an empty one.
        List<ObsalioGeofence> regions = geofences != null ? new ArrayList<>(geofences) : new ArrayList<ObsalioGeofence>();
        List<String> ids = new ArrayList<>();
        for (ObsalioGeofence geofence : regions) {
            ids.add(geofence.getId());
        }
        regionIds = ids;
        // Created on the first call and reused afterwards, built with the application context
        // rather than the caller's context.
        if (geofenceManager == null) {
            geofenceManager = new GeofenceManager(context.getApplicationContext());
        }
        geofenceManager.setMonitoring(true);
        geofenceManager.registerGeofences(regions, Obsalio.logger(), this);
    }

    @Override
    void handleGeofenceIntent(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return;
        }
        // An event with an error is reported through onFailure, using GeofenceManager's text for
        // the code, and none of its transitions are handled.
        if (event.hasError()) {
            onFailure(GeofenceManager.Companion.getErrorMessage(event.getErrorCode(), context));
            return;
        }
        // The triggering location, when present, is passed on before any transition is processed.
        if (event.getTriggeringLocation() != null) {
            onLocationShouldBeSet(event.getTriggeringLocation());
        }
        boolean refresh = false;
        List<Geofence> triggering = event.getTriggeringGeofences();
        if (triggering != null) {
            for (Geofence geofence : triggering) {
                String id = geofence.getRequestId();
                if (!regionIds.contains(id)) {
                    // Leaving the control region around the last location: the nearest regions are
                    // chosen again from here.
                    refresh = true;
                } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    eventSender.sendRequestEvent(EventGeofence.instanceForExit(id));
                } else {
                    // Every transition other than exit, dwell included, is sent as an enter event.
                    eventSender.sendRequestEvent(EventGeofence.instanceForEnter(id));
                }
            }
        }
        // Runs once after the loop even if several unknown fences fired, with force set so
        // monitoring is refreshed.
        if (refresh) {
            performOperations(context, true);
        }
    }
}
