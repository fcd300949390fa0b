/*
 * Handles one location result. It unsubscribes from the manager's fused client and passes the last
 * location to the manager and to the operation result. It then removes the geofences it was given.
 */
package app.geofence

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioLogger

class GeofenceLocationCallback(
  val outer: GeofenceManager,
  val locationOperationResult: LocationOperationResult,
  val logger: ObsalioLogger,
  val geofenceList: List<ObsalioGeofence>
) : LocationCallback() {

  public override fun onLocationResult(locationResult: LocationResult) {
    val fusedLocationClient = outer.fusedLocationClient
    // With no client, updates are not removed, yet the location is still processed.
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(this)
    }

    outer.updateLocation(locationResult.lastLocation, locationOperationResult)
    locationOperationResult.prepareLocationEvent(locationResult.lastLocation)
    // Runs only after the location has been recorded and the event prepared.
    outer.removeGeofences(geofenceList, logger, locationOperationResult)
  }
}
