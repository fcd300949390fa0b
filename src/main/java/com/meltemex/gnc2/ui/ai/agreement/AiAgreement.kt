/*
 * Lays out the agreement screen body as a column with a themed title above a rounded card. The
 * card shows the agreement description through GncWebView, which also receives the hosting
 * fragment. A null title or description is shown as an empty string.
 */
package com.meltemex.gnc2.ui.ai.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.theme.spacing
import com.meltemex.gnc2.ui.theme.titleStyle
import com.meltemex.gnc2.ui.webview.GncWebView

@Composable
fun AiAgreement(
    agreementTitle: String?, agreementDescription: String?, modifier: Modifier,fragment: Fragment
) {
    // Screen padding comes before the caller's modifier, so any padding or size the caller adds
    // applies inside that outer padding.
    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.screenPadding).then(modifier), Arrangement.Top, Alignment.Start
    ) {
        // A null title still renders an empty Text with its padding, so the card keeps the same
        // offset below it.
        Text(
            text = agreementTitle ?: "",
            Modifier.padding(start = MaterialTheme.spacing.titleStartPadding, bottom = MaterialTheme.spacing.titleBottomPadding),
            style = MaterialTheme.typography.titleStyle
        )
        Card( shape = RoundedCornerShape(10.dp),colors = CardDefaults.cardColors(MaterialTheme.colorScheme.primaryContainer)) {
            GncWebView(text = agreementDescription ?: "", fragment = fragment)
        }
    }
}
