/*
 * Reports a failed geofence-add task by building a reason, logging it and passing it to the
 * LocationOperationResult; GeofenceManager.addGeofences attaches one instance to each add task.
 */
package app.geofence

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioLogger
import com.obsalio.nmfcm.R

class GeofenceAddFailureListener(
    private val manager: GeofenceManager,
    private val logger: ObsalioLogger,
    private val locationResult: LocationOperationResult
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        var reason: String
        // The fallback reason tags non-API failures with labelFirst and the exception class name,
        // which keeps them apart from the remove listener's labelSecond.
        reason = manager.context.getString(R.string.nmfcm_geo_unknown_error) + " code:" + manager.labelFirst + ", " + e.javaClass.simpleName
        if (e is ApiException) {
            // A Play services ApiException replaces the fallback with the message mapped from its
            // status code, e.g. GEOFENCE_TOO_MANY_GEOFENCES gives the too-many text plus
            // code:1001.
            reason = GeofenceManager.getErrorMessage(e.statusCode, manager.context)
            logger.e("Geofences could not be added. Check for background permissions.\n$reason")
        } else {
            logger.e("Geofences could not be added. \n " + e.localizedMessage)
        }
        locationResult.onFailure("Add Geofence failure. $reason")
    }
}
