/*
 * Renders the user agreement section of the app settings: a bold title, then the agreement body in
 * a GncWebView inside a rounded card. Both texts are looked up by key through getStringSetting.
 * The caller's modifier is applied after the default padding, and the fragment is passed through
 * unchanged to the web view.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.getSpacing
import com.meltemex.gnc2.ui.webview.GncWebView

@Composable
fun AppSettingAgreement(modifier: Modifier = Modifier, fragment: Fragment) {
    // Padding is applied first and the caller's modifier is chained after it, so anything the
    // caller adds acts inside the default spacing rather than replacing it.
    Column(
        modifier = Modifier
            .padding(MaterialTheme.getSpacing().defaultSpacing)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = getStringSetting("user.agreement.title"),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.gfBold16
        )
        // Reuses the outer padding value to separate the title from the card.
        Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().defaultSpacing))
        Card(
            shape = RoundedCornerShape(10.dp), colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            )
        ) {
            // The agreement string is handed to the web view together with the hosting fragment.
            GncWebView(
                text = getStringSetting("agreement.details"),
                fragment = fragment
            )
        }
    }
}
