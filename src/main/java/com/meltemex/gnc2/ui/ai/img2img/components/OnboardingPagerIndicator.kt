/*
 * Draws a centered row of rounded dots, one per pager page. The dot for the current page is wider
 * and fully opaque, while the rest are half transparent.
 */
package com.meltemex.gnc2.ui.ai.img2img.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appSpacing

/**
 * A pagination indicator showing one dot per page, with the current page's dot widened.
 *
 * @param currentPage Current page selected of the pager.
 * @param pageCount Total number of page of the pager.
 * @param modifier [Modifier] for the indicator.
 * */
@Composable
fun OnboardingPagerIndicator(
    currentPage: Int,
    pageCount: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draws nothing when pageCount is zero or negative; for a pageCount of 3 it draws dots for
        // indices 0, 1 and 2.
        for (i in 0 until pageCount) {
            // If currentPage is outside 0 until pageCount, no dot is selected, so every dot is
            // drawn at dotSize and half alpha.
            val isSelected = currentPage == i
            val width = if (isSelected) {
                MaterialTheme.appSpacing.selectedDotWidth
            } else {
                MaterialTheme.appSpacing.dotSize
            }
            // Padding comes before height and width, so the spacing sits outside each dot's sized,
            // clipped and colored area. RoundedCornerShape(50) rounds the corners by half the
            // smaller side, which makes unselected dots circles and the selected dot a pill.
            Box(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.appSpacing.dotPadding)
                    .height(MaterialTheme.appSpacing.dotSize)
                    .width(width)
                    .clip(RoundedCornerShape(50))
                    .background(
                        if (isSelected) {
                            AppColors.activeDot
                        } else {
                            // Unselected dots reuse the active color at half alpha, so they differ
                            // from the selected dot only in width and opacity.
                            AppColors.activeDot.copy(alpha = 0.5f)
                        },
                    ),
            )
        }
    }
}
