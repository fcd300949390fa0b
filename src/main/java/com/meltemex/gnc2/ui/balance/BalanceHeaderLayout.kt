/*
 * Defines a composable header that fills the width, applies the theme's content padding and then
 * the caller's modifier, around an empty ConstraintLayout.
 */
package com.meltemex.gnc2.ui.balance

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.ui.theme.spacing

/**
 * BalanceHeader
 *
 * @param view Başlık içeriğine aktarılan view
 * @param modifier modifier
 */
@Composable
fun BalanceHeader(view: View, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after width and padding, so anything it adds, such as a
    // background, lands inside the padded area.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.contentPadding)
            .then(modifier)
    ) {
    }
}
