package com.obsalio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * App configuration sent by the backend (ResponseAppConfig): whether location is used and the
 * geofence regions to monitor.
 */
class AppConfig extends BaseModel {
    @SerializedName("loc")
    private boolean locationEnabled;

    @SerializedName("geo")
    private List<ObsalioGeofence> geofences;

    boolean isLocationEnabled() {
        return locationEnabled;
    }

    List<ObsalioGeofence> getGeofences() {
        return geofences;
    }
}
