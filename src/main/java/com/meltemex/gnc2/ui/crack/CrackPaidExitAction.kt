package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.dto.crack.CrackItem
import com.sysabex.data.network.dto.crack.CrackType

/**
 * Navigates back, or shows the paid-offer exit popup when the switch
 * is on and a paid offer is in the list.
 */
class CrackPaidExitAction(
    private val fragment: CrackFragment,
    private val crackFilterList: MutableState<List<CrackItem>>,
    private val showCrackPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
            // toBoolean() is true only for "true" in any letter case, so any other setting value
            // takes the back navigation.
            if (
                getStringSetting("crack.paid.exit.popup.switch").toBoolean() &&
                crackFilterList.value.any { it.crackType == CrackType.PAID_OFFER }
            ) {
                showCrackPopup.value = true
            } else {
                // An empty filter list also ends here, since any() on an empty list is false.
                fragment.findNavController().popBackStack()
            }
    }
}
