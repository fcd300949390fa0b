/*
 * Lays out a full-width ConstraintLayout padded by the theme's header spacing, with no child
 * content.
 */
package com.meltemex.gnc2.ui.notification

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun NotificationHeader(view: View, modifier: Modifier = Modifier) {
    // The caller's modifier comes after the width and padding, so padding it adds stacks inside
    // the header padding.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.headerPadding)
            .then(modifier)
    ) {
        
    }
}
