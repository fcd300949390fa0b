/*
 * Decides what happens when an onboarding step's progress ends, working on the shared state of the
 * OnboardingProgressView. If a backward move is pending it steps back; otherwise it advances or
 * fires the completion event.
 */
package com.galrator.customviews

class OnboardingCallback(val view: OnboardingProgressView, val index: Int) :
    ProgressListener {
    fun onProgressFinished() {
        if (view.isPreviousInProgress) {
            view.listener?.onPrev()
            // Going back marks the previous step full, makes it current and restarts it; at index
            // 0 the current step restarts instead.
            if (view.currentIndex - 1 >= 0) {
                view.progressViews[view.currentIndex - 1].showMaxProgress()
                view.currentIndex--
                view.progressViews[view.currentIndex].startFrontAnimation()
            } else {
                view.progressViews[view.currentIndex].startFrontAnimation()
            }
            view.isPreviousInProgress = false
        } else {
            if (view.currentIndex + 1 <= view.progressViews.size - 1) {
                view.listener?.onNext()
                view.progressViews[view.currentIndex + 1].startFrontAnimation()
            } else {
                view.onboardingCompletedEvent?.invoke()
            }
            view.isNextInProgress = false
        }

    }
}
