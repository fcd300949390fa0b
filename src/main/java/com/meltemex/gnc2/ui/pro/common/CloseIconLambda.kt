/*
 * Provides a reusable composable slot that draws the filled close icon in black.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.meltemex.gnc2.R

/**
 * Kept as a lambda value so callers can pass it directly to any composable slot parameter; the
 * description comes from a string resource.
 */
val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.close_button_description),
        tint = Color.Black
    )
}
