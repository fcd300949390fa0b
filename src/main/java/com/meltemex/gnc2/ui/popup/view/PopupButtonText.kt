/*
 * Supplies the labels that popup buttons draw inside their Compose content through renderText. The
 * sealed base lets a caller choose a day or night variant for a ButtonUI. As written, both
 * variants draw the same thing: the button title, centred, wrapping to at most two lines, in
 * textColor with the medium 16 style.
 */
package com.meltemex.gnc2.ui.popup.view

import androidx.compose.ui.text.style.TextAlign
import com.meltemex.gnc2.ui.popup.model.ButtonUI
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

sealed class PopupButtonText {
    @androidx.compose.runtime.Composable
    abstract fun renderText()

    data class DayPopupText(
        private val buttonUI: ButtonUI
    ) : PopupButtonText() {
        @androidx.compose.runtime.Composable
        override fun renderText() {
            androidx.compose.material3.Text(
                buttonUI.title,
                color = AppColors.textColor,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2,
                style = AppTypographyStyles.getGfMedium16(androidx.compose.material3.MaterialTheme.typography)
            )
        }
    }

    /**
     * This class matches DayPopupText in every styling value, so changing the look of one means
     * editing both.
     */
    data class NightButtonText(
        private val buttonUI: ButtonUI
    ) : PopupButtonText() {
        @androidx.compose.runtime.Composable
        override fun renderText() {
            androidx.compose.material3.Text(
                buttonUI.title,
                color = AppColors.textColor,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2,
                style = AppTypographyStyles.getGfMedium16(androidx.compose.material3.MaterialTheme.typography)
            )
        }
    }
}
