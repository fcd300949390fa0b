package com.meltemex.gnc2.ui.favourites

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * Each lambda renders ShowLoader with a fixed isLoading flag; only the two Shown values pass true.
 */
val favouritesLoadingHidden1 = @Composable{ ShowLoader(isLoading = false) }

val favouritesLoadingHidden2 = @Composable{ ShowLoader(isLoading = false) }

val favouritesLoadingShown1 = @Composable{ ShowLoader(isLoading = true) }

val favouritesLoadingHidden3 = @Composable{ ShowLoader(isLoading = false) }

val favouritesLoadingShown2 = @Composable{ ShowLoader(isLoading = true) }
