package com.meltemex.gnc2.ui.favourites

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * Each lambda renders ShowLoader with a fixed hide flag; only the two Shown values pass true.
 */
val favouritesLoadingHidden1 = @Composable{ ShowLoader(hide = false) }

val favouritesLoadingHidden2 = @Composable{ ShowLoader(hide = false) }

val favouritesLoadingShown1 = @Composable{ ShowLoader(hide = true) }

val favouritesLoadingHidden3 = @Composable{ ShowLoader(hide = false) }

val favouritesLoadingShown2 = @Composable{ ShowLoader(hide = true) }
