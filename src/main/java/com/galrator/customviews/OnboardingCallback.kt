package com.galrator.customviews

class OnboardingCallback(private val view: OnboardingProgressView, private val index: Int) :
    elteTraClassM {
    fun onProgressFinished() {
        // Backward branch: at the first segment it restarts that segment instead of going below
        // index 0, then clears the flag.
        if (view.elteTraClassK) {
            view.elteTraClassI?.onPrev()
            if (view.elteTraClassH - 1 >= 0) {
                view.elteTraClassC[view.elteTraClassH - 1].showMaxProgress()
                view.elteTraClassH--
                view.elteTraClassC[view.elteTraClassH].startFrontAnimation()
            } else {
                view.elteTraClassC[view.elteTraClassH].startFrontAnimation()
            }
            view.elteTraClassK = false
        } else {
            // Forward branch: starts the next segment if one exists, otherwise reports completion.
            if (view.elteTraClassH + 1 <= view.elteTraClassC.size - 1) {
                view.elteTraClassI?.onNext()
                view.elteTraClassC[view.elteTraClassH + 1].startFrontAnimation()
            } else {
                view.onboardingCompletedEvent?.invoke()
            }
            view.elteTraClassJ = false
        }

    }
}
