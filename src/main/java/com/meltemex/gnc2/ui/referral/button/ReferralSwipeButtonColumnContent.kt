/*
 * Draws the inside of the swipe button as a fixed-width row: a leading icon, a one-line label and
 * a trailing animated element. When the swipe has reached the end and an offer code is present,
 * the row switches to the copy icon and a label from getStringSetting. Otherwise it shows the
 * left-arrow icon and the primary button title from the view model. Background and text colors
 * follow the dark-mode check on the view's context.
 */
package com.meltemex.gnc2.ui.referral.button

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfDemi16
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun referralSwipeButtonColumnContent(
    squareSize: Dp,
    view: View?,
    reachedEnd: Boolean,
    offerCode: String?,
    viewModel: ReferralViewModel,
) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .width(squareSize)
            .background(
                if (view?.context?.isDarkMode() == true) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    Color.White
                },
            )
            .padding(MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        Icon(
            painter = painterResource(
                id = if (reachedEnd && !offerCode.isNullOrEmpty()) R.drawable.ic_copy else R.drawable.ic_arrow_left,
            ),
            contentDescription = null,
        )
        Text(
            text = if (reachedEnd && !offerCode.isNullOrEmpty()) {
                "!Paylaş".getStringSetting()
            } else {
                // This falls back to an empty label when primaryButton or its title is null.
                viewModel.generateDto.primaryButton?.buttonTitle.orEmpty()
            },
            color = if (view?.context?.isDarkMode() == true) {
                AppColors.textDarkMode
            } else {
                AppColors.textLightMode
            },
            maxLines = 1,
            style = MaterialTheme.typography.getGfDemi16(),
        )
        // Visibility depends only on the offer code, not on reachedEnd, so this element hides as
        // soon as a non-empty code exists.
        AnimatedVisibility(
            visible = offerCode.isNullOrEmpty(),
        ) {
            ComposableSingletons.arrowIconLambda(this)
        }
    }
}
