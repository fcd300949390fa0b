/*
 * Passes a failed Play services location task to a LocationOperationResult as a text reason.
 */
package app.geofence

import com.google.android.gms.tasks.OnFailureListener
import com.obsalio.LocationOperationResult

/**
 * Reports a failed last-location lookup; nothing is retried.
 */
class LastLocationFailureListener(private val locationResult: LocationOperationResult) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // A null localized message is added as the word null.
        val reason = "Last location cannot be retrieved. Reason :: " + e.localizedMessage
        locationResult.onFailure(reason)
    }
}
