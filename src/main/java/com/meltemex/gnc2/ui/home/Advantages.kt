/*
 * Turns home-page items into privilege cards. An item with both titles becomes a privilegeDouble
 * row built from a PrivilegeDataDto. Any other item becomes a single card that takes whichever
 * side is present. The same view and analytics sender go to every card and to the section button,
 * which route and track clicks themselves.
 */
package com.meltemex.gnc2.ui.home

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.theme.druk18
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.button.Button
import com.sysabex.data.network.dto.homePage.HomePageItemDto
import com.sysabex.data.network.dto.shared.PrivilegeDataDto

/**
 * The advantages section: its title, its items as privilege cards (two to a row when an item has
 * both sides) and the section button. Showing the section is tracked once.
 */
@Composable
fun Advantages(
    view: View?,
    items: List<HomePageItemDto>,
    title: String?,
    button: Button?,
    analyticsSender: AnalyticsSender,
) {
    // Keyed on Unit, the effect runs when the section enters composition, not on recomposition. It
    // runs again only if the section leaves composition and comes back.
    LaunchedEffect(Unit) { analyticsSender.trackAdvantagesSectionViewEvent() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty title draws no text and adds no bottom padding.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.medium),
                style = MaterialTheme.typography.druk18
            )
        }
        // Only the titles decide the layout. An item with both titles passes both sides' links,
        // images and times even when some of them are null.
        items.forEach { item ->
            if (item.leftTitle != null && item.rightTitle != null) {
                privilegeDouble(
                    view,
                    PrivilegeDataDto(
                        leftTitle = item.leftTitle,
                        leftDeepLink = item.leftDeeplink,
                        leftIcon = item.leftImageUrl,
                        rightTitle = item.rightTitle,
                        rightDeepLink = item.rightDeeplink,
                        rightIcon = item.rightImageUrl,
                        leftFinishTime = item.leftTimeUntilFinish,
                        rightFinishTime = item.rightTimeUntilFinish
                    ),
                    analyticsSender
                )
            } else {
                // The left side wins field by field, so a single card can mix sides. For example,
                // a null leftTitle with leftDeeplink set shows the right title but opens the left
                // link.
                privilegeSingle(
                    view = view,
                    title = item.leftTitle ?: item.rightTitle,
                    deeplink = item.leftDeeplink ?: item.rightDeeplink,
                    imageData = item.leftImageUrl ?: item.rightImageUrl,
                    analyticsSender = analyticsSender,
                    timeUntilFinish = item.leftTimeUntilFinish ?: item.rightTimeUntilFinish
                )
            }
        }
        button?.let { PrimaryButton(it.title, view, deepLink = it.deepLink) }
    }
}
