package com.meltemex.gnc2.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of the given width between items of a row. */
@Composable
fun HorizontalSpacer(amount: Dp) {
    Spacer(modifier = Modifier.width(amount))
}
