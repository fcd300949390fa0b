/*
 * Draws one segment of an onboarding progress bar from three inflated layers: a back track, a
 * front bar that a PausableScaleAnimation grows over duration, and a max bar shown when the
 * segment counts as complete. startFrontAnimation hides the max bar and starts a fresh animator.
 * finishProgress, showMaxProgress and hideFrontProgress each detach the listener before cancelling
 * the animator, and only finishProgress reports the end to the callback.
 */
package com.galrator.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.eltetra.R

class OnboardingProgressStep(context: Context) : FrameLayout(context) {
    var animator: PausableScaleAnimation? = null
    var frontProgressView: View?
    var backProgressView: View?
    private val maxProgressView: View?

    @JvmField
    var callback: ProgressListener? = null

    /**
     * The setters below replace these defaults with color ints, which are applied as background
     * colors.
     */
    var frontProgressColor = R.drawable.active_onboarding_line_radius
    var backProgressColor = frontProgressColor
    var maxProgressColor = R.color.blue_400

    /**
     * Milliseconds per segment, so 5000 is 5 seconds.
     */
    var duration: Long = 5000

    init {
        LayoutInflater.from(context).inflate(R.layout.item_onboarding_progress, this)
        frontProgressView = findViewById(R.id.front_progress)
        backProgressView = findViewById(R.id.back_progress)
        maxProgressView = findViewById(R.id.max_progress)
    }

    fun setCallback(callback: ProgressListener) {
        this.callback = callback
    }

    fun setActiveAndMaxProgressColor(@ColorInt color: Int) {
        frontProgressColor = color
        maxProgressColor = color
        frontProgressView?.setBackgroundColor(frontProgressColor)
        maxProgressView?.setBackgroundColor(maxProgressColor)
    }

    fun setPassiveProgressColor(@ColorInt color: Int) {
        backProgressColor = color
        backProgressView?.setBackgroundColor(backProgressColor)
    }

    /**
     * callback must be an OnboardingCallback or null, or the cast throws; passing false hides the
     * max bar instead of coloring it.
     */
    fun finishProgress(isMaxProgressColorActive: Boolean = true) {
        if (isMaxProgressColorActive) {
            maxProgressView?.setBackgroundColor(maxProgressColor)
        }
        maxProgressView?.visibility = if (isMaxProgressColorActive) View.VISIBLE else View.GONE
        // The listener is detached first so that cancelling delivers no event to it.
        animator?.setAnimationListener(null)
        animator?.cancel()
        (callback as OnboardingCallback?)?.onProgressFinished()
    }

    fun showMaxProgress() {
        maxProgressView?.visibility = View.VISIBLE
        animator?.setAnimationListener(null)
        animator?.cancel()
    }

    fun startFrontAnimation() {
        maxProgressView?.visibility = View.GONE
        animator = PausableScaleAnimation()
        animator?.duration = duration // Duration of the progress
        animator?.interpolator = LinearInterpolator()
        animator?.setAnimationListener(ProgressAnimationListener(this@OnboardingProgressStep))
        animator?.fillAfter = false // So it resets after reaching the full width
        frontProgressView?.startAnimation(animator)
    }

    fun hideFrontProgress() {
        frontProgressView?.visibility = View.GONE
        animator?.setAnimationListener(null)
        animator?.cancel()
        animator = null
    }
}
