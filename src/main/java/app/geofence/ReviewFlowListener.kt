/*
 * Logs that the in-app review flow completed; ReviewRequestListener attaches it to the flow it
 * launches.
 */
package app.geofence

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obsalio.ObsalioLogger

class ReviewFlowListener(private val logger: ObsalioLogger) : OnCompleteListener<Void?> {

    override fun onComplete(task: Task<Void?>) {
        logger.i("In App review flow was launched.")
    }

}
