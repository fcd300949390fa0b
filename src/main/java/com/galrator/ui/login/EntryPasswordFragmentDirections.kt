/*
 * Builds the navigation directions that lead away from the password-entry screen. The only action
 * that carries data is the one to create-password, which puts the previous password into a Bundle
 * under one key. The other factories wrap bare action ids in ActionOnlyNavDirections.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class EntryPasswordFragmentDirections private constructor() {

    /**
     * As a data class, two instances are equal when their oldUserPass values are equal.
     */
    data class ActionEntryPasswordFragmentToCreatePasswordFragment(
        val oldUserPass: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_entryPasswordFragment_to_createPasswordFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The destination has to read the value back under the key "oldUserPass".
                putString("oldUserPass", this@ActionEntryPasswordFragmentToCreatePasswordFragment.oldUserPass)
            }
    }

    companion object {
        fun actionEntryPasswordFragmentToValidatePhoneNumberFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_entryPasswordFragment_to_validatePhoneNumberFragment)

        /**
         * Hides the data class behind NavDirections so callers pass only the string.
         */
        fun actionEntryPasswordFragmentToCreatePasswordFragment(oldUserPass: String): NavDirections = ActionEntryPasswordFragmentToCreatePasswordFragment(oldUserPass)

        fun actionEntryPasswordFragmentToIvrSimChangeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_entryPasswordFragment_to_ivrSimChangeFragment)

        fun globalActionMainPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_main_page)

        fun globalActionDetailPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_detail_page)
    }
}
