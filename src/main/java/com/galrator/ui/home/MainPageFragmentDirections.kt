/*
 * Factory methods that wrap three navigation action ids from the app's resources in NavDirections
 * objects, for use with NavController.navigate; the class cannot be instantiated.
 */
package com.galrator.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class MainPageFragmentDirections private constructor() {
  companion object {
    fun actionMainPageFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainPageFragment_to_loginFragment)

    fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    fun globalActionMainPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_main_page)
  }
}
