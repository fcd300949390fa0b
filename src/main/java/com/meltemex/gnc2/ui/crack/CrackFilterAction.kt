package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.MutableState
import com.sysabex.data.network.dto.crack.CrackType

/**
 * Hides the filter, stores [isExtra] in the view model, joins the
 * regular-prize campaign with the current crack type and resets the type.
 */
class CrackFilterAction(
    private val viewModel: CrackViewModel,
    private val isExtra: Boolean,
    private val fragment: CrackFragment,
    private val showCrackFilter: MutableState<Boolean>,
    private val crackType: MutableState<CrackType>
): () -> Unit {
    override fun invoke() {
        showCrackFilter.value = false
        viewModel.isCrackEnabled = isExtra
        // The campaign is joined with the current type's name, which is read before the view
        // model's type is reset below.
        fragment.regularPrizeViewModel.joinCrackCampaign(crackType.value.name)
        // The type is reset only after the campaign join has used it.
        viewModel.crackTypeState.value = CrackType.UNKNOWN
    }
}
