/*
 * Logs, at error level, why an in-app review flow task failed.
 */
package app.geofence

import com.google.android.gms.tasks.OnFailureListener
import com.obsalio.ObsalioLogger

class ReviewFailureListener(private val logger: ObsalioLogger) : OnFailureListener {
    override fun onFailure(e: Exception) {
        logger.e("In App review flow was failed. Reason :: ${e.message}")
    }
}
