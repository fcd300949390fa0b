/*
 * Runs a paged onboarding flow in a ViewPager whose pages advance through a segmented progress
 * view, where each segment plays a timed animation. The progress view calls back into this
 * fragment through PageNavigationListener, and taps on firstView and secondView step backward and
 * forward through the same goToPrevious/goToNext calls. A long press calls resetCurrentTimer, and
 * the click that follows it resumes the active segment's animator instead of navigating. The pager
 * index is saved into a state flow in onPause and pushed back into the pager in onResume. The
 * progress view's completion event and the primary button both end the flow through
 * onboardingCompletedNavigation.
 */
package com.galrator.ui.onboarding

import com.galrator.utils.setDebouncedClickListener

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.customviews.OnboardingCallback
import com.galrator.customviews.PageNavigationListener
import com.galrator.utils.AppPreferences
import com.galrator.utils.design.DesignUtils
import com.eltetra.R
import com.eltetra.databinding.FragmentOnboardingBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding, OnboardingViewModel>(
    FragmentOnboardingBinding::inflate,
), PageNavigationListener {


    override val viewModel: OnboardingViewModel by viewModels()
    private lateinit var onboardingViewPagerAdapter: OnboardingViewPagerAdapter
    /**
     * Starts at 0, so the first setupUI marks no segment as complete and starts segment 0.
     */
    private val _currentPage = MutableStateFlow(0)
    private val currentPage: StateFlow<Int> = _currentPage
    /**
     * Set by either long-click listener and cleared by the next click on either view, so only the
     * first release after a long press skips navigation.
     */
    private var isLongClick = false
    /**
     * Holds the collector launched in onResume, so onPause can cancel it and at most one collector
     * runs per resume.
     */
    private var currentPageJob: Job? = null


    override fun initUI(view: View) {


        setAdapterAndData()
        setupClickListener()

        // Fired by the progress view itself, separate from the button path below; both lead to the
        // same navigation.
        binding?.progressView?.onboardingCompletedEvent = {
            onboardingCompletedNavigation()
        }

        binding?.primaryButton?.let { button -> // primaryButton için
            button.setDebouncedClickListener {
                onboardingCompletedNavigation()
            }
        }


    }

    /**
     * Stores the completed flag, hides each segment's front progress and detaches the pager
     * adapter before navigating to the main page.
     */
    fun onboardingCompletedNavigation() {

        with(AppPreferences) { onboardingPref.putBoolean(true) }
        binding?.let {
            it.progressView.progressViews.forEach { segment ->
                segment.hideFrontProgress()
            }
            it.viewPager.adapter = null
        }

        findNavController().navigate(R.id.action_onboardingFragment_to_mainPageFragment)

    }

    /**
     * The adapter must be attached before setupUI, which sizes the progress view from its
     * itemCount.
     */
    private fun setAdapterAndData() {
        onboardingViewPagerAdapter = OnboardingViewPagerAdapter()
        onboardingViewPagerAdapter.setData(viewModel.onboardingData)
        binding?.viewPager?.adapter = onboardingViewPagerAdapter
        setupUI()

    }

    private fun setupClickListener() {


        binding?.let { binding ->

            binding.firstView.setDebouncedClickListener {

                if (!isLongClick) {
                    // Normal tıklama - bir önceki onboarding ekranına gider
                    binding.progressView.goToPrevious(binding.viewPager)
                } else {
                    // Uzun basmadan sonra bırakıldıysa - progress'i resume et
                    if (binding.progressView.currentIndex >= 0) {
                        // A negative currentIndex means no segment is active, so the guard avoids
                        // indexing progressViews out of range.
                        binding.progressView.progressViews[binding.progressView.currentIndex].animator?.paused = false
                    }
                    isLongClick = false
                }
            }

            binding.firstView.setOnLongClickListener {
                binding.progressView.resetCurrentTimer()
                isLongClick = true
                // Returning false leaves the long press unconsumed, so Android still delivers the
                // click on release, and that click clears isLongClick.
                false
            }
            binding.secondView.setDebouncedClickListener {

                if (!isLongClick) {
                    binding.progressView.goToNext(binding.viewPager)
                } else {
                    // Uzun basmadan sonra bırakıldıysa - progress'i resume et
                    if (binding.progressView.currentIndex >= 0) {
                        binding.progressView.progressViews[binding.progressView.currentIndex].animator?.paused = false
                    }
                    isLongClick = false
                }

            }

            binding.secondView.setOnLongClickListener {
                binding.progressView.resetCurrentTimer()
                isLongClick = true
                false
            }
        }
    }

    private fun setupUI() {

        binding?.let {


            val currentTemplate = ElteTraApp.template


            DesignUtils.applyBackground(it.rootLayout, currentTemplate?.tutorialScreen?.backgroundColor ?: "")


            DesignUtils.applyButtonStyle(it.primaryButton, currentTemplate?.tutorialScreen?.tutorialButton)

            it.primaryButton.setText(
                ElteTraApp.getLocalizedText("ext_sdk_tutorial_button_text")
            )

            // Color.parseColor throws on a string it cannot parse; the color is set only when the
            // template supplies one.
            currentTemplate?.tutorialScreen?.activeStepColor?.let { colorString ->
                it.progressView.setActiveProgressColor(Color.parseColor(colorString))
            }

            currentTemplate?.tutorialScreen?.passiveStepColor?.let { colorString ->
                it.progressView.setPassiveProgressColor(Color.parseColor(colorString))
            }

            // Must run before the loops below, which index the progressViews it creates.
            it.progressView.setStoriesCount(onboardingViewPagerAdapter.itemCount)

            // Each onboarding page stays on screen for 5 seconds
            for (i in 0 until it.progressView.progressViews.size) {
                it.progressView.progressViews[i].duration = 5000L
                it.progressView.progressViews[i].setCallback(OnboardingCallback(it.progressView, i))
            }

            val currentPageIndex = currentPage.value
            // Restores progress after onPause. With page 2 saved, progressViews 0 and 1 are completed
            // and segment 2 starts. The saved page must be below the segment count.
            for (i in 0 until currentPageIndex) {
                it.progressView.progressViews[i].showMaxProgress()
            }
            it.progressView.progressViews[currentPageIndex].startFrontAnimation()
            // After this, the segment callbacks can trigger onNext and onPrev.
            it.progressView.setOnboardingListener(this)
            // With swiping disabled, the page changes only through goToNext/goToPrevious and
            // through setCurrentItem in onResume.
            it.viewPager.isUserInputEnabled = false
        }


    }

    /**
     * Called by the progress view when a segment asks to move on; uses the same path as a tap on
     * secondView.
     */
    override fun onNext() {
        binding?.let {
            it.progressView.goToNext(it.viewPager)
        }
    }

    override fun onPrev() {
        binding?.progressView?.goToPrevious(binding?.viewPager)
    }

    override fun onPause() {
        super.onPause()
        // The collector is cancelled before the page is saved, so no setCurrentItem runs while the
        // fragment is paused.
        currentPageJob?.cancel()
        binding?.let {
            // Pausing on page 3 saves 3, and the next onResume moves the pager back to 3.
            _currentPage.value = it.viewPager.currentItem
            it.progressView.resetCurrentTimer()
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.let {
            it.progressView.resetCurrentTimer()
        }
    }

    override fun onResume() {
        super.onResume()
        // A StateFlow hands its current value to a new collector at once, so the saved page is
        // applied as soon as collection starts.
        currentPageJob = lifecycleScope.launch {
            currentPage.collectLatest { page ->
                binding?.viewPager?.setCurrentItem(page)
            }
        }
        binding?.let {
            // Restarts the active segment's animator, which was left paused after
            // resetCurrentTimer ran in onPause and onStart.
            if (it.progressView.currentIndex >= 0) {
                it.progressView.progressViews[it.progressView.currentIndex].animator?.paused = false
            }
        }
    }
}
