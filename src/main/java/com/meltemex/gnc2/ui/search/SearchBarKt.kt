/*
 * Composable lambda that draws the search-hit label, using text looked up through getStringSetting
 * with key search.page.hit, the GfMedium14 typography style and searchHitTextColor.
 */
package com.meltemex.gnc2.ui.search

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

val searchHitLabel: @Composable () -> Unit = {
    Text(
        text = getStringSetting(key = "search.page.hit"),
        style = AppTypographyStyles.getGfMedium14(typography = MaterialTheme.typography),
        color = AppColors.searchHitTextColor
    )
}
