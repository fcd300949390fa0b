package com.meltemex.gnc2.ui.ai

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.dialog.LoadingDialog

// The AI chat's loader and background contents (the lambdas kept in ComposableSingletonsAiFragmentKt).

@Composable
fun LoadingShown() = LoadingDialog(true)

@Composable
fun LoadingHidden() = LoadingDialog(false)

/** The Lottie loader, shown instead of the typing placeholder once the walkthrough was seen. */
@Composable
fun LottieLoading() = LoadingDialog(true)

@Composable
fun TutorialBackground() {
    Image(
        painterResource(R.drawable.bg_ai_tutorial),
        null,
        Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}
