/*
 * Top-level composable lambdas for the assigned-days screen: a full-width 56 dp blue placeholder
 * row for lazy lists, an empty block, and wrappers that call ShowLoader with true or false. As
 * top-level vals, each lambda is created once and the same instance is reused wherever it is
 * passed.
 */
package com.meltemex.gnc2.ui.crack.assignDay.days

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * The LazyItemScope receiver is not used, so the row looks the same in any list item.
 */
internal val placeholderBoxContent: @Composable (LazyItemScope.() -> Unit) = { Box(modifier = Modifier.fillMaxWidth().height(56.dp).background(Color(0xFF0084E1))) }

internal val emptyContent: @Composable (() -> Unit) = {}

internal val loadingDialogHiddenContent: @Composable (() -> Unit) = { ShowLoader(false) }

internal val loadingDialogVisibleContent: @Composable (() -> Unit) = { ShowLoader(true) }

/**
 * Behaves the same as loadingDialogHiddenContent; both pass false.
 */
internal val loadingDialogHiddenAltContent: @Composable (() -> Unit) = { ShowLoader(false) }
