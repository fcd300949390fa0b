/*
 * Handles the result of a review-info request. If the request succeeded and the activity is not
 * finishing, it launches the in-app review flow and attaches logging listeners for completion,
 * failure and success.
 */
package app.geofence

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.obsalio.ObsalioLogger

class ReviewRequestListener(
    private val activity: Activity,
    private val reviewManager: ReviewManager,
    private val logger: ObsalioLogger
) :
    OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // Launching needs a live activity, so a finishing activity is handled like a failed
        // request and only logged.
        if (task.isSuccessful && !activity.isFinishing) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(ReviewFlowListener(logger))
            flow.addOnFailureListener(ReviewFailureListener(logger))
            flow.addOnSuccessListener(ReviewSuccessListener(logger))
        } else {
            logger.e("In App Review request was failed.")
        }
    }
}
