/*
 * Holds one tutorial page's title, description and image, given either as a URL or an Int; every
 * field defaults to null.
 */
package com.galrator.ui.onboarding

data class OnboardingData(
  val onboardingDescription: String? = null,
  val onboardingTitle: String? = null,
  val onboardingImageUrl: String? = null,
  val onboardingImage: Int? = null
)
