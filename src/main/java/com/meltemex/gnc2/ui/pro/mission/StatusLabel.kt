/*
 * Builds a fixed-size rounded month label that can carry a success badge. StatusLabel takes its
 * size and corner radius from the theme spacing and its colour from AppColors, then centres the
 * month text. Only when isPro is true does it add ProStatusIconOverlay, pinned to the top centre
 * and shifted up so the badge sits over the label's top edge.
 */
package com.meltemex.gnc2.ui.pro.mission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.spacing

/**
 * Wraps the success icon in a centred box of the same theme icon size, so the badge has a fixed
 * footprint for the caller's alignment and offset.
 */
@Composable
fun ProStatusIconOverlay(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(MaterialTheme.spacing.iconSize),
        contentAlignment = Alignment.Center
    ) {
        // Unspecified tint keeps the drawable's own colours.
        Icon(
            painter = painterResource(R.drawable.ic_success),
            contentDescription = stringResource(R.string.pro_status_this_month_description),
            modifier = Modifier.size(MaterialTheme.spacing.iconSize),
            tint = Color.Unspecified
        )
    }
}

@Composable
fun StatusLabel(
    isPro: Boolean,
    month: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .width(MaterialTheme.spacing.statusLabelWidth)
            .height(MaterialTheme.spacing.statusLabelHeight)
            .background(
                color = AppColors.statusLabelBackground,
                shape = RoundedCornerShape(MaterialTheme.spacing.statusLabelCornerRadius)
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        // Align(Center) overrides the box's TopCenter default, so the month stays vertically
        // centred while the badge uses the top.
        Text(
            text = month,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        if (isPro) {
            ProStatusIconOverlay(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = -12.dp)
            )
        }
    }
}
