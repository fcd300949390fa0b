/*
 * Holds one shared composable lambda that draws EggOnGround as a lazy-list item background.
 */
package com.meltemex.gnc2.ui.crack.paidOffer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCrackPaidOfferBackground {
    val backgroundLambda: @Composable LazyItemScope.() -> Unit = {
        EggOnGround()
    }
}
