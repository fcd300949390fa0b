/*
 * Draws the right-aligned header row of the day sheet, and tapping it animates the sheet closed
 * before clearing the shared showSheet flag so the caller drops the sheet from composition. The
 * click shows no ripple.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getSpacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.CrackChangeDaySheetItem(
    scope: CoroutineScope,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>
) {
    // Remembered so the same instance is kept across recompositions, because this clickable
    // overload takes an explicit source.
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = "Seç",
        style = AppTypographyStyles.getGfBold16(MaterialTheme.typography),
        color = AppColors.text,
        textAlign = TextAlign.End,
        modifier = Modifier
            .fillMaxWidth()
            .padding(getSpacing(MaterialTheme).small)
            .clickable(interactionSource = interactionSource, indication = null) {
                // hide() suspends until the animation ends, and invokeOnCompletion runs whether
                // the job finishes or is cancelled.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // If the hide was cancelled and the sheet is still visible, the flag stays
                    // true and the sheet remains.
                    if (!sheetState.isVisible) {
                        showSheet.value = false
                    }
                }
            }
    )
}
