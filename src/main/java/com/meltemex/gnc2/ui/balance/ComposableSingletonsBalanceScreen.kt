/*
 * Holds a reusable ColumnScope content lambda for the balance screen card that fills its space
 * with a doodle background.
 */
package com.meltemex.gnc2.ui.balance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.doodle.DoodleBackground

val balanceScreenCardContent: @Composable ColumnScope.() -> Unit = {
  DoodleBackground(Modifier.fillMaxSize())
}
