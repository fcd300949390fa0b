/*
 * Builds argument-free navigation directions for the security question screen, each wrapping one
 * action id that callers hand to navigation.
 */
package com.galrator.ui.securityquestion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

/**
 * The private constructor leaves the companion's factory functions as the only way in.
 */
class SecurityQuestionFragmentDirections private constructor() {
  companion object {
    fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    fun globalActionMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_main_page)
  }
}
