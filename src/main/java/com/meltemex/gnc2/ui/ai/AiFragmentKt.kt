/*
 * Shows the AI screen inside a modal bottom sheet that lists the given options, where tapping a
 * row reports the option and then hides the sheet. The main content is either the tutorial or the
 * chat screen, chosen by a flag that is read from and written back to the view model's
 * isProcessing state. The sheet state and coroutine scope are passed to the chat screen, which is
 * what can open the sheet.
 */
package com.meltemex.gnc2.ui.ai

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import com.meltemex.gnc2.databinding.FragmentAiBinding
import com.meltemex.gnc2.ui.ai.tutorial.AiTutorialScreen
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.sysabex.analytics.firebase.AnalyticsSender
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun AiScreenWithBottomSheet(
    view: View,
    options: List<AiOption>,
    onOptionClick: (AiOption) -> Unit,
    analyticsSender: AnalyticsSender,
    binding: FragmentAiBinding?
){
    val aiViewModel: AiViewModel = hiltViewModel()
    // Starts hidden, and nothing in this function opens it.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Needed because hide() is a suspend function. Jobs launched here are cancelled when this
    // composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Delegates to the view model's state, so setting it to false recomposes this function into
    // the chat branch.
    var showTutorial by aiViewModel.isProcessing

    ModalBottomSheetLayout(
        sheetContent = {
            LazyColumn {
                // One row per AiOption. A null title is shown as an empty string.
                items(options) {
                    ListItem(modifier =
                    Modifier.clickable {
                        // The callback runs right away, before the hide animation starts in the
                        // launched coroutine.
                        onOptionClick(it)
                        coroutineScope.launch {
                            sheetState.hide()
                        }
                    },
                        icon = {
                            Image(painter = painterResource(it.iconRes), contentDescription = it.type.toString())
                        },
                        text = {
                            Text(
                                text = it.title ?: "",
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = AppTextStyles.textStyle(
                                    MaterialTheme.typography
                            ))
                        }
                    )
                }
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = MaterialTheme.colorScheme.primaryContainer
    ) {
        if (showTutorial) {
            AiTutorialScreen {
                // Writes through to isProcessing in the view model.
                showTutorial = false
            }
        } else {
            // findFragment() throws IllegalStateException if the view is not inside a fragment's
            // view hierarchy.
            AiChatScreen(
                view.findFragment(),
                bottomSheetState = sheetState,
                coroutineScope = coroutineScope,
                analyticsSender = analyticsSender,
                binding = binding
            )
        }
    }
}
