/*
 * Shows a looping Lottie loading animation while a flag is true and removes it once the flag turns
 * false. ShowLoader puts the animation in a modal dialog, while ShowWebLoader draws it inside the
 * caller's own layout. The other overloads pick the first non-null flag they are given and pass it
 * on to the Boolean ShowLoader.
 */
package com.meltemex.gnc2.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltemex.gnc2.R

@Composable
fun ShowLoader(isLoading: Boolean) {
    if (isLoading) {
        // The empty dismiss callback and the disabled back and outside-tap dismissal keep the
        // dialog up until the caller sets isLoading to false.
        Dialog(
            onDismissRequest = {},
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The animation takes up a fifth of the box's width and height, centred.
                LottieAnimation(
                    composition = rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.ic_loading)
                    ).value,
                    modifier = Modifier
                        .fillMaxSize(.2f),
                    iterations = LottieConstants.IterateForever,
                )
            }
        }
    }
}

@Composable
fun ShowWebLoader(isLoading: Boolean) {
    if (isLoading) {
        // There is no Dialog here, so the loader sits in the caller's layout instead of in its own
        // window.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LottieAnimation(
                composition = rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.ic_loading)
                ).value,
                modifier = Modifier
                    .fillMaxSize(.2f),
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}

/** ShowLoader under the other argument names its callers use for the shown flag. */
@Composable
fun ShowLoader(
    isLoading: Boolean? = null,
    isShowing: Boolean? = null,
    show: Boolean? = null,
    showDialog: Boolean? = null,
    visibility: Boolean? = null,
) {
    // The argument is non-null, so the Boolean overload is chosen over this one. For example,
    // isShowing = true with the rest null shows the dialog, and all null gives false, which shows
    // nothing.
    ShowLoader(isLoading ?: isShowing ?: show ?: showDialog ?: visibility ?: false)
}

/** The loader dialog under the name most screens call it by. */
@Composable
fun LoadingDialog(isLoading: Boolean) {
    ShowLoader(isLoading)
}

@Composable
fun LoadingDialog(show: Boolean? = null, showDialog: Boolean? = null, showLoading: Boolean? = null) {
    // The first non-null flag wins, so show = false, showLoading = true hides the loader.
    ShowLoader(show ?: showDialog ?: showLoading ?: false)
}
