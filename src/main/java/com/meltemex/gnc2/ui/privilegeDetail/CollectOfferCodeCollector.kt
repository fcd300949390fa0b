/*
 * Turns each offer-code API state from the fragment's view model into UI changes: Loading, Error
 * and Success each rebind the loader compose view, an error flags and shows OfferCodeErrorPopup,
 * and a success records the received promo, shows any server popup and then branches on
 * returnType. State passes through fragment.viewModel flags that the composed popups read. If
 * binding is null, every view update is skipped but the view model is still updated.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.util.Log
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.QrCodeFragmentDirections
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.offerCode.OfferCodeDto
import com.sysabex.data.network.dto.offerCode.PromoCodeType
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.FlowCollector

internal class CollectOfferCodeCollector(
    private val fragment: PrivilegeDetailFragment,
) : FlowCollector<ApiState<BaseDto<OfferCodeDto>, BaseDto<OfferCodeDto>>> {

    override suspend fun emit(value: ApiState<BaseDto<OfferCodeDto>, BaseDto<OfferCodeDto>>) {
        when (value) {
            is ApiState.Error -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogHidden4) }
                // An error drops any URL kept from an earlier PIN success, so observers of
                // mutableOfferUrl do not keep a stale value.
                fragment.viewModel.mutableOfferUrl.value = null
                fragment.viewModel.isOfferCodeErrorVisible.value = true
                fragment.binding?.composePopup?.let { composePopup ->
                    fragment.bindCompose(composePopup) {
                        // The flag is read inside the composable, so setting
                        // isOfferCodeErrorVisible to false elsewhere hides the popup without
                        // binding again.
                        if (fragment.viewModel.isOfferCodeErrorVisible.value) OfferCodeErrorPopup(fragment, value)
                    }
                }
            }
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogHidden6) }
                // The counter update and the rating check finish before the popup and returnType
                // handling below.
                runBlocking {
                    fragment.promoCountAndRatingBlock()
                }
                // A null body or null data leaves data null, so no server popup is shown and
                // returnType falls to the else branch.
                val data = (value.body as BaseDto<*>?)?.data as OfferCodeDto?
                val popupDto = data?.popupDto
                if (popupDto != null) {
                    fragment.binding?.composePopup?.let { composePopup ->
                        fragment.bindCompose(composePopup) {
                            PopupComposable(fragment, popupDto)
                        }
                    }
                }

                when (data?.returnType) {
                    // Only a non-null coupon is shown, in an INFO popup whose button label comes
                    // from the "privilege.get.code.copy" setting; a null coupon shows nothing.
                    PromoCodeType.MESSAGE -> {
                        val code = data?.rewardCoupon
                        if (code != null) {
                            val messageModel = PopupDto(
                                message = code,
                                popupType = PopupType.INFO,
                                button = ButtonDto(("privilege.get.code.copy").getStringSetting()),
                            )
                            fragment.viewModel.isCodePopupVisible.value = true
                            fragment.binding?.composePopup?.let { composePopup ->
                                fragment.bindCompose(composePopup) {
                                    // Like the error popup, this reads isCodePopupVisible on each
                                    // recomposition, so clearing the flag hides it.
                                    if (fragment.viewModel.isCodePopupVisible.value) ShowCodePopupContent(
                                        fragment,
                                        messageModel,
                                        code
                                    ).Content()
                                }
                            }
                        }
                    }
                    // The coupon is stored as the offer URL even when it is null.
                    PromoCodeType.PIN -> fragment.viewModel.mutableOfferUrl.value =
                        data?.rewardCoupon
                    PromoCodeType.QRCODE -> {
                        val code = data?.rewardCoupon
                        // The coupon is passed to the QR code destination even if it is null.
                        val bundle = QrCodeFragmentDirections(code)
                        fragment.findNavController().navigate(bundle)
                    }
                    else -> Log.d("PrivilegeDetailFragment", "Unhandled return type")
                }
            }
            is ApiState.Loading ->
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogShown5) }
            else -> {
                // Any other state is only logged.
                Log.d("PrivilegeDetailFragment", "Unhandled state")
            }
        }
    }
}
