/*
 * Renders a scrollable screen that walks the user through allowing notifications, reading the
 * system permission state through NotificationManagerCompat to pick the heading text and the
 * switch illustration. The column stacks a heading, an explanation, two icon-and-text instruction
 * rows and a PrimaryButton that receives the caller's View and a deep link. Nothing is remembered
 * between compositions: each one asks the system again, so the screen shows the current setting
 * only when it recomposes.
 */
package com.meltemex.gnc2.ui.appSettingDetail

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
import androidx.core.app.NotificationManagerCompat
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfBold24
import com.meltemex.gnc2.ui.theme.getGfDemi16
import com.meltemex.gnc2.ui.theme.getGfMedium16
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun AppSettingNotification(view: View, modifier: Modifier = Modifier) {
    // The context comes from the composition, so NotificationManagerCompat is built for whatever
    // Context hosts this screen.
    val context = LocalContext.current
    // Disabled notifications select the first heading, enabled ones the second. The result is a
    // plain Boolean, not Compose state, so changing the setting elsewhere does not by itself
    // redraw this text.
    val title =
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) "Bildirimler Açılsın mı?"
        else
            "Bildirimler Kapatılsın mı?"
    // Padding and scrolling come before the caller's modifier in the chain, so a size or
    // background passed in applies inside that padding and to the scrolled content, not to the
    // outer box.
    Column(
        modifier = Modifier
            .padding(MaterialTheme.spacing.spacingLarge)
            .verticalScroll(rememberScrollState())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Text(
            text = title,
            style = getGfBold24(MaterialTheme.typography),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.spacingSmall)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(height = MaterialTheme.spacing.spacingLarge))
        // Subtitle
        Text(
            text = "GNÇ’den bildirim almak için Ayarlarında bildirimleri açmalısın. Bunu şu şekilde yapabilirsin:",
            style = getGfMedium16(MaterialTheme.typography),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.spacingLarge)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // Notifications
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.spacingLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The accessibility label is looked up by key through getStringSetting, unlike the
            // visible texts, which are written inline.
            Image(
                painter = painterResource(id = R.drawable.ic_notification_red),
                contentDescription = getStringSetting("voice.access.notification"),
            )
            Text(
                text = "“Bildirimler” öğesine dokun",
                style = getGfDemi16(MaterialTheme.typography),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = MaterialTheme.spacing.spacingSmall)
            )
        }
        Spacer(modifier = Modifier.height(height = MaterialTheme.spacing.spacingMedium))
        // Switch
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.spacingLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Enabled notifications show ic_switch_green_passive and disabled ones show
            // ic_switch_green_active. This is a second areNotificationsEnabled call, separate from
            // the one that chose the heading.
            Image(
                painter = painterResource(
                    id = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) R.drawable.ic_switch_green_passive else R.drawable.ic_switch_green_active),
                contentDescription = getStringSetting("voice.access.active.switch"),
            )
            Text(
                text = "“Bildirimlere İzin Ver” seçeneğini aç",
                style = getGfDemi16(MaterialTheme.typography),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = MaterialTheme.spacing.spacingSmall)
            )
        }
        Spacer(modifier = Modifier.height(height = MaterialTheme.spacing.spacingLarge))
        // The caller's View and the deep-link string are passed straight to PrimaryButton, and
        // this screen has no click handling of its own.
        PrimaryButton(
            buttonText = "Ayarları Aç",
            view = view,
            deepLink = "tcellgnc://externalSettings",
        )
    }
}
