/*
 * Composable content that shows the crack buy-package popup for a fragment. Its buy callback goes
 * to the view model and its other callback does nothing.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.extensions.ShowCrackBuyPackagePopup

internal class CrackFragmentBuyPackagePopupContent(
    private val fragment: CrackFragment,
    private val crackUniqueId: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state starts true and is remembered across recompositions, so the popup is visible
        // on first composition. The state object is passed to the popup rather than read here.
        val isPopupVisible = remember { mutableStateOf(true) }
        ShowCrackBuyPackagePopup(
            fragment,
            CrackFragmentBuyPackageAction(
                fragment,
                crackUniqueId
            ),
            CrackFragmentEmptyAction,
            false,
            isPopupVisible,
            true,
            crackUniqueId.orEmpty()
        )
    }
}
