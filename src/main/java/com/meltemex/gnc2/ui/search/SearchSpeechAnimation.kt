/*
 * Blocking overlay shown while isSpeeching is true.
 */
package com.meltemex.gnc2.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun SearchSpeechAnimation(isSpeeching: Boolean) {
    // Back press, outside taps and the empty dismiss callback cannot close it; only recomposing
    // with false removes it.
    if (isSpeeching)
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            content = speechAnimationLambda
        )
}
