/*
 * Holds one shared composable lambda that draws EggOnGround as a lazy-list item background on the
 * prize screen.
 */
package com.meltemex.gnc2.ui.crack.regular.prize

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCrackRegularPrizeBackground {
    val backgroundLambda: @Composable LazyItemScope.() -> Unit = {
        EggOnGround()
    }
}
