/*
 * Wraps a caller's screen in a modal bottom sheet that lists AI options as tappable rows, each
 * with an icon and a title. One sheet state is created here and handed both to the screen content
 * and to the option-click callback, so both sides drive the same sheet. The content can open it,
 * and the callback decides what happens after a pick.
 */
package com.meltemex.gnc2.ui.ai.img2img.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.meltemex.gnc2.ui.ai.AiOption
import com.meltemex.gnc2.ui.theme.textStyle

@ExperimentalMaterialApi
@Composable
fun AiScreenWithBottomSheet(
    modifier: Modifier = Modifier,
    options: List<AiOption>,
    onOptionClick: (option: AiOption, sheetState: ModalBottomSheetState) -> Unit,
    content: @Composable (sheetState: ModalBottomSheetState) -> Unit
) {
    // The sheet starts hidden, and remember keeps this one state object across recompositions so
    // that the list and the content always see the same instance.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetContent = {
            LazyColumn {
                // Builds one row per option in list order; an empty list yields an empty sheet.
                items(options) { aiOption ->
                    ListItem(
                        modifier = Modifier.clickable {
                            // Nothing here hides the sheet, so closing it after a selection is up
                            // to the callback through the passed state.
                            onOptionClick(
                                aiOption,
                                sheetState
                            )
                        },
                        icon = {
                            Image(
                                painter = painterResource(id = aiOption.iconRes),
                                contentDescription = aiOption.title
                            )
                        },
                        text = {
                            Text(
                                text = aiOption.title ?: "",
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = textStyle(MaterialTheme.typography),
                            )
                        }
                    )
                }
            }
        },
        sheetBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
    ) {
        // The content gets the same state, for example so a button can call show on it.
        content(sheetState)
    }
}
