/*
 * Adapts Google's fused location provider to the Location interface and reports every result
 * through LocationListener.onLocationUpdate, passing null on failure. One-shot lookups go through
 * lastLocation. Continuous updates register a single LocationCallback. That callback is stored in
 * a field shared with removeLocationUpdates, and the field is cleared only after a removal
 * succeeds, which lets a later request register again.
 */
package com.meltemex.gnc2.huaweilocationkit.factory

import android.app.Activity
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.meltemex.gnc2.huaweilocationkit.listener.LocationListener
import com.meltemex.gnc2.huaweilocationkit.utils.Priority

internal class GoogleLocationImpl(activity: Activity) :
    BaseLocation(activity) {


    /**
     * Null means no updates are registered; set by requestLocationUpdates and cleared only by a
     * successful removeLocationUpdates.
     */
    private var locationCallback: LocationCallback? = null

    private var fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activity)


    override fun getLastKnownLocation(locationListener: LocationListener) {
        super.getLastKnownLocation(locationListener)

        // Asynchronous: the listener is called later, and a successful task may still pass a null
        // location when none is cached.
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { it ->
                locationListener.onLocationUpdate(it)
            }
            .addOnFailureListener { err ->
                locationListener.onLocationUpdate(null)
                Log.i(
                    "LocationKit",
                    "Huawei Services Last Know Location is fail Cause : ${err.message}"
                )
            }
    }

    override fun requestLocationUpdates(
        locationListener: LocationListener,
        priority: Priority?,
        interval: Long?
    ) {

        super.requestLocationUpdates(locationListener, priority, interval)

        val locationRequest = LocationRequest.create()
        // With a null interval, updates are requested every 100000 ms (100 seconds).
        locationRequest.interval = interval ?: 100000L
        // A null priority falls through to the raw value 100.
        locationRequest.priority = when (priority) {
            Priority.PRIORITY_HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
            Priority.PRIORITY_BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            Priority.PRIORITY_LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
            Priority.PRIORITY_NO_POWER -> LocationRequest.PRIORITY_NO_POWER
            else -> 100
        }

        // Only the first call registers a callback. While one exists, later calls just log, so
        // their listener, priority and interval are not applied; the first listener keeps
        // receiving updates.
        if (locationCallback == null) {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    locationResult?.let {
                        locationListener.onLocationUpdate(it.lastLocation)
                    }
                }
            }
            // Updates are delivered on the main looper, so the listener runs on the main thread.
            val locationRes: Task<Void> = fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback!!,
                Looper.getMainLooper()
            )
            locationRes.addOnSuccessListener {
                Log.i("LocationKit", "Huawei Request Location Updated..")
            }.addOnFailureListener {
                // The callback field stays set after this failure, so a later request takes the
                // else branch instead of registering again.
                locationListener.onLocationUpdate(null)
                Log.i("LocationKit", "Huawei Request Location Updates is fail Cause : ${it.message}")
            }
        } else {
            Log.i("LocationKit", "Huawei Request Location Updated..")
        }
    }

    override fun removeLocationUpdates() {
        super.removeLocationUpdates()
        locationCallback.let {
            if (it == null) {
                Log.i("LocationKit", "Have not any location listener.")
            } else {
                val locationRes: Task<Void> =
                    fusedLocationProviderClient.removeLocationUpdates(it)
                locationRes.addOnSuccessListener {
                    // The field is cleared only on success; if removal fails, the callback is kept
                    // so a later call can retry the removal.
                    locationCallback = null
                    Log.i("LocationKit", "Huawei Service Remove Location..")
                }.addOnFailureListener { err ->
                    Log.i("LocationKit", "Huawei Service Remove Location Fail Cause : ${err.message}")
                }
            }
        }

    }
}
