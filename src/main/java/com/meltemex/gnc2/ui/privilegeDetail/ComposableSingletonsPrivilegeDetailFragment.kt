/*
 * Holds fifteen top-level composable lambdas, each a fixed call to ShowLoader that takes no
 * arguments and captures nothing, with show set to true in the Shown-named values and false in the
 * Hidden-named ones.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * The names run hidden, shown, hidden five times over.
 */
val `loadingDialogHidden1`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogShown2`: @Composable () -> Unit = {
    ShowLoader(show = true)
}

val `loadingDialogHidden3`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogHidden4`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

/**
 * Same body as loadingDialogShown2; the Shown values differ only by name.
 */
val `loadingDialogShown5`: @Composable () -> Unit = {
    ShowLoader(show = true)
}

val `loadingDialogHidden6`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogHidden7`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogShown8`: @Composable () -> Unit = {
    ShowLoader(show = true)
}

val `loadingDialogHidden9`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogHidden10`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogShown11`: @Composable () -> Unit = {
    ShowLoader(show = true)
}

val `loadingDialogHidden12`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogHidden13`: @Composable () -> Unit = {
    ShowLoader(show = false)
}

val `loadingDialogShown14`: @Composable () -> Unit = {
    ShowLoader(show = true)
}

/**
 * The last value, whose body matches every other Hidden value.
 */
val `loadingDialogHidden15`: @Composable () -> Unit = {
    ShowLoader(show = false)
}
