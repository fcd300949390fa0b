/*
 * Receives the Rulex campaign states that collectRulexCampaign collects, and reflects them in the
 * fragment's loader and popup slots. Loading shows a spinner, and Error and Success clear it. The
 * popup slot is filled from the Error popup, and also from the Success popup when that popup is
 * not null.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.util.Log
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same loader and error handling as the Galrator collector, but a Success may also carry a popup to
 * show.
 */
class RulexCampaignCollector<T : ApiState<*, *>>(private val fragment: PrivilegeDetailFragment) : FlowCollector<T> {
    /**
     * Any state other than Error, Loading or Success only writes a debug log under the fragment's
     * tag, and the views stay as they are.
     */
    override suspend fun emit(value: T) {
        when (value) {
            is ApiState.Error -> {
                // The loader is cleared before the popup is bound, so the Loading spinner is gone
                // while the error popup shows.
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it) {} }
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        val mShowDialog = remember { mutableStateOf(true) }
                        ShowPopup(fragment, value.popup, mShowDialog = mShowDialog)
                    }
                }
            }

            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it) { CircularProgressIndicator() } }
            }

            is ApiState.Success<*> -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it) {} }
                // A Success with a null popup only clears the loader and leaves the popup slot
                // showing whatever it held before.
                value.popup?.let { popup ->
                    fragment.binding?.composePopup?.let {
                        fragment.bindCompose(it) {
                            // Each binding remembers a new flag starting as true, so every Success
                            // that carries a popup shows it again.
                            val mShowDialog = remember { mutableStateOf(true) }
                            ShowPopup(fragment, popup, mShowDialog = mShowDialog)
                        }
                    }
                }
            }

            else -> Log.d("PrivilegeDetailFragment", "collectRulexCampaign: Unhandled state")
        }
    }
}
