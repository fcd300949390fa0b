/*
 * Supplies the navigation actions available from the splash screen. Each companion function wraps
 * a fixed action ID in an ActionOnlyNavDirections, so callers pass no arguments and hand the
 * result to a NavController. The private constructor means only these static-style calls are used.
 */
package com.galrator.ui.splashscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class SplashScreenFragmentDirections private constructor() {
  companion object {
    public fun actionMainSplashScreenFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSplashScreenFragment_to_onboardingFragment)

    public fun actionMainSplashScreenFragmentToMainPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSplashScreenFragment_to_mainPageFragment)

    public fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    public fun globalActionMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_main_page)
  }
}
