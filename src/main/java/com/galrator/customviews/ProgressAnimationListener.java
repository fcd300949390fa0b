/*
 * Links an OnboardingProgressStep's animation to its callback. When the animation starts, it shows
 * the front progress view and moves the callback's view to the callback's index. When it ends, it
 * calls onProgressFinished. The callback is read from the step on every event, so replacing it
 * mid-animation takes effect at the next start or end.
 */
package com.galrator.customviews;

import android.view.View;
import android.view.animation.Animation;

public final class ProgressAnimationListener implements Animation.AnimationListener {

    public final OnboardingProgressStep progressView;

    public ProgressAnimationListener(OnboardingProgressStep progressView) {
        this.progressView = progressView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Any non-null listener must be an OnboardingCallback, or the cast throws.
        ProgressListener listener = this.progressView.callback;
        if (listener != null) {
            ((OnboardingCallback) listener).onProgressFinished();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // The front progress view may be absent, in which case only the callback step runs.
        View frontProgressView = this.progressView.getFrontProgressView();
        if (frontProgressView != null) {
            frontProgressView.setVisibility(View.VISIBLE);
        }
        ProgressListener listener = this.progressView.callback;
        if (listener != null) {
            OnboardingCallback completionListener = (OnboardingCallback) listener;
            // Makes the listener's segment the current one of its view when the animation starts.
            completionListener.getView().setCurrentIndex(completionListener.getIndex());
        }
    }
}
