package model

import androidx.compose.ui.graphics.Color

/**
 * What HtmlAgreementCheckbox shows: the agreement text as HTML, its size in sp, the colour of the
 * text and its links, and the box colours when ticked and not ticked.
 */
data class AgreementStyle(
    val html: String = "",
    val textSize: Float = 12f,
    val linkColor: Color = Color(0xFF4DA3FF),
    val checkedBackground: Color = Color(0xFF1A1A1A),
    val checkedIconTint: Color = Color.White,
    val uncheckedBackground: Color = Color(0xFFE0E0E0),
)
