/*
 * Builds the navigation requests that leave the password creation screen. Only the move to email
 * and conditions carries data: a userPass string placed in a Bundle under "userPass". That is the
 * key CreateEmailAndConditionFragmentArgs requires to be present and non-null. The other functions
 * wrap bare action ids, including two distinct actions toward card verification and two global
 * actions.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class CreatePasswordFragmentDirections private constructor() {
    data class ActionCreatePasswordFragmentToCreateEmailAndConditionFragment(
        val userPass: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_createPasswordFragment_to_createEmailAndConditionFragment

        /**
         * Renaming this key, or the property it reads, would make
         * CreateEmailAndConditionFragmentArgs.fromBundle throw on arrival.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userPass", this.userPass)
                return result
            }
    }

    companion object {
        fun actionCreatePasswordFragmentToCardVerificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPasswordFragment_to_cardVerificationFragment)

        /**
         * This action has its own id, separate from the previous function's, although both names
         * point to card verification. The caller chooses which id to follow.
         */
        fun actionCreatePasswordFragmentToCardVerificationFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPasswordFragment_to_cardVerificationFragment2)

        fun actionCreatePasswordFragmentToEntryPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPasswordFragment_to_entryPasswordFragment)

        fun actionCreatePasswordFragmentToCreateEmailAndConditionFragment(userPass: String):
                NavDirections =
            ActionCreatePasswordFragmentToCreateEmailAndConditionFragment(userPass)

        fun actionCreatePasswordFragmentToDetailPageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createPasswordFragment_to_detailPageFragment)

        /**
         * These global actions repeat the companions of the other screens, so each screen can
         * reach the main and detail pages by the same ids.
         */
        fun globalActionMainPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_main_page)

        fun globalActionDetailPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_detail_page)
    }
}
