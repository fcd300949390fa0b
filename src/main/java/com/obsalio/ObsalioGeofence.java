/*
 * Holds one circular geofence that Gson reads from the configuration, mapping the short JSON keys
 * id, lat, lng and rad to read-only fields.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

/**
 * A circular region from the app configuration.
 */
public class ObsalioGeofence {
    @SerializedName("id")
    private String id;
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longitude;
    @SerializedName("rad")
    private float radius;

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
