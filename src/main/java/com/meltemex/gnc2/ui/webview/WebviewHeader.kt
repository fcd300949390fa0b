/*
 * Builds the Compose header bar for the web view screen, with one close icon at the start. Tapping
 * the icon navigates up through the host View's navigation controller, and the icon is tinted for
 * the current theme.
 */
package com.meltemex.gnc2.ui.webview

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.navigation.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing

/**
 * The caller passes the hosting View because findNavController and the dark-mode check both need
 * it.
 */
@Composable
fun WebViewHeader(
    view: View,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Remembered so the same interaction source survives recomposition; with indication set to
        // null the tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Image(
            painter = painterResource(R.drawable.ic_webview_close),
            contentDescription = getStringSetting("voice.access.close.webview"),
            modifier = Modifier
                .padding(MaterialTheme.spacing.contentPadding)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // navigateUp follows the back stack or the graph parent, so the result depends
                    // on how this screen was reached.
                    view.findNavController().navigateUp()
                }
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(
                color = if (view.context.isDarkMode()) Color.White
                else MaterialTheme.colorScheme.onBackground
            )
        )
    }
}
