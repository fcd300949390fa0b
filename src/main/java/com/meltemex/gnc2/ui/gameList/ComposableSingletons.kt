package com.meltemex.gnc2.ui.gameList

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * lambda-1 and lambda-3 show ShowLoader(false); lambda-2 shows ShowLoader(true).
 */
internal val `lambda-1` =  @Composable { ShowLoader(false) }

internal val `lambda-2` =  @Composable { ShowLoader(true) }

internal val `lambda-3` =  @Composable { ShowLoader(false) }
