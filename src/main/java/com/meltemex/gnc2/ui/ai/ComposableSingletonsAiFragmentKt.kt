/*
 * Holds top-level composable lambdas for the AI screen, each created once through
 * composableLambdaInstance under a fixed integer key, so callers can reuse the same instance
 * rather than allocating a new lambda on every recomposition. One draws the tutorial background
 * image over the whole available area. The other twelve render LoadingDialog with a constant flag.
 * No mutable state is shared between them.
 */
package com.meltemex.gnc2.ui.ai

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.dialog.LoadingDialog

// Shared composable lambdas for the AI screen, kept as single instances under fixed keys.
val tutorialBackgroundLambda = composableLambdaInstance(-914274807, false) @Composable {
    // FillBounds stretches the drawable to exactly the bounds from fillMaxSize, so its aspect
    // ratio may distort; the null content description marks the image as decorative for
    // accessibility.
    Image(
        painterResource(R.drawable.bg_ai_tutorial),
        null,
        Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}
/**
 * Each lambda gets its own key even when its body matches another's, since the runtime uses the
 * key to identify that lambda's group.
 */
val loadingHiddenFirstLambda = composableLambdaInstance(813635344, false) @Composable {
    LoadingDialog(false)
}
/**
 * Four lambdas pass true and eight pass false; apart from their keys, this flag is the only
 * difference between them.
 */
val loadingShownFirstLambda = composableLambdaInstance(-1129315805, false) @Composable {
    LoadingDialog(true)
}
val loadingHiddenSecondLambda = composableLambdaInstance(-985863544, false) @Composable {
    LoadingDialog(false)
}
val loadingHiddenThirdLambda = composableLambdaInstance(-900673183, false) @Composable {
    LoadingDialog(false)
}
val loadingShownSecondLambda = composableLambdaInstance(483464152, false) @Composable {
    LoadingDialog(true)
}
val loadingHiddenFourthLambda = composableLambdaInstance(652715737, false) @Composable {
    LoadingDialog(false)
}
val loadingHiddenFifthLambda = composableLambdaInstance(2133697103, false) @Composable {
    LoadingDialog(false)
}
val loadingShownThirdLambda = composableLambdaInstance(849814278, false) @Composable {
    LoadingDialog(true)
}
val loadingHiddenSixthLambda = composableLambdaInstance(291830215, false) @Composable {
    LoadingDialog(false)
}
val loadingHiddenSeventhLambda = composableLambdaInstance(1803575712, false) @Composable {
    LoadingDialog(false)
}
val loadingShownFourthLambda = composableLambdaInstance(1762160137, false) @Composable {
    LoadingDialog(true)
}
val loadingHiddenEighthLambda = composableLambdaInstance(-1580975320, false) @Composable {
    LoadingDialog(false)
}
