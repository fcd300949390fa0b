/*
 * Reports a failed remove task by logging a reason and passing it to the LocationOperationResult.
 * GeofenceRefreshListener also completes for that task, but it ignores unsuccessful ones, so no
 * re-add follows.
 */
package app.geofence

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioLogger
import com.obsalio.nmfcm.R

class GeofenceRemoveFailureListener(
    private val manager: GeofenceManager,
    private val logger: ObsalioLogger,
    private val locationResult: LocationOperationResult
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        var reason: String
        // The fallback reason is tagged with labelSecond and the exception class; a Play services
        // ApiException replaces it with the message mapped from its status code.
        reason = manager.context.getString(R.string.nmfcm_geo_unknown_error) + " code:" + manager.labelSecond + ", " + e.javaClass.simpleName
        if (e is ApiException) {
            reason = GeofenceManager.getErrorMessage(e.statusCode, manager.context)
            logger.e("Geofence monitoring cannot be removed. \n$reason")
        } else {
            logger.e("Geofence monitoring cannot be removed. \n$e")
        }
        locationResult.onFailure("Geofence removing was failed. $reason")
    }
}
