/*
 * Draws a toggleable agreement checkbox next to a localized label, keeping the checked flag in a
 * MutableState owned by the caller so the surrounding screen can read the user's choice. Tapping
 * the 24dp square flips that flag, and recomposition then shows or hides a check mark tinted for
 * the current theme. All visible and accessibility texts are looked up by key through
 * getStringSetting.
 */
package com.meltemex.gnc2.ui.ai.agreement

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.extensions.isDarkTheme
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.meltemex.gnc2.ui.theme.appSpacing

@Composable
fun AiAgreementCheckbox(isCheck: MutableState<Boolean>, context: Context) {
    // The mark's tint follows the context's dark-theme flag (white on dark, black on light), while
    // the card border below stays black in both themes.
    val checkBoxColor = if (context.isDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        Card(
            modifier = Modifier.background(color = Color.Transparent),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.5f.dp, Color.Black)
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        isCheck.value = !isCheck.value
                    }
            ) {
                // Reading isCheck.value here makes this composable redraw whenever the flag
                // changes, whether from this click or from the caller.
                if (isCheck.value) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = getStringSetting("voice.access.approve"),
                        tint = checkBoxColor
                    )
                }
            }
        }

        Text(
            text = getStringSetting("ai.user.agreement.popup.checkbox.text"),
            modifier = Modifier.padding(start = MaterialTheme.appSpacing().itemSpacing),
            style = AppTextStyles.labelStyle(MaterialTheme.typography)
        )
    }
}
