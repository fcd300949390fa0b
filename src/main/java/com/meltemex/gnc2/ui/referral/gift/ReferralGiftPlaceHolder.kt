/*
 * Renders a placeholder block: a card holding the description string setting, followed by a button
 * whose title and link are also string settings, all read by keys under referral.no.gift.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.webview.GncWebView

/**
 * The fragment is passed whole to the web view, but only its view is passed to the button.
 */
@Composable
fun ReferralGiftPlaceHolder(fragment: Fragment) {
    // Top and start placement stack the card above the button, both aligned to the left edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Description
        val elevation = CardDefaults.cardElevation(MaterialTheme.getElevation().card)
        // The 16dp padding applies on every side, and the button below uses the same 16dp
        // horizontally, so their left and right edges line up.
        Card(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            ),
            elevation = elevation,
        ) {
            GncWebView(getStringSetting("referral.no.gift.desc"), fragment)
        }
        // Button
        PrimaryButton(
            text = getStringSetting("referral.no.gift.button.title"),
            fragmentView = fragment.view,
            link = getStringSetting("referral.no.gift.button.url"),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
