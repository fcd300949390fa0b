package com.galrator.customviews;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public final class PausableScaleAnimation extends ScaleAnimation {
    public long pausedOffset;
    public boolean paused = false;

    public PausableScaleAnimation() {
        // Grows width from 0 to full size with height unchanged, pivoting at the left edge.
        super(0.0F, 1.0F, 1.0F, 1.0F, Animation.ABSOLUTE, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    }

    // While paused, the start time is shifted so the animation stays at the point where it was paused.
    @Override // android.view.animation.ScaleAnimation, android.view.animation.Animation
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        // Elapsed time is captured once per pause; a zero offset counts as not yet captured.
        if (this.paused && this.pausedOffset == 0) {
            this.pausedOffset = currentTime - getStartTime();
        }
        if (this.paused) {
            setStartTime(currentTime - this.pausedOffset);
        }
        return super.getTransformation(currentTime, outTransformation, scale);
    }
}
