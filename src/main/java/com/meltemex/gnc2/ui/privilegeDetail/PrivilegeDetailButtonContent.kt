/*
 * Composable wrapper that forwards a button type and promo code to the fragment's
 * SetPrivilegeDetailButton.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import com.sysabex.data.network.dto.button.ButtonTypeDto

class PrivilegeDetailButtonContent(
    private val fragment: PrivilegeDetailFragment,
    private val buttonType: ButtonTypeDto,
    private val promoCode: String,
) {
    @Composable
    fun Content() {
        fragment.SetPrivilegeDetailButton(buttonType, promoCode)
    }
}
