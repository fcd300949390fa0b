/*
 * Renders the search results area as a heading showing the privilege count, followed by a vertical
 * list of privilegeSingle rows. The rows come from the privileges list or, when that is null or
 * empty, from the suggestions list. Every row receives the same view and analyticsSender. The
 * heading colour follows the dark-mode setting of the view's context.
 */
package com.meltemex.gnc2.ui.search

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.home.privilegeSingle
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.privilegeList.PrivilegeDto

/**
 * view is nullable. It is passed through to every row, and its context sets the heading colour, so
 * a null view gives the light-theme colour.
 */
@Composable
fun SearchResult(
    view: View?,
    suggestions: List<PrivilegeDto>?,
    privileges: List<PrivilegeDto>?,
    analyticsSender: AnalyticsSender
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                horizontal = MaterialTheme.spacing.horizontalPadding,
                vertical = MaterialTheme.spacing.verticalPadding
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (title, buttonTitleRef) = createRefs()
            // The result count is only shown when there are privileges and no suggestions
            val text = if (suggestions.isNullOrEmpty() and !privileges.isNullOrEmpty())
                "${privileges?.size} ${getStringSetting("search.response.label")}"
            else
                ""
            Text(
                text = text,
                modifier = Modifier.constrainAs(title) {
                    baseline.linkTo(buttonTitleRef.baseline)
                    start.linkTo(parent.start)
                },
                style = AppTypographyStyles.getGfBold16(MaterialTheme.typography),
                color = if (view?.context?.isDarkMode() == true) Color.White else AppColors.secondaryText
            )
        }
        // Separates the heading from the rows, and is present even when the heading text is empty.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Privileges take precedence; suggestions are listed only when there are no privileges
            when {
                // A non-null but empty privileges list falls through to the suggestions.
                !privileges.isNullOrEmpty() -> privileges.forEach { privilege ->
                    privilegeSingle(
                        view = view,
                        title = privilege.title,
                        action = privilege.deeplink,
                        imageUrl = privilege.getSearchImage(),
                        remainingTime = privilege.timeUntilFinish,
                        analyticsSender = analyticsSender
                    )
                }
                // This branch runs only when privileges is null or empty. An empty suggestions
                // list renders no rows, and when both lists are null only the spacers are shown.
                suggestions != null -> suggestions.forEach { item ->
                    privilegeSingle(
                        view = view,
                        title = item.title,
                        action = item.deeplink,
                        imageUrl = item.getSearchImage(),
                        remainingTime = item.timeUntilFinish,
                        analyticsSender = analyticsSender
                    )
                }
            }
            // This spacer follows whichever list was rendered, even when no rows were drawn, so
            // the column always ends with bottom spacing.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.bottomSpacing))
        }
    }
}
