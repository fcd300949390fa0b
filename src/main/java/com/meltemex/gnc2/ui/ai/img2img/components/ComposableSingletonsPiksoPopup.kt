/*
 * Holds a reusable composable lambda that draws a gray close icon at the theme's icon size, with a
 * localized content description.
 */
package com.meltemex.gnc2.ui.ai.img2img.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.appSpacing

/**
 * This is a top-level value, so the same lambda instance is reused wherever it is passed as slot
 * content. It takes no parameters, so callers cannot change its tint or size.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(id = R.string.content_description_kapat),
        modifier = Modifier.size(MaterialTheme.appSpacing.iconSize),
        tint = Color.Gray,
    )
}
