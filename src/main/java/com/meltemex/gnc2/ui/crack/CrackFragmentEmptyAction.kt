/*
 * Stateless no-op callback for popup slots that should do nothing.
 */
package com.meltemex.gnc2.ui.crack

internal object CrackFragmentEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
