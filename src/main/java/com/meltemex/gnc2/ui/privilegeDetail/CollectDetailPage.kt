/*
 * Collects the detail page state while the fragment is at least CREATED, and restarts collection
 * whenever it returns to that state.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PrivilegeDetailFragment.collectDetailPage() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.privilegeDetailState.collect(DetailPageStateCollector(this@collectDetailPage))
    }
}
