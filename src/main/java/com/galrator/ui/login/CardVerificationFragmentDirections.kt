/*
 * Builds the navigation requests that leave the card verification screen. One carries an
 * oldUserPass string to the password creation destination. The others are global actions with no
 * arguments, and each is returned as a NavDirections for a NavController to follow.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class CardVerificationFragmentDirections private constructor() {
    data class ActionCardVerificationFragmentToCreatePasswordFragment(
        val oldUserPass: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_cardVerificationFragment_to_createPasswordFragment

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle has no
         * effect on later reads. The key "oldUserPass" is the one
         * CreatePasswordFragmentArgs.fromBundle requires.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("oldUserPass", this.oldUserPass)
                return result
            }
    }

    companion object {
        fun actionCardVerificationFragmentToCreatePasswordFragment(oldUserPass: String):
                NavDirections = ActionCardVerificationFragmentToCreatePasswordFragment(oldUserPass)

        fun globalActionMainPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_main_page)

        fun globalActionDetailPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_detail_page)
    }
}
