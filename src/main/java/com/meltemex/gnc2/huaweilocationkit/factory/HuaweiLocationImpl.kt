/*
 * Serves last-known and live location through the platform LocationManager and keeps at most one
 * registered listener in locationCallback. requestLocationUpdates registers that listener on its
 * first successful call. removeLocationUpdates unregisters it and clears the field, so a later
 * request can register again. Each override first calls the BaseLocation version, and both results
 * and failures reach the caller's LocationListener, where null stands for no location.
 */
package com.meltemex.gnc2.huaweilocationkit.factory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import com.meltemex.gnc2.huaweilocationkit.listener.LocationListener
import com.meltemex.gnc2.huaweilocationkit.utils.Priority

/**
 * Location on a device with Huawei Mobile Services. HMS's location kit is not served here, so the
 * updates come from the platform's LocationManager, which HMS's fused provider sits on.
 */
@SuppressLint("MissingPermission")
internal class HuaweiLocationImpl(activity: Activity) :
    BaseLocation(activity) {

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var locationCallback: android.location.LocationListener? = null

    override fun getLastKnownLocation(locationListener: LocationListener) {
        super.getLastKnownLocation(locationListener)
        try {
            // Picks the newest fix by its time among the enabled providers. For example, a GPS fix
            // at time 1000 and a network fix at 2000 yield the network fix; when no provider has a
            // fix, maxByOrNull gives null.
            val last = locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            locationListener.onLocationUpdate(last)
        } catch (err: SecurityException) {
            locationListener.onLocationUpdate(null)
            Log.i("LocationKit", "Huawei Services Last Know Location is fail Cause : ${err.message}")
        }
    }

    override fun requestLocationUpdates(
        locationListener: LocationListener,
        priority: Priority?,
        interval: Long?
    ) {
        super.requestLocationUpdates(locationListener, priority, interval)

        // As in GoogleLocationImpl, only the first call registers a callback.
        if (locationCallback != null) {
            Log.i("LocationKit", "Huawei Request Location Updated..")
            return
        }
        // High accuracy, or no priority at all, uses GPS. No power uses the passive provider,
        // which only hears fixes that others request. Any other priority uses the network
        // provider.
        val provider = when (priority) {
            Priority.PRIORITY_HIGH_ACCURACY, null -> LocationManager.GPS_PROVIDER
            Priority.PRIORITY_NO_POWER -> LocationManager.PASSIVE_PROVIDER
            else -> LocationManager.NETWORK_PROVIDER
        }
        val callback = android.location.LocationListener { locationListener.onLocationUpdate(it) }
        try {
            // The interval defaults to 100000 ms, a minimum distance of 0 applies no distance
            // filter, and the main looper runs the callback on the UI thread.
            locationManager.requestLocationUpdates(provider, interval ?: 100000L, 0f, callback, Looper.getMainLooper())
            // The field is set only after registration succeeds, so a failed call leaves the next
            // request free to try again.
            locationCallback = callback
            Log.i("LocationKit", "Huawei Request Location Updated..")
        } catch (err: RuntimeException) {
            locationListener.onLocationUpdate(null)
            Log.i("LocationKit", "Huawei Request Location Updates is fail Cause : ${err.message}")
        }
    }

    override fun removeLocationUpdates() {
        super.removeLocationUpdates()
        val callback = locationCallback
        if (callback == null) {
            Log.i("LocationKit", "Have not any location listener.")
        } else {
            // removeUpdates needs the same listener instance that was registered, which is why
            // that instance is kept in locationCallback.
            locationManager.removeUpdates(callback)
            locationCallback = null
            Log.i("LocationKit", "Huawei Service Remove Location..")
        }
    }
}
