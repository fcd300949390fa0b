/*
 * Holds eleven parameterless composable lambdas, each calling ShowLoader with a fixed flag: four
 * pass true and seven pass false. They share no state and need no call order, so any of them can
 * fill a no-argument composable slot.
 */
package com.meltemex.gnc2.ui.home

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * As top-level vals, these are built once, so every caller reuses the same lambda instance.
 */
val loadingDialogHiddenFirst: @Composable () -> Unit = {
    ShowLoader(false)
}

val loadingDialogHiddenSecond: @Composable () -> Unit = {
    ShowLoader(false)
}

val loadingDialogShownFirst: @Composable () -> Unit = {
    ShowLoader(true)
}

val loadingDialogHiddenThird: @Composable () -> Unit = {
    ShowLoader(false)
}

val loadingDialogShownSecond: @Composable () -> Unit = {
    ShowLoader(true)
}

val loadingDialogShownThird: @Composable () -> Unit = {
    ShowLoader(true)
}

val loadingDialogHiddenFourth: @Composable () -> Unit = {
    ShowLoader(false)
}

val loadingDialogHiddenFifth: @Composable () -> Unit = {
    ShowLoader(false)
}

val loadingDialogShownFourth: @Composable () -> Unit = {
    ShowLoader(true)
}

val loadingDialogHiddenSixth: @Composable () -> Unit = {
    ShowLoader(false)
}

val loadingDialogHiddenSeventh: @Composable () -> Unit = {
    ShowLoader(false)
}
