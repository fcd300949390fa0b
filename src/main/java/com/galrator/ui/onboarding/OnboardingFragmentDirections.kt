/*
 * Builds the Navigation component directions for leaving the onboarding screen. It covers one
 * screen-specific action to the main page and two global actions. None of them carry arguments, so
 * each wraps only a resource id.
 */
package com.galrator.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingFragmentToMainPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_mainPageFragment)

    fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    fun globalActionMainPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_main_page)
  }
}
