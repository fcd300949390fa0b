/*
 * Receives the Galrator offer states that collectGalratorOffer collects, and drives the fragment's
 * Compose loader and popup slots. Loading puts a spinner in the loader. Error and Success both
 * clear the loader. Error also shows the error's popup, and Success passes the view model's
 * redirect URL to the Router as an external link.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.util.Log
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each ApiState of the Galrator offer flow onto the fragment's loader and popup views. Each
 * view step is skipped when binding is null.
 */
class GalratorOfferCollector<T : ApiState<*, *>>(private val fragment: PrivilegeDetailFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ApiState.Error -> {
                // Binding an empty composable clears any spinner that an earlier Loading state put
                // in the loader slot.
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it) {} }
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        // remember keeps one visibility flag for this composition, starting as
                        // true, and the flag is handed to ShowPopup.
                        val mShowDialog = remember { mutableStateOf(true) }
                        ShowPopup(fragment, value.popup, mShowDialog = mShowDialog)
                    }
                }
            }

            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it) { CircularProgressIndicator() } }
            }

            is ApiState.Success<*> -> {
                // The redirect URL is read from the view model, not from the Success value, so if
                // galratorRedirectUrl is null when this state arrives, the loader is cleared and
                // no link is opened.
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it) {} }
                // Opens the redirect link returned for the offer, if any
                fragment.viewModel.galratorRedirectUrl?.let { url ->
                    Router.handleDeeplink(fragment.binding?.root, Deeplink.ExternalLinkAction(url))
                }
            }

            else -> Log.d("PrivilegeDetailFragment", "collectGalratorOffer: Unhandled state")
        }
    }
}
