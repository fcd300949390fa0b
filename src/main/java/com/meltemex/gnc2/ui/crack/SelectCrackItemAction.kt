package com.meltemex.gnc2.ui.crack

import com.sysabex.data.network.dto.crack.CrackItem
import com.sysabex.data.network.dto.crack.CrackType

/**
 * Selects the clicked crack item: stores its type and paid-crack id
 * in the view model.
 */
class SelectCrackItemAction(
    private val viewModel: CrackViewModel
) : (CrackItem) -> Unit {
    override fun invoke(it: CrackItem) {
            // A null crack type is stored as IDLE and a null paid-crack id as an empty string.
            viewModel.crackTypeState.value = it.crackType ?: CrackType.IDLE
            viewModel.crackPassword.value = it.paidCrackId ?: ""
    }
}
