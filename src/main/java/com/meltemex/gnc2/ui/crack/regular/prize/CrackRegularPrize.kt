/*
 * Splits the prize page into two parts. CrackRegularPrize is a public entry that only decides what
 * the button does: it tracks the click, then routes the link through the current Android view.
 * crackRegularPrizeContent draws the title, the prize lines and one button inside
 * CrackRegularPrizeBackground, and works with any click action.
 */
package com.meltemex.gnc2.ui.crack.regular.prize

import android.view.View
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.crack.CrackPrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.gfBold24
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.crack.CrackType

/** The prize page after the crack: the won prizes over the cracked egg, and a button that follows [link]. */
@Composable
fun CrackRegularPrize(prizes: List<String>, analyticsSender: AnalyticsSender, link: String) {
    val view = LocalView.current
    // The prize list goes into the campaignName parameter, crackStatus is given null, and the
    // trailing lambda becomes onButtonText.
    crackRegularPrizeContent(view, prizes, null) {
        analyticsSender.trackButtonClickEvent("buttonTitle" to getStringSetting("crack.regular.prize.button.title"))
        // The link string is turned into a route only when the button is clicked, and it is routed
        // from the hosting view.
        Router.handleDeeplink(view, link.toRoute())
    }
}

/** The won prizes over the cracked egg and the prize page's button, which runs [onButtonText]. */
@Composable
fun crackRegularPrizeContent(view: View, campaignName: List<String>?, crackStatus: CrackType?, onButtonText: () -> Unit) {
    // The label is read during composition, while the title tracked in CrackRegularPrize is read
    // at click time. Both use the same settings key.
    val buttonTitle = getStringSetting("crack.regular.prize.button.title")
    CrackRegularPrizeBackground {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = getStringSetting("crack.regular.prize.title"),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.gfBold24
            )
            // A null list is treated as empty. Blank entries are skipped and the rest are trimmed.
            campaignName.orEmpty().filter { it.isNotBlank() }.forEach { prize ->
                Text(text = prize.trim(), color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.gfMedium16)
            }
            CrackPrimaryButton(
                text = buttonTitle,
                modifier = Modifier.fillMaxWidth(),
                onClick = onButtonText
            )
        }
    }
}
