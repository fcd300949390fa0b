package com.galrator.customviews;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the front view on start and tells the completion listener when the animation ends.
 */
public final class ProgressAnimationListener implements Animation.AnimationListener {

    public final AnimatedProgressView progressView;

    public ProgressAnimationListener(AnimatedProgressView av) {
        this.progressView = av;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Any non-null listener must be a ProgressCompletionListener, or the cast throws.
        ProgressListener listener = this.progressView.listener;
        if (listener != null) {
            ((ProgressCompletionListener) listener).onProgressFinished();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        View frontProgressView = this.progressView.getFrontProgressView();
        if (frontProgressView != null) {
            // 0 is View.VISIBLE.
            frontProgressView.setVisibility(0);
        }
        ProgressListener listener = this.progressView.listener;
        if (listener != null) {
            ProgressCompletionListener completionListener = (ProgressCompletionListener) listener;
            // Copies the listener's progressActive flag to its owner when the animation starts.
            completionListener.owner.progressActive = completionListener.progressActive;
        }
    }
}
