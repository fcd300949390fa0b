/*
 * Hosts the assign-day home composable in the layout's ComposeView and reports "assignDay" as the
 * screen name.
 */
package com.meltemex.gnc2.ui.crack.assignDay.home

import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentCrackAssignDayHomeBinding

class CrackAssignDayHomeFragment :
    Hilt_CrackAssignDayHomeFragment<FragmentCrackAssignDayHomeBinding>(R.layout.fragment_crack_assign_day_home) {

    val pageKey = "assignDay"

    override fun getScreenName(): String = pageKey

    override fun populateUI() {
        // Nothing is bound if the binding or composeView is null.
        binding?.composeView?.bindCompose {
            CrackAssignDayHome(
                requireView()
            )
        }
    }
}
