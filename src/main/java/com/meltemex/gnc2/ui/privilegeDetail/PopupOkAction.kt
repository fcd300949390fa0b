/*
 * Callback for the purchase result popup's OK button. It navigates through the home action and
 * pops everything up to and including the nav graph root, so back cannot return to this screen.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R

class PopupOkAction(
    private val fragment: PrivilegeDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val directions = ActionOnlyNavDirections(R.id.action_homefragment)
        // The inclusive flag (true) removes the nav_graph entry itself as well as everything above
        // it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        fragment.findNavController()
            .navigate(directions, navOptions)
    }
}
