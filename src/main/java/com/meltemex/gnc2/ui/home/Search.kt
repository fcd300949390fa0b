/*
 * Draws a full-width, pill-shaped card that looks like a search field but holds no text input.
 * Tapping anywhere on it sends the Search deeplink to Router along with the given fragment, which
 * may be null. The card color follows the context's dark mode. Inside, a row shows the label, a
 * search icon, a flexible gap and a microphone icon.
 */
package com.meltemex.gnc2.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.components.HorizontalSpacer
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.Gray5
import com.meltemex.gnc2.ui.theme.spacing
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Search
import compose.icons.fontawesomeicons.solid.MicrophoneAlt

// Rounded search field that opens the search screen when tapped.
@Composable
fun SearchBar(
    fragment: Fragment?,
    context: Context,
) {
    // The whole card is the only tap target. RoundedCornerShape(100) rounds each corner by 100
    // percent, giving pill ends at any height.
    Card(
        onClick = { Router.handleDeeplink(fragment, Deeplink.Search) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.horizontal,
                vertical = MaterialTheme.spacing.vertical,
            ),
        shape = RoundedCornerShape(100),
        colors = CardDefaults.cardColors(
            containerColor = if (context.isDarkMode()) AppColors.darkSearchBackground else AppColors.lightSearchBackground,
        ),
        content = {
            Row(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.horizontal,
                    vertical = 12.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label uses fixed Gray5 in both light and dark mode, unlike the container
                // color.
                Text(text = stringResource(id = R.string.search), color = Gray5)
                HorizontalSpacer(amount = 4.dp)
                Icon(
                    imageVector = FontAwesomeIcons.Solid.Search,
                    contentDescription = null,
                    tint = AppColors.searchIconTint,
                    modifier = Modifier.size(20.dp)
                )
                // weight(1f) takes all the width left in the Row, which is what pushes the
                // microphone icon to the far end.
                Spacer(modifier = Modifier.weight(1f))
                // This icon has no click handler of its own, so a tap on it opens search like the
                // rest of the card. With a null contentDescription, screen readers skip both
                // icons.
                Icon(
                    imageVector = FontAwesomeIcons.Solid.MicrophoneAlt,
                    contentDescription = null,
                    tint = AppColors.searchIconTint,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    )
}
