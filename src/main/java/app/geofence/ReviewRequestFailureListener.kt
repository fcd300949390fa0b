/*
 * Handles a failed in-app review request task by logging the failure.
 */
package app.geofence

import com.google.android.gms.tasks.OnFailureListener
import com.obsalio.Obsalio
import com.obsalio.ObsalioLogEvent
import com.obsalio.ObsalioLogger

/**
 * Besides logging, sends the failure as an "inAppReview" log event.
 */
class ReviewRequestFailureListener(private val logger: ObsalioLogger) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // One message feeds both the log line and the event, so the two always read the same.
        val message = "Review request was failed. Reason :: ${e.message}"
        logger.e(message)
        Obsalio.sendEvent(ObsalioLogEvent("inAppReview", message))
    }

}
