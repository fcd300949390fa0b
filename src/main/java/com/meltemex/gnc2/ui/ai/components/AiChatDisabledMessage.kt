/*
 * Draws a full-width rounded box with a centered text message whose wording is read through
 * getStringSetting using the weekly personal limit error message key. The box colour is the dark
 * or light background, chosen by the theme reported by the passed Context.
 */
package com.meltemex.gnc2.ui.ai.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.extensions.isDarkTheme
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.meltemex.gnc2.ui.theme.appSpacing

@Composable
fun AiChatDisabledMessage(
    modifier: Modifier = Modifier,
    context: Context
) {
    // Padding comes before background in the modifier chain, so the coloured box is inset from the
    // edges by contentPadding on start, end and bottom, with no top gap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.appSpacing().contentPadding,
                top = 0.dp,
                end = MaterialTheme.appSpacing().contentPadding,
                bottom = MaterialTheme.appSpacing().contentPadding
            )
            .background(
                color = if (context.isDarkTheme()) AppColors.darkBackground else AppColors.lightBackground,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text keeps the theme's messageStyle but always takes AppColors.messageText,
        // whichever background was chosen above.
        Text(
            text = getStringSetting("gnc.aiphotogeneration.weekly.personal.limit.error.message"),
            modifier = Modifier.padding(MaterialTheme.appSpacing().contentPadding),
            style = AppTextStyles.messageStyle(MaterialTheme.typography).copy(color = AppColors.messageText)
        )
    }
}
