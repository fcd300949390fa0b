/*
 * Function object that hides a dialog by setting the shared showDialog state to false.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.runtime.MutableState

class ClosePopupByIconDismissAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
