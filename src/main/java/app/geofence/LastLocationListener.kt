/*
 * Continues registerGeofences once the fused client answers with its cached location. A non-null
 * location is stored on the manager, reported via prepareLocationEvent and followed by
 * removeGeofences, which leads into the refresh. A null result instead starts high-accuracy
 * updates delivered to GeofenceLocationCallback with the same manager, result, logger and regions.
 */
package app.geofence

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioLogger

class LastLocationListener(
    private val manager: GeofenceManager,
    private val locationResult: LocationOperationResult,
    private val logger: ObsalioLogger,
    private val geofences: List<ObsalioGeofence>
) : OnSuccessListener<Location?> {

    override fun onSuccess(result: Location?) {
        if (result == null) {
            // Requests updates about every 10 s, and accepts them at most every 2 s.
            val locationRequest = LocationRequest.create().apply {
                interval = 10000
                fastestInterval = 2000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // Updates are requested only when the calling thread has a Looper; without one,
            // nothing further happens for this registration.
            Looper.myLooper()?.let { looper ->
                manager.fusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    GeofenceLocationCallback(manager, locationResult, logger, geofences),
                    looper
                )
            }
        } else {
            manager.updateLocation(result, locationResult)
            // Reads manager.lastLocation rather than result, so a location rejected by
            // updateLocation's range check passes the earlier value instead, which may be null.
            locationResult.prepareLocationEvent(manager.lastLocation)
            manager.removeGeofences(geofences, logger, locationResult)
        }
    }

}
