/*
 * Keeps composable lambdas as fields of a single object, so the agreement screen reuses the same
 * instances on every recomposition. It holds a full-size doodle background block and three loader
 * variants.
 */
package com.meltemex.gnc2.ui.agreement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.dialog.ShowLoader
import com.meltemex.gnc2.ui.doodle.DoodleBackground

/**
 * Shared composable lambdas used by the agreement screen.
 */
@kotlin.Suppress("BooleanLiteralArgument")
internal object ComposableSingletons {
  /**
   * The receiver is ColumnScope, so this can be passed directly as the content block of a Card or
   * Column.
   */
  val cardContentLambda: @Composable ColumnScope.() -> Unit = {
    DoodleBackground(
        modifier = Modifier.fillMaxSize(),
    )
  }

  val loaderContent: @Composable () -> Unit = { ShowLoader(false) }

  /**
   * Same body as loaderContent, but held as a separate instance.
   */
  val loaderContentRepeat: @Composable () -> Unit = { ShowLoader(false) }

  val loaderContentWithFlag: @Composable () -> Unit = { ShowLoader(true) }
}
