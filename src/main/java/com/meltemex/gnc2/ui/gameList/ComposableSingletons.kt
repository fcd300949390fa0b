/*
 * Holds top-level composable lambdas, each rendering ShowLoader with a fixed flag.
 */
package com.meltemex.gnc2.ui.gameList

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * loadingDialogHidden and loadingDialogHiddenSecond show ShowLoader(false); loadingDialogVisible shows ShowLoader(true).
 */
internal val loadingDialogHidden =  @Composable { ShowLoader(false) }

internal val loadingDialogVisible =  @Composable { ShowLoader(true) }

/**
 * Same content as loadingDialogHidden, held as a separate instance.
 */
internal val loadingDialogHiddenSecond =  @Composable { ShowLoader(false) }
