/*
 * Draws a full-width Material 3 button in the theme's primary-container colours, with its height
 * taken from the app spacing. When tapped, it routes the deep link through Router and then calls
 * onClick.
 */
package com.meltemex.gnc2.ui.button

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun SecondaryButton(
    view: View?,
    title: String,
    deeplink: String?,
    onClick: () -> Unit = {},
) {
    // There is no enabled flag or dark-mode branch, so the colours come only from the colour
    // scheme.
    Button(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(MaterialTheme.spacing.buttonHeight),
        colors =
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ),
        shape = RoundedCornerShape(10.dp),
        onClick = {
            Router.handleDeeplink(view, deeplink?.toRoute())
            onClick()
        }
    ) {
        // The title cannot be null and has no maxLines limit.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = AppTypographyStyles.getGfMedium16(MaterialTheme.typography)
        )
    }
}
