/*
 * Fills the two slots of CrackPaidOfferBackground: a text column as the content and a buy
 * callback. The remaining time is passed to the background unchanged. This code only lays out the
 * title, subtitle and prize texts and wires up the click.
 */
package com.meltemex.gnc2.ui.crack.paidOffer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.gfBold24
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.sysabex.analytics.firebase.AnalyticsSender

/**
 * The paid extra crack offered after today's crack: its title, the prizes it may give and the buy
 * button over the remaining time of the offer.
 */
@Composable
fun CrackPaidOffer(
    prizes: List<String>,
    remainingTime: String,
    onAction: () -> Unit,
    crackAnalyticsSender: AnalyticsSender,
    subTitle: String
) {
    // The click is tracked first and onAction runs after it. The tracked button title is read from
    // string settings when the click happens, so the event is sent before any navigation that
    // onAction starts.
    CrackPaidOfferBackground(
        paidOfferRemainTime = remainingTime,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = getStringSetting("crack.paid.crack.title"),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.gfBold24
                )
                Text(text = subTitle, color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.gfMedium16)
                // Blank prize strings are dropped and the rest are trimmed. For example, [" Cinema
                // ", "  "] shows a single line, "Cinema". A list that is empty or all blank leaves
                // only the title and subtitle.
                prizes.filter { it.isNotBlank() }.forEach { prize ->
                    Text(text = prize.trim(), color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.gfMedium16)
                }
            }
        },
        buyPackage = {
            crackAnalyticsSender.trackButtonClickEvent("buttonTitle" to getStringSetting("crack.paid.crack.button.title"))
            onAction()
        }
    )
}
