/*
 * Orders geofences by how far GeofenceManager.lastLocation lies from each region's edge, so
 * sorting puts the nearest boundary first; lastLocation must already be set or the !! throws.
 */
package app.geofence

import android.location.Location
import com.obsalio.ObsalioGeofence
import java.util.Comparator

class DistanceComparator(private val manager: GeofenceManager) : Comparator<ObsalioGeofence> {

    override fun compare(regionOne: ObsalioGeofence, regionTwo: ObsalioGeofence): Int {
        val locationOne = Location("")
        locationOne.latitude = regionOne.latitude
        locationOne.longitude = regionOne.longitude
        val locationTwo = Location("")
        locationTwo.latitude = regionTwo.latitude
        locationTwo.longitude = regionTwo.longitude
        // The edge distance is the absolute gap between the distance to the centre and the radius:
        // a centre 500 m away with radius 200 gives 300, a centre 100 m away with radius 150 gives
        // 50, so the second region sorts first.
        val d1 = Math.abs(manager.lastLocation!!.distanceTo(locationOne) - regionOne.radius)
        val d2 = Math.abs(manager.lastLocation!!.distanceTo(locationTwo) - regionTwo.radius)
        return if (d1 > d2) 1 else if (d1 < d2) -1 else 0
    }

}
