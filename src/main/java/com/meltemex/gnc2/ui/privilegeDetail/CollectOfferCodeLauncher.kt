/*
 * Collects offer-code events in the view's lifecycle scope, restarting each time the view reaches
 * CREATED and cancelling when it drops below.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend inline fun PrivilegeDetailFragment.collectOfferCodeLauncher() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectOfferCodeFlow()
        }
    }
}
