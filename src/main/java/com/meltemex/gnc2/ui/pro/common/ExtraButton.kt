/*
 * Provides a flat, fixed-size button shell and a matching label. Callers put ExtraButtonText, or
 * any other composable, inside ExtraButton's content slot. The label sets its own color, so it
 * shows against the button's transparent defaults.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

/**
 * By default the container and content colors are transparent, with no elevation and no border.
 * Content that relies on the local content color stays invisible unless the caller passes colors.
 */
@Composable
fun ExtraButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp
    ),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
    ),
    content: @Composable () -> Unit,
) {
    // The 100 by 50 dp size is chained after the caller's modifier. Zero content padding gives the
    // content the whole rounded button area.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(100.dp)
            .height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = PaddingValues(0.dp),
        content = { content() },
    )
}

/**
 * The label is centered and wraps to at most two lines. Its style comes from
 * AppTypographyStyles.getGfBold14, applied to the current theme typography.
 */
@Composable
fun ExtraButtonText(
    text: String,
    textColor: Color
) {
    Text(
        text = text,
        color = textColor,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = AppTypographyStyles.getGfBold14(MaterialTheme.typography)
    )
}
