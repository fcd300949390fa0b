/*
 * Builds the navigation directions used to leave the create-password screen. The nested data class
 * carries three strings and packs them into a Bundle when the navigation component reads its
 * arguments. Every other factory returns an argument-free ActionOnlyNavDirections wrapping a
 * single action id. Callers hand the returned NavDirections to NavController.navigate.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

/**
 * The private constructor means this class is never instantiated; only the companion factories are
 * used.
 */
class CreateGalratorPasswordFragmentDirections private constructor() {

    data class ActionCreateGalratorPasswordFragmentToToSecurityQuestionFragment(
        val title: String,
        val description: String,
        val buttonText: String
    ) : NavDirections {
        /**
         * The action id is the same for every instance; only the three strings vary.
         */
        override val actionId: Int = R.id.action_createGalratorPasswordFragment_to_to_securityQuestionFragment

        /**
         * A new Bundle is built on each read, and the receiving screen must look up these exact
         * keys.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", this@ActionCreateGalratorPasswordFragmentToToSecurityQuestionFragment.title)
                putString("description", this@ActionCreateGalratorPasswordFragmentToToSecurityQuestionFragment.description)
                putString("buttonText", this@ActionCreateGalratorPasswordFragmentToToSecurityQuestionFragment.buttonText)
            }
    }

    companion object {
        /**
         * Returns the plain NavDirections type, so callers depend only on actionId and arguments.
         */
        fun actionCreateGalratorPasswordFragmentToToSecurityQuestionFragment(
            title: String,
            description: String,
            buttonText: String
        ): NavDirections = ActionCreateGalratorPasswordFragmentToToSecurityQuestionFragment(
            title,
            description,
            buttonText
        )

        fun actionCreateGalratorPasswordFragmentToDetailPageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_createGalratorPasswordFragment_to_detailPageFragment)

        /**
         * A global action can be fired from any destination in the graph, not only from this
         * screen.
         */
        fun globalActionMainPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_main_page)

        fun globalActionDetailPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_detail_page)
    }
}
