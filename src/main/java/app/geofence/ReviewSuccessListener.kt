/*
 * Logs at info level when the in-app review flow task completes; its Void result is ignored.
 */
package app.geofence

import com.google.android.gms.tasks.OnSuccessListener
import com.obsalio.ObsalioLogger

class ReviewSuccessListener(private val logger: ObsalioLogger) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        logger.i("In App review flow was completed.")
    }
}
