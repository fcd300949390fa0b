/*
 * Draws a countdown-style clock as three fixed 64dp cards for hour, minute and second, separated
 * by colon texts. ReferralRedeemCounter takes already-formatted digit strings and an optional page
 * content object. It passes each digit string, with its matching label from timeParam, to
 * ReferralTimeBox, which stacks the card above its label. No formatting, ticking or state is held
 * here; callers supply new strings to update the display.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.startApp.ReferralPageContent

@Composable
fun ReferralRedeemCounter(
    modifier: Modifier = Modifier,
    hour: String?,
    minute: String?,
    second: String?,
    pageContent: ReferralPageContent?,
) {
    // The caller's modifier is chained after fillMaxWidth, so the row always spans the full width
    // and any padding or size the caller adds is applied on top of that.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null pageContent or timeParam gives a null label, which ReferralTimeBox renders as
        // empty text rather than dropping the label.
        ReferralTimeBox(
            hour,
            pageContent?.timeParam?.hour,
        )

        // The 64dp height matches the card height, so each colon takes the same vertical extent as
        // a digit card.
        Text(
            text = ":",
            modifier = Modifier
                .height(64.dp)
                .padding(horizontal = MaterialTheme.spacing.horizontalPadding),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = AppTypographyStyles.getGfMedium32(MaterialTheme.typography),
        )

        ReferralTimeBox(
            minute,
            pageContent?.timeParam?.minute,
        )

        Text(
            text = ":",
            modifier = Modifier
                .height(64.dp)
                .padding(horizontal = MaterialTheme.spacing.horizontalPadding),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = AppTypographyStyles.getGfMedium32(MaterialTheme.typography),
        )

        ReferralTimeBox(
            second,
            pageContent?.timeParam?.second,
        )
    }
}

@Composable
fun ReferralTimeBox(
    time: String?,
    title: String?,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 64 by 64 size keeps all three cards the same size however many characters the
        // time string holds.
        Card(
            modifier = Modifier
                .height(64.dp)
                .width(64.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.cardBackground
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A null time shows as an empty card, so the layout does not shift while values
                // are missing.
                Text(
                    text = time.orEmpty(),
                    modifier = Modifier.wrapContentSize(Alignment.Center),
                    color = AppColors.textColor,
                    textAlign = TextAlign.Center,
                    style = AppTypographyStyles.getGfMedium32(MaterialTheme.typography),
                )
            }

        }

        Text(
            text = title.orEmpty(),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = AppTypographyStyles.getGfMedium12(MaterialTheme.typography),
        )
    }
}
