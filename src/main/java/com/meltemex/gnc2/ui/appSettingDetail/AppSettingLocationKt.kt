/*
 * Renders a scrolling page about location access: a heading chosen from the current fine-location
 * permission, an explanatory line, an icon row with an instruction, and a button. The permission
 * is read during composition, so the heading changes only when this composable recomposes. The
 * View argument plays no part in the layout; it is only passed on to PrimaryButton together with
 * an action string.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun AppSettingLocation(view: View, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the fixed medium padding and the vertical scroll, so
    // it is applied inside them and cannot remove them.
    Column(
        modifier = Modifier
            .padding(all = MaterialTheme.spacing.medium)
            .verticalScroll(rememberScrollState())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // Only ACCESS_FINE_LOCATION is checked: when it is granted the heading asks whether to
        // turn location off, and otherwise whether to turn it on, so an app holding only coarse
        // location still gets the turn-on wording.
        val text = if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            "Konum Bilgileri Kapatılsın mı?"
        } else {
            "Konum Bilgileri Açılsın mı?"
        }
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.small)
                .fillMaxWidth(),
            text = text,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center,
            style = AppTypographyStyles.getGfBold24(MaterialTheme.typography)
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Text(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.medium)
                .fillMaxWidth(),
            text = "GNÇ’de konum için Ayarlarında konumunu açmalısın. Bunu şu şekilde yapabilirsin:",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center,
            style = AppTypographyStyles.getGfMedium16(MaterialTheme.typography)
        )
        // Icon and instruction sit side by side and are centred vertically; the text fills the
        // width left over after a small start gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is not a literal but whatever getStringSetting returns for
            // this key.
            Image(
                painter = painterResource(R.drawable.ic_location),
                contentDescription = "voice.access.location".getStringSetting()
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = MaterialTheme.spacing.small),
                text = "“Konum Servisleri”ne izin Ver",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = AppTypographyStyles.getGfDemi18(MaterialTheme.typography)
            )

        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // The label text also comes from a key lookup; view and action go to PrimaryButton
        // unchanged, with isFullWidth set to false.
        PrimaryButton(
            text = "gnc.application.settings.location.permission.button".getStringSetting(),
            view = view,
            action = "tcellgnc://externalSettings",
            isFullWidth = false
        )
    }
}
