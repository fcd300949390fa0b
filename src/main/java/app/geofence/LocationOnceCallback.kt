/*
 * Takes a single location update. It removes itself from the manager's fused client when one
 * exists, so no later updates arrive. It then hands the last location and the operation result to
 * the manager.
 */
package app.geofence

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.obsalio.LocationOperationResult

class LocationOnceCallback(
  val outer: GeofenceManager,
  val locationOperationResult: LocationOperationResult
) : LocationCallback() {

  public override fun onLocationResult(locationResult: LocationResult) {
    val fusedLocationClient = outer.fusedLocationClient
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(this)
    }

    outer.updateLocation(locationResult.lastLocation, locationOperationResult)
  }
}
