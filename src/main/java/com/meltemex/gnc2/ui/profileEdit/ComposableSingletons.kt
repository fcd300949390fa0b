/*
 * Keeps six composable lambdas that each call ShowLoader with a fixed visibility flag, held as
 * single shared instances in one object so every use passes the same lambda rather than building a
 * new one; three top-level values alias some of them.
 */
package com.meltemex.gnc2.ui.profileEdit

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

object `ComposableSingletons$ProfileEditFragmentKt` {
    @JvmField
    val hiddenLoaderLine243: @Composable () -> Unit = { // ProfileEditFragment.kt:243
        ShowLoader(visibility = false)
    }

    /**
     * Only this lambda and visibleLoaderLine343 pass true; the other four pass false.
     */
    @JvmField
    val visibleLoaderLine266: @Composable () -> Unit = { // ProfileEditFragment.kt:266
        ShowLoader(visibility = true)
    }

    @JvmField
    val hiddenLoaderLine271: @Composable () -> Unit = { // ProfileEditFragment.kt:271
        ShowLoader(visibility = false)
    }

    @JvmField
    val hiddenLoaderLine336: @Composable () -> Unit = { // ProfileEditFragment.kt:336
        ShowLoader(visibility = false)
    }

    @JvmField
    val visibleLoaderLine343: @Composable () -> Unit = { // ProfileEditFragment.kt:343
        ShowLoader(visibility = true)
    }

    @JvmField
    val hiddenLoaderLine348: @Composable () -> Unit = { // ProfileEditFragment.kt:348
        ShowLoader(visibility = false)
    }
}

/** The loaders as the fragment names them: shown while a request runs, hidden when it ends. */
internal val visibleLoadingDialog = `ComposableSingletons$ProfileEditFragmentKt`.visibleLoaderLine266
internal val hiddenLoadingDialog = `ComposableSingletons$ProfileEditFragmentKt`.hiddenLoaderLine271
/**
 * Refers to a different lambda instance than hiddenLoadingDialog, though both pass false.
 */
internal val hiddenLoadingDialogSecond = `ComposableSingletons$ProfileEditFragmentKt`.hiddenLoaderLine243
