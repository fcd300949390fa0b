package com.obsalio;

import android.content.Context;

/**
 * Location work: geofence monitoring from the app configuration.
 */
interface LocationManager {
    /**
     * Starts (or, when force is set, refreshes) geofence monitoring when the app configuration
     * asks for location and the user allows it.
     */
    void performOperations(Context context, boolean force);
}
