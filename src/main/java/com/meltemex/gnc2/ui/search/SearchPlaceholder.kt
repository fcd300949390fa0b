/*
 * Shows the no-results state of search: only when the privilege list is null or empty and the
 * suggestion list has at least one entry does it draw a centered column with a title, a
 * description and a square illustration. In every other case nothing is drawn. All texts come from
 * getStringSetting by key, and text turns white only when a non-null context reports dark mode.
 */
package com.meltemex.gnc2.ui.search

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getSpacing
import com.meltemex.gnc2.ui.theme.gfBold24
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.sysabex.data.network.dto.privilegeList.PrivilegeDto

@Composable
fun SearchPlaceholder(
    privileges: List<PrivilegeDto>?,
    suggestions: List<PrivilegeDto>?,
    context: Context?
) {
    // For example, one privilege leaves the area empty, and privileges and suggestions both null
    // also draw nothing.
    if (privileges.isNullOrEmpty()) {
        if (!suggestions.isNullOrEmpty()) {
            //show noResult page
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is held to one line. A null context makes the dark-mode check false,
                // so AppColors.darkText is used.
                Text(
                    modifier = Modifier.padding(MaterialTheme.getSpacing().itemPadding),

                    text = getStringSetting("search.nodata.pagetitle"),
                    color = if (context?.isDarkMode() == true) Color.White else AppColors.darkText,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.gfBold24
                )

                // The description may wrap to two lines and uses the same padding and color rule
                // as the title.
                Text(
                    modifier = Modifier.padding(MaterialTheme.getSpacing().itemPadding),
                    text = getStringSetting("search.nodata.pagedesc"),
                    color = if (context?.isDarkMode() == true) Color.White else AppColors.darkText,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.gfMedium16
                )

                // The image spans half the width, and aspectRatio makes its height equal to that
                // width. The padding comes after aspectRatio, so it is applied inside that square.
                Image(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .aspectRatio(1f, false) //to comply square ratio
                        .padding(MaterialTheme.getSpacing().itemPadding),
                    painter = painterResource(id = R.drawable.ic_search_placeholder),
                    contentDescription = getStringSetting("voice.access.search")
                )
            }
        }
    }
}
