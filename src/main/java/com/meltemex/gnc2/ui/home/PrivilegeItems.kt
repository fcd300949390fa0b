/*
 * Lays out privilege cards for home and search. privilegeSingle puts one card in a full-width row,
 * privilegeDouble puts two cards in one row, and both add a medium spacer below. Both draw through
 * the private PrivilegeCard, which is weighted 1f in its row, so one card fills the row and two
 * share it after the small gap. The second privilegeSingle overload only reorders its arguments
 * into the first.
 */
package com.meltemex.gnc2.ui.home

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.theme.druk12
import com.meltemex.gnc2.ui.theme.elevation
import com.meltemex.gnc2.ui.theme.gfMedium12
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.shared.PrivilegeDataDto

/**
 * One privilege as a full-width card: its image, title and remaining time. A tap opens its
 * deeplink and tracks the click with the link.
 */
@Composable
fun privilegeSingle(
    view: View?,
    title: String?,
    deeplink: String?,
    imageData: String?,
    analyticsSender: AnalyticsSender?,
    timeUntilFinish: String? = null,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The ratio 191/62 sets the image height from the card width: a card 382 px wide gets an
        // image 124 px tall.
        PrivilegeCard(view, title, deeplink, imageData, timeUntilFinish, analyticsSender, 191 / 62F)
    }
    // The spacer comes after the Row, in whatever column the caller places this in, so consecutive
    // cards are separated by medium spacing.
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
}

/** The same card under the argument names the search results use. */
@Composable
fun privilegeSingle(
    view: View?,
    title: String?,
    action: String?,
    imageUrl: String?,
    remainingTime: String?,
    analyticsSender: AnalyticsSender?,
) = privilegeSingle(view, title, action, imageUrl, analyticsSender, remainingTime)

/** Two privileges side by side, each half as wide, with their small images. */
@Composable
fun privilegeDouble(view: View?, data: PrivilegeDataDto, analyticsSender: AnalyticsSender?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
        // Both halves use the ratio 186/139, so their images are equally tall; for example, a 372
        // px card gets a 278 px image.
        PrivilegeCard(view, data.leftTitle, data.leftDeepLink, data.leftIcon, data.leftFinishTime, analyticsSender, 186 / 139F)
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        PrivilegeCard(view, data.rightTitle, data.rightDeepLink, data.rightIcon, data.rightFinishTime, analyticsSender, 186 / 139F)
    }
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
}

/**
 * Draws one privilege card, weighted 1f so it shares the row's width equally with any sibling
 * card. Its image height follows ratio from the card's width.
 */
@Composable
private fun RowScope.PrivilegeCard(
    view: View?,
    title: String?,
    deeplink: String?,
    imageUrl: String?,
    timeUntilFinish: String?,
    analyticsSender: AnalyticsSender?,
    ratio: Float,
) {
    // Routing runs before tracking. A null deeplink hands the router a null route, and the click
    // is still tracked with a null link if a sender was given.
    Card(
        onClick = {
            Router.handleDeeplink(view, deeplink?.toRoute())
            analyticsSender?.trackButtonClickEvent("title" to title, "deeplink" to deeplink)
        },
        modifier = Modifier.weight(1f),
        elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.elevation.card),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Coil shows the small placeholder drawable while the image loads and the same
            // drawable as the fallback when imageUrl is null. Crop fills the ratio box and trims
            // whatever overflows.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .placeholder(R.drawable.bg_placeholder_small)
                    .fallback(R.drawable.bg_placeholder_small)
                    .data(imageUrl)
                    .build(),
                contentDescription = title.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio),
                contentScale = ContentScale.Crop
            )
            // A long title is cut to one line with an ellipsis, so the title never takes more than
            // one line of the card.
            Text(
                text = title.orEmpty(),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.padding(MaterialTheme.spacing.small),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.druk12
            )
            // A null or empty time adds no line, so such cards are shorter than cards that show a
            // time.
            if (!timeUntilFinish.isNullOrEmpty()) {
                Text(
                    text = timeUntilFinish,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    modifier = Modifier.padding(start = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.small),
                    style = MaterialTheme.typography.gfMedium12
                )
            }
        }
    }
}
