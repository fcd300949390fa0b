/*
 * Renders the crack-agreement screen from each API state emitted by the view model flow, drawing
 * into three compose slots of the fragment's binding: a loader, a popup and the main content.
 * Success builds a column with a back arrow and the agreement cards, which come from
 * CrackAgreementFragment.Agreement. Error binds only the popup, and Loading binds only the loader.
 * Each slot is reached through the nullable binding, so an emission that arrives with no binding
 * draws nothing.
 */
package com.meltemex.gnc2.ui.crack.agreement

import com.meltemex.gnc2.ui.dialog.LoadingDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.ShowPopup
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackAgreementDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment it draws into, so it must be created for that fragment and collected while
 * its binding exists.
 */
class AgreementStateCollector(private val fragment: CrackAgreementFragment) :
    FlowCollector<ApiState<BaseDto<CrackAgreementDto>, BaseDto<CrackAgreementDto>>> {
    override suspend fun emit(value: ApiState<BaseDto<CrackAgreementDto>, BaseDto<CrackAgreementDto>>) {
        with(fragment) {
        when (value) {
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.bindCompose {
                    LoadingDialog()
                }
                // The popup is optional on success, so the popup slot is bound only when one is
                // present.
                value.popup?.let { popupData ->
                    fragment.binding?.composePopup?.bindCompose {
                        // A fresh state starting at true is passed, so the popup opens as shown
                        // each time this content is composed.
                        fragment.ShowPopup(popupData, showDialog = mutableStateOf(true))
                    }
                }
                fragment.binding?.composeView?.bindCompose {
                    Column(
                        modifier = Modifier.background(MaterialTheme.colorScheme.background)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back_black),
                            contentDescription = getStringSetting("voice.access.back.page"),
                            modifier = Modifier
                                .padding(MaterialTheme.getSpacing().medium)
                                .clickable {
                                    // If the fragment has no view at that moment, the tap does
                                    // nothing.
                                    fragment.view?.findNavController()?.popBackStack()
                                }
                        )
                        // Only the first entry's inner list is rendered. For example, with two
                        // entries A holding [x, y] and B, cards x and y appear and B is ignored. A
                        // null anywhere in the chain renders no cards.
                        value.body?.data?.agreements?.firstOrNull()?.agreements?.let {
                            // Each card gets weight 1f, so the column's remaining height is split
                            // equally: two agreements each take half.
                            it.forEach { agreement ->
                                fragment.Agreement(
                                    agreementTitle = agreement.title,
                                    agreementDescription = agreement.content,
                                    modifier = Modifier.weight(1f)
                                )
                            }
                        }
                    }
                }
            }
            is ApiState.Error -> {
                fragment.binding?.composeLoader?.bindCompose {
                    LoadingDialog()
                }
                fragment.binding?.composePopup?.bindCompose {
                    // Unlike the success branch, the error popup is passed through even if it is
                    // null.
                    fragment.ShowPopup(value.popup, showDialog = mutableStateOf(true))
                }
            }
            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.bindCompose {
                    LoadingDialog()
                }
            }
        }
        }
    }
}
