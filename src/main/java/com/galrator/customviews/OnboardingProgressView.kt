/*
 * Draws a segmented progress bar for an onboarding pager and moves the pager one page forward or
 * back. rebuildViews turns storiesCount into weighted OnboardingProgressStep bars, which it keeps
 * in progressViews. currentIndex is set from outside and picks the step that goToNext,
 * goToPrevious and resetCurrentTimer act on. Once either in-progress flag is set, both navigation
 * methods return at once until the flags are reset.
 */
package com.galrator.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.viewpager2.widget.ViewPager2
import com.eltetra.R

/**
 * Horizontal row of OnboardingProgressStep bars, one per story, with an 8px spacer between neighbours.
 * Child views and progressViews use different indices: 3 stories give 5 children but 3 segments.
 */
class OnboardingProgressView : LinearLayout {

    /**
     * Kotlin runs the property initializers below before this body, so progressViews and the
     * layout params exist when rebuildViews runs. Without a progressCount attribute the count is 0
     * and no steps are built.
     */
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        val attrs: TypedArray =
            context.obtainStyledAttributes(null, R.styleable.StoriesProgressView)
        storiesCount = attrs.getInt(R.styleable.StoriesProgressView_progressCount, 0)
        attrs.recycle()
        rebuildViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        val attrss: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView)
        storiesCount = attrss.getInt(R.styleable.StoriesProgressView_progressCount, 0)
        attrss.recycle()
        rebuildViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        orientation = HORIZONTAL
        val attrss: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView)
        storiesCount = attrss.getInt(R.styleable.StoriesProgressView_progressCount, 0)
        attrss.recycle()
        rebuildViews()
    }

    var onboardingCompletedEvent: (() -> Unit)? = null

    var listener: PageNavigationListener? = null

    var isNextInProgress = false
    var isPreviousInProgress = false

    private var activeProgressColor: Int? = null
    private var passiveProgressColor: Int? = null

    /**
     * One LayoutParams instance is shared by every step. With width 0 and weight 1, each step gets
     * an equal share of the width left after the spacers.
     */
    private val progressParams =
        LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    private val spacerParams = LayoutParams(8, LayoutParams.WRAP_CONTENT)

    val progressViews = mutableListOf<OnboardingProgressStep>()
    private var storiesCount = -1
    /**
     * -1 means no step is selected, and the navigation and timer methods then do nothing. Any
     * other value must be a valid index into progressViews.
     */
    var currentIndex = -1
    fun setStoriesCount(count: Int) {
        this.storiesCount = count
        rebuildViews()
    }

    /**
     * Discards all existing steps and their state, so calling it again resets progress. Colours
     * stored earlier are applied to each new step.
     */
    fun rebuildViews() {
        progressViews.clear()
        removeAllViews()

        for (i in 0 until storiesCount) {

            val frontProgressBar = OnboardingProgressStep(context)
            frontProgressBar.layoutParams = progressParams

            activeProgressColor?.let { frontProgressBar.setActiveAndMaxProgressColor(it) }
            passiveProgressColor?.let { frontProgressBar.setPassiveProgressColor(it) }

            progressViews.add(frontProgressBar)
            addView(frontProgressBar)

            // Spacers go only between steps, so n stories add n - 1 spacers.
            if (i + 1 < storiesCount) {
                val spacer = View(context)
                spacer.layoutParams = spacerParams
                addView(spacer)
            }
        }
    }

    /**
     * Only a running timer is paused where it stands (its cleared offset is captured on the next frame); a paused or
     * null timer is left as is.
     */
    fun resetCurrentTimer() {
        if (currentIndex < 0) {
            return
        }
        val current = progressViews[currentIndex]
        val timer = current.animator
        if (timer != null && !timer.paused) {
            timer.pausedOffset = 0L
            timer.paused = true
        }
    }

    fun goToNext(pager: ViewPager2?) {
        if (isNextInProgress || isPreviousInProgress) {
            return
        }
        if (currentIndex < 0) {
            return
        }
        val current = progressViews[currentIndex]
        // Once set, later goToNext or goToPrevious calls return at the top until the flag is
        // cleared.
        isNextInProgress = true
        current.finishProgress(true)

        // A null pager skips the move; otherwise position 2 becomes a request for page 3.
        pager?.currentItem?.let { position ->
            pager.setCurrentItem(position + 1)
        }
    }

    fun goToPrevious(pager: ViewPager2?) {
        if (isNextInProgress || isPreviousInProgress) {
            return
        }
        if (currentIndex < 0) {
            return
        }

        isPreviousInProgress = true
        val current = progressViews[currentIndex]
        // Unlike goToNext, this hides the current step's front view after finishing it. The pager
        // then moves back, for example from position 2 to 1.
        current.finishProgress(false)
        current.frontProgressView?.visibility = View.GONE

        pager?.currentItem?.let { position ->
            pager.setCurrentItem(position - 1)
        }
    }


    /**
     * The colour is only stored; steps already built keep their colour until the next
     * rebuildViews.
     */
    fun setActiveProgressColor(@ColorRes colorResId: Int) {
        activeProgressColor = colorResId
    }

    fun setPassiveProgressColor(@ColorRes colorResId: Int) {
        passiveProgressColor = colorResId
    }

    fun setOnboardingListener(onboardingListener: PageNavigationListener) {
        listener = onboardingListener
    }
}
