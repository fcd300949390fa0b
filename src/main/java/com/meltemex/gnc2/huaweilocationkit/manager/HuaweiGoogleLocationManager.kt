/*
 * Picks one Location implementation for this Activity when the manager is built and forwards all
 * update and last-known calls to it. CheckServiceAvaiable reports the service type, and
 * LocationFactory returns the Huawei implementation for HUAWEI_SERVICES and the Google one for any
 * other type. Permission requests and checks go through Utils against the same Activity.
 */
package com.meltemex.gnc2.huaweilocationkit.manager

import android.Manifest
import android.app.Activity
import android.util.Log
import androidx.core.app.ActivityCompat
import com.meltemex.gnc2.huaweilocationkit.factory.Location
import com.meltemex.gnc2.huaweilocationkit.factory.LocationFactory
import com.meltemex.gnc2.huaweilocationkit.listener.LocationListener
import com.meltemex.gnc2.huaweilocationkit.utils.CheckServiceAvaiable
import com.meltemex.gnc2.huaweilocationkit.utils.Priority
import com.meltemex.gnc2.huaweilocationkit.utils.Utils

/**
 * Manager class which initializes and use mentioned services
 */
class HuaweiGoogleLocationManager(private val activity: Activity) {
    /**
     * Assigned once in init from the factory, whose return type is non-null.
     */
    private var location: Location? = null

    init {
        location = LocationFactory.getLocationFactory(
            activity,
            CheckServiceAvaiable.getAvailableService(activity)
        )
    }

    /**
     * it uses for requesting permission for locations
     */
    fun requestLocationPermission() {
        if (!Utils.checkPermission(activity)) {
            val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION
            val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
            // When isBuildVersionDownToP is false, background location is requested too, so three
            // permissions are asked for instead of two.
            val permissionArray = if (!Utils.isBuildVersionDownToP()) {
                val backgroundLocation = Manifest.permission.ACCESS_BACKGROUND_LOCATION
                arrayOf(coarseLocationPermission, fineLocationPermission, backgroundLocation)
            } else {
                arrayOf(coarseLocationPermission, fineLocationPermission)
            }
            // The request code 2 is what the Activity's onRequestPermissionsResult receives for
            // this request.
            ActivityCompat.requestPermissions(activity, permissionArray, 2)
        } else Log.i("LocationKit", "Need Location Permission")
    }

    /**
     * Check location permission is granted or not
     */
    fun isLocationPermissionGranted(): Boolean {
        return Utils.checkPermission(activity)
    }

    /**
     * Requesting interval Location Updates with given timeframe and priority
     */
    fun requestLocationUpdates(
        locationListener: LocationListener,
        priority: Priority? = null,
        interval: Long? = null
    ) {
        // A null priority or interval is passed through unchanged, leaving the choice to the
        // chosen implementation.
        location?.requestLocationUpdates(locationListener, priority, interval)
    }

    /**
     * Remove interval Location Updates
     */
    fun removeLocationUpdates() {
        location?.removeLocationUpdates()
    }

    /**
     * Get location from Last Known Location
     */
    fun getLastKnownLocation(locationListener: LocationListener) {
        location?.getLastKnownLocation(locationListener)
    }

}
