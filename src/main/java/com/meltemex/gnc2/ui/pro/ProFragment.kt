package com.meltemex.gnc2.ui.pro

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader
import com.meltemex.gnc2.ui.pro.common.RewardSuccessBottomSheet

/**
 * Each lambda is a file-level value, so it is created once and the same instance is passed on
 * every recomposition instead of a new one.
 */
private val hiddenLoadingDialogA = @Composable { ShowLoader(false) }

private val shownLoadingDialogA = @Composable { ShowLoader(true) }

private val hiddenLoadingDialogB = @Composable { ShowLoader(false) }

private val hiddenLoadingDialogC = @Composable { ShowLoader(false) }

private val shownLoadingDialogB = @Composable { ShowLoader(true) }

private val hiddenLoadingDialogD = @Composable { ShowLoader(false) }

private val hiddenLoadingDialogE = @Composable { ShowLoader(false) }

private val shownLoadingDialogC = @Composable { ShowLoader(true) }

private val hiddenLoadingDialogF = @Composable { ShowLoader(false) }

private val rewardSuccessBottomSheet = @Composable { RewardSuccessBottomSheet() }
