/*
 * Builds the navigation requests that leave the email and conditions screen. Two actions carry
 * strings. oldUserPass goes to password creation, and title, description and buttonText go to the
 * security question destination, each packed into a Bundle under a key equal to its property name.
 * The remaining actions carry only an action id. Callers get every request from the companion
 * functions, so they never handle ids or keys directly.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class CreateEmailAndConditionFragmentDirections private constructor() {
    data class ActionCreateEmailAndConditionFragmentToCreatePasswordFragment(
        val oldUserPass: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_createEmailAndConditionFragment_to_createPasswordFragment

        /**
         * The key must stay "oldUserPass" to match CreatePasswordFragmentArgs.fromBundle, which
         * throws IllegalArgumentException when that key is absent.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("oldUserPass", this.oldUserPass)
                return result
            }
    }

    data class ActionCreateEmailAndConditionFragmentToSecurityQuestionFragment(
        val title: String,
        val description: String,
        val buttonText: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_createEmailAndConditionFragment_to_securityQuestionFragment

        /**
         * Each read builds a fresh Bundle holding all three strings. Their order in the
         * constructor matters only for positional calls such as the factory below.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    companion object {
        fun actionCreateEmailAndConditionFragmentToCreatePasswordFragment(oldUserPass: String):
                NavDirections =
            ActionCreateEmailAndConditionFragmentToCreatePasswordFragment(oldUserPass)

        /**
         * These actions carry no data, so ActionOnlyNavDirections supplies just the id, and its
         * arguments are an empty Bundle.
         */
        fun actionCreateEmailAndConditionFragmentToDetailPageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createEmailAndConditionFragment_to_detailPageFragment)

        fun actionCreateEmailAndConditionFragmentToCreateGalratorPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createEmailAndConditionFragment_to_createGalratorPasswordFragment)

        /**
         * Passes title, description and buttonText positionally. Swapping two of the arguments at
         * a call site still compiles but shows the wrong text.
         */
        fun actionCreateEmailAndConditionFragmentToSecurityQuestionFragment(
            title: String,
            description: String,
            buttonText: String
        ): NavDirections = ActionCreateEmailAndConditionFragmentToSecurityQuestionFragment(title,
            description, buttonText)

        fun globalActionMainPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_main_page)

        fun globalActionDetailPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_detail_page)
    }
}
