/*
 * Logs the success of a geofence-add task, and the control flag picks between the message for the
 * single control region and the one for the full region list.
 */
package app.geofence

import com.google.android.gms.tasks.OnSuccessListener
import com.obsalio.ObsalioLogger

class GeofenceAddSuccessListener(
    private val isControlGeofence: Boolean,
    private val logger: ObsalioLogger
) : OnSuccessListener<Void?> {

    override fun onSuccess(result: Void?) {
        logger.i(if (isControlGeofence) "Control geofence was added!" else "New geofence list was added to the OS.")
    }

}
