/*
 * Runs after the old regions are removed and rebuilds monitoring around the last known location.
 * After a successful remove it sorts the regions nearest boundary first and keeps at most
 * maxRegions of them. When it had to cut, it adds one control region centred on the device that
 * reaches the farthest kept region. It then registers the kept regions that have a positive radius
 * in one request through GeofenceManager.addGeofences. The preferences flag records whether a
 * control region was requested.
 */
package app.geofence

import android.location.Location
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioLogger
import java.util.Collections

class GeofenceRefreshListener(
    private val manager: GeofenceManager,
    private val locationResult: LocationOperationResult,
    private val logger: ObsalioLogger,
    private var geofences: List<ObsalioGeofence>
) : OnCompleteListener<Void?> {

    /**
     * Nothing happens when the remove task failed; GeofenceRemoveFailureListener reports that
     * case.
     */
    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            if (geofences.isNotEmpty()) {
                // Without a location the regions keep their given order, so the trim below keeps
                // the first maxRegions instead of the nearest.
                if (manager.lastLocation == null) {
                    locationResult.onFailure("Geofence regions cannot be sorted because location is not known!", false)
                } else {
                    Collections.sort(geofences, DistanceComparator(manager))
                }
                if (geofences.size > manager.maxRegions) {
                    val geofenceSize = geofences.size
                    logger.i("Select nearest " + manager.maxRegions + " regions among total " + geofenceSize + " regions.")
                    // For example, 150 regions with maxRegions 90 keep indices 0..89, which are
                    // the 90 nearest after sorting.
                    geofences = geofences.subList(0, manager.maxRegions)


                    var geofencingRequest: GeofencingRequest? = null
                    // Starts at the smallest positive float, so the control radius stays positive
                    // even if no distance is larger.
                    var maxDistance = Float.MIN_VALUE
                    if (manager.lastLocation == null) {
                        locationResult.onFailure("Controller region cannot be created because location is not known!", false)
                    } else {
                        if (geofences.isNotEmpty()) {
                            for (geofence in geofences) {
                                val loc = Location("")
                                loc.latitude = geofence.latitude
                                loc.longitude = geofence.longitude
                                // This is the same edge distance the comparator uses; the largest
                                // one becomes the control radius, so the control circle reaches
                                // the boundary of the farthest kept region.
                                val distance = Math.abs(manager.lastLocation!!.distanceTo(loc) - geofence.radius)
                                if (distance > maxDistance) maxDistance = distance
                            }
                        }
                        // Control region centred on the current location, reaching the farthest selected region
                        val geofence: Geofence = Geofence.Builder()
                            .setRequestId("netmeraGeofenceRequestId313")
                            .setCircularRegion(
                                manager.lastLocation!!.latitude,
                                manager.lastLocation!!.longitude,
                                maxDistance
                            )
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build()
                        // The control region watches only for exit, so it fires once the device
                        // has moved more than maxDistance from the position used for this
                        // selection.
                        geofencingRequest = GeofencingRequest.Builder()
                            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                            .addGeofence(geofence)
                            .build()
                    }

                    val preferences: FlagPreferences = manager.preferences
                    if (geofencingRequest != null) {
                        manager.addGeofences(geofencingRequest, true, logger, locationResult)
                        // The flag is true only when a control request was submitted; it is false
                        // when no trim was needed, the location was unknown or the list was empty.
                        preferences.setFlag(true)
                    } else preferences.setFlag(false)
                } else manager.preferences.setFlag(false)

                val geofenceList: MutableList<Geofence?> = ArrayList()
                for (geofence in geofences) {
                    // Regions with zero or negative radius are skipped; the rest trigger on exit
                    // or after 20 seconds of dwelling, with 20-second notification responsiveness.
                    if (geofence.radius > 0) geofenceList.add(
                        Geofence.Builder().setRequestId(geofence.id)
                            .setCircularRegion(geofence.latitude, geofence.longitude, geofence.radius)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(
                                Geofence.GEOFENCE_TRANSITION_EXIT or
                                        Geofence.GEOFENCE_TRANSITION_DWELL
                            )
                            .setNotificationResponsiveness(20 * 1000)
                            .setLoiteringDelay(20 * 1000)
                            .build()
                    )
                }
                // If every region was skipped, no request is sent, although a control region may
                // already have been submitted above.
                if (geofenceList.size != 0) {
                    val geofencingRequest = GeofencingRequest.Builder()
                        .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                        .addGeofences(geofenceList)
                        .build()
                    manager.addGeofences(geofencingRequest, false, logger, locationResult)
                }
            } else manager.preferences.setFlag(false)
        }
    }

}
