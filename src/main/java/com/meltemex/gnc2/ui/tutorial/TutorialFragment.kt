/*
 * Shows an onboarding pager built from the tutorial steps held by the view model, and restyles the
 * background, description and buttons each time a page is selected. The first button leaves the
 * tutorial at once. The second button moves forward one page, or leaves when the last page is
 * showing. Leaving records that the intro was shown, opens the login screen and clears the back
 * stack. The window's no-limits layout flag is added when the UI is populated and cleared again
 * when the view is destroyed.
 */
package com.meltemex.gnc2.ui.tutorial

import android.graphics.Color
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.meltemex.gnc2.R
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.databinding.FragmentTutorialBinding
import com.meltemex.gnc2.databinding.LayoutItemOnboardingBinding
import com.meltemex.gnc2.extensions.setClick
import com.meltemex.gnc2.extensions.setUp
import com.sysabex.data.network.dto.startApp.TutorialStepDto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TutorialFragment :
    Hilt_TutorialFragment<FragmentTutorialBinding>(R.layout.fragment_tutorial) {

    val viewModel: TutorialViewModel by viewModels()

    override fun getScreenName() = "onboarding"

    override fun populateUI() {
        // Lets the tutorial draw under the system bars; onDestroyView removes the flag so it does
        // not carry over to later screens.
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // A null step list becomes an empty pager instead of failing.
        setupTutorialStepList(viewModel.tutorialDto.tutorialSteps.orEmpty())
        binding?.tvFirstButton?.setClick {
            navigateNextPage()
        }
        binding?.let { binding ->
            binding.tvSecondButton.setClick {
                // With 3 steps, index 2 counts as the last page and navigates, while index 0 or 1
                // moves one page forward. With no steps, size - 1 is -1, so neither check holds
                // and the button does nothing.
                val currentPage = binding.viewPagerOnboarding.currentItem
                val lastPage = currentPage == viewModel.tutorialDto.tutorialSteps.orEmpty().size - 1
                val isNotLastPage =
                    binding.viewPagerOnboarding.currentItem < viewModel.tutorialDto.tutorialSteps.orEmpty().size - 1
                if (lastPage) {
                    navigateNextPage()
                }
                if (isNotLastPage) {
                    binding.viewPagerOnboarding.currentItem = binding.viewPagerOnboarding.currentItem + 1
                }
            }
        }
    }

    private fun setupTutorialStepList(tutorialList: List<TutorialStepDto>) {
        binding?.viewPagerOnboarding?.apply {
            setUp(
                data = tutorialList,
                resId = R.layout.layout_item_onboarding
            ) { item, _ ->
                DataBindingUtil.bind<LayoutItemOnboardingBinding>(this)?.apply {
                    val imageLoader = ivItemOnboarding.context.imageLoader
                    val request = ImageRequest.Builder(ivItemOnboarding.context)
                        .data(item.image)
                        .target(ImageViewTarget(ivItemOnboarding))
                        .build()
                    // The image loads asynchronously, so the title below is set before the picture
                    // appears.
                    imageLoader.enqueue(request)
                    textViewItemOnboardingTitle.text = item.title
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding?.apply {
                        val lastPage = position == tutorialList.size - 1
                        // Each step carries its own background color as a string, which is parsed
                        // here for the page being shown.
                        val startColor = Color.parseColor(tutorialList[position].color)
                        clOnboardingRoot.setBackgroundColor(startColor)
                        tvOnboardingDescription.text = "${tutorialList[position].description}"
                        tvFirstButton.text = viewModel.tutorialDto.skipButtonTitle
                        // The last page shows the done title with no arrow; every other page shows
                        // the pass title with a right arrow.
                        tvSecondButton.text =
                            if (lastPage) viewModel.tutorialDto.doneButtonTitle else viewModel.tutorialDto.passButtonTitle
                        tvSecondButton.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (lastPage) 0 else R.drawable.ic_arrow_right_black,
                            0
                        )
                    }
                }
            })
            // The indicator is attached after the pages are set up, so it follows this pager's
            // pages and position.
            binding?.indicatorOnboarding?.setViewPager(this)
        }
    }

    private fun navigateNextPage() {
        // Runs in lifecycleScope, so the settings write and the navigation are cancelled if the
        // fragment's lifecycle ends first.
        lifecycleScope.launch {
            // Marks the intro as shown before leaving for the login screen
            appSettings.didShowIntro(true)
            // Popping up to nav_graph inclusively empties the back stack, so pressing back from
            // login cannot return to the tutorial.
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_loginFragment),
                NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            )
        }
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onDestroyView()
    }
}
