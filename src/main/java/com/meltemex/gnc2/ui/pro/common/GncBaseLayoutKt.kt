/*
 * Draws a full-width box whose height follows its content, filled with a two-colour linear
 * gradient and clipped to round only its bottom corners by 36dp. The content sits at the
 * top-start, padded at the bottom by the theme's bottom spacing.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun GreenGradientBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val bottomShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 36.dp,
        bottomStart = 36.dp
    )

    // The caller's modifier is applied first, so its size or padding acts before the fill, height
    // and background set here.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(AppColors.gradientStart, AppColors.gradientEnd)
                ),
                shape = bottomShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding is inside the background, so the gradient reaches past the content by
        // spacing.bottom, and the content stays above the rounded edge.
        Box(modifier = Modifier.padding(bottom = MaterialTheme.spacing.bottom)) { content() }
    }
}
