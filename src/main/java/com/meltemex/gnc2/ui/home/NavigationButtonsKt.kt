package com.meltemex.gnc2.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty card content.
val cardColumnContent: @Composable ColumnScope.() -> Unit = {}
