/*
 * Applies detail-page response states to the fragment. Error hides the loader and binds the error
 * popup. Loading shows the loader. Success hides the loader, sends the optional Adjust event,
 * stores the response and favourite flag in the view model, then sends a screen-view analytics
 * event. A null value or any other state is only logged.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.util.Log
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import kotlinx.coroutines.flow.FlowCollector

class DetailPageStateCollector(
    private val fragment: PrivilegeDetailFragment
) : FlowCollector<ResponseState<PrivilegeDetailDto>?> {
    override suspend fun emit(value: ResponseState<PrivilegeDetailDto>?) {
        when (value) {
            is ResponseState.Error -> {
                // Binding is null-checked, so states arriving without a view make no UI change.
                fragment.binding?.run {
                    fragment.bindCompose(
                        composeLoader,
                        content = loadingDialogHidden1
                    )
                    fragment.bindCompose(
                        composePopup,
                        content = { DetailPageErrorContent(fragment, value).Content() }
                    )
                }
            }

            is ResponseState.Loading -> {
                fragment.binding?.run {
                    fragment.bindCompose(
                        composeLoader,
                        content = loadingDialogShown2
                    )
                }
            }

            is ResponseState.Success -> {
                fragment.binding?.run {
                    fragment.bindCompose(
                        composeLoader,
                        content = loadingDialogHidden3
                    )
                }
                // The Adjust event is sent only when the response carries a token.
                value.response?.adjustToken?.let { fragment.adjustSender.trackEvent(it) }
                // The stored detail and favourite flag are set before the analytics call below,
                // which reads favouriteFlag. A null flag is sent as the text "null".
                fragment.viewModel.apply {
                    mutableDetail.value = value.response
                    favouriteFlag = value.response?.isFavourite
                }
                // removePrefix strips only a leading match, so a path without that scheme passes
                // through unchanged.
                val screenName = DeeplinkTypes.PRIVILEGE_DETAIL.path.removePrefix("tcellgnc://")
                fragment.analyticsSender.trackScreenEvent(
                    screenName,
                    "screenName" to screenName,
                    "urlPostfix" to fragment.args.urlPostfix,
                    "isfavorite" to fragment.viewModel.favouriteFlag.toString()
                )
            }

            else -> Log.e("PrivilegeDetailFragment", "collectDetailPage else")
        }
    }
}
