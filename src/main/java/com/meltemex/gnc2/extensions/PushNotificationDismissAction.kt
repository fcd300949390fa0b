/*
 * Function object that hides a dialog by writing false into its shared showDialog state.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.runtime.MutableState

class PushNotificationDismissAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
