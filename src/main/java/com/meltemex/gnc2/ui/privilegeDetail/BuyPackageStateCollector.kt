/*
 * Turns each buy-package API state into UI by swapping content in the fragment's composeLoader and
 * composePopup slots. Error hides the loader and shows the server-supplied popup. Loading shows
 * the loader. Success hides the loader and builds an info popup locally from settings strings and
 * the response. Every UI change goes through fragment.binding, so nothing is bound while the
 * binding is null. Any other state is ignored.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.buyPackage.BuyPackageDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import kotlinx.coroutines.flow.FlowCollector

class BuyPackageStateCollector(
    private val fragment: PrivilegeDetailFragment
) : FlowCollector<ApiState<BaseDto<BuyPackageDto>, BaseDto<BuyPackageDto>>> {
    override suspend fun emit(value: ApiState<BaseDto<BuyPackageDto>, BaseDto<BuyPackageDto>>) {
        when (value) {
            is ApiState.Error -> {
                // Hides the loader first, then replaces the popup slot, so a failed request never
                // leaves the spinner on screen behind the error.
                fragment.binding?.run {
                    fragment.bindCompose(
                        composeLoader,
                        content = loadingDialogHidden10
                    )
                    fragment.bindCompose(
                        composePopup,
                        content = { BuyPackageErrorContent(fragment, value).Content() }
                    )
                }
            }

            is ApiState.Loading -> {
                fragment.binding?.run {
                    fragment.bindCompose(
                        composeLoader,
                        content = loadingDialogShown11
                    )
                }
            }

            is ApiState.Success -> {
                fragment.binding?.run {
                    fragment.bindCompose(
                        composeLoader,
                        content = loadingDialogHidden12
                    )
                }
                // The message argument comes from businessFailMessage even on success. A null
                // body, data or message passes null as the message.
                val popup = PopupDto(
                    getStringSetting("gnc.buypackage.success.popup.title"),
                    value.body?.data?.businessFailMessage,
                    PopupType.INFO,
                    ButtonDto(getStringSetting("gnc.common.ok"))
                )
                // Binding is read again here. If it became null after the loader was hidden, the
                // popup is skipped.
                fragment.binding?.run {
                    fragment.bindCompose(composePopup, {
                        BuyPackageResultPopupContent(fragment, popup).Content()
                    })
                }
            }

            else -> {}
        }
    }
}
