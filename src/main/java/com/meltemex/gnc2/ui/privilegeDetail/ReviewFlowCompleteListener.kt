/*
 * Starts the in-app review flow once the review-info request finishes successfully; a failed
 * request is ignored, and so is the completion of the flow itself.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowCompleteListener(
    private val reviewManager: ReviewManager,
    private val activity: FragmentActivity,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            // The listener slot is filled, but nothing runs whether the flow succeeds or fails.
            flow.addOnCompleteListener(NoOpCompleteListener())
        }
    }

}
