/*
 * Exposes this screen's navigation actions as factory methods; the private constructor leaves only
 * the companion calls.
 */
package com.galrator.ui.ivr

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class IvrSimChangeFragmentDirections private constructor() {
    companion object{
        /**
         * Action-only directions carry no arguments bundle.
         */
        fun globalActionDetailPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_detail_page)
        fun globalActionMainPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_main_page)
    }
}
