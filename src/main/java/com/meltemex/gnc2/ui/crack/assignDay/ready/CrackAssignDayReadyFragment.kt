/*
 * Hosts the assign-day ready screen in a fragment whose layout binding provides a ComposeView.
 * populateUI fills that view with a column that stacks a back header above the CrackAssignDayReady
 * content.
 */
package com.meltemex.gnc2.ui.crack.assignDay.ready

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentCrackAssignDayReadyBinding
import com.meltemex.gnc2.ui.components.CrackHeader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrackAssignDayReadyFragment :
    Hilt_CrackAssignDayReadyFragment<FragmentCrackAssignDayReadyBinding>(R.layout.fragment_crack_assign_day_ready) {

    val pageKey = "dayDiscover"
    override fun getScreenName(): String = pageKey

    override fun populateUI() {
        // When the binding or its composeView is null, the safe calls skip composing altogether.
        binding?.composeView?.bindCompose {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The header's action pops the navigation back stack.
                CrackHeader { findNavController().popBackStack() }
                CrackAssignDayReady(requireView())
            }
        }
    }
}
