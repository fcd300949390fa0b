package com.obsalio;

import android.location.Location;

/**
 * Results of location and geofence operations.
 */
public interface LocationOperationResult {
    void onLocationShouldBeSet(Location location);

    void prepareLocationEvent(Location location);

    void onFailure(String reason);

    /**
     * report false: only logged, not sent to the backend.
     */
    void onFailure(String reason, boolean report);
}
