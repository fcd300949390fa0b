/*
 * Copies a reward code to the clipboard when invoked as a plain () -> Unit callback, and then
 * hides the code popup through the view model.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.copyToClipboard
import com.meltemex.gnc2.ui.gameList.getStringSetting

class RewardCodeCopier(private val fragment: PrivilegeDetailFragment, private val rewardCode: String?) : () -> Unit {
    override fun invoke() {
        copyRewardCode()
    }

    private fun copyRewardCode() {
        // Above S_V2 the code is only copied. On S_V2 and older, a yellow Snackbar with the copy
        // message is shown as well.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            fragment.view?.context?.let {
                it.copyToClipboard(rewardCode)
            }
        } else {
            // With no fragment view, neither branch copies anything.
            fragment.view?.let {
                val snackbar = Snackbar.make(it, getStringSetting("privilege.get.code.copy.popup.desc"), Snackbar.LENGTH_SHORT)
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, R.color.gnc_yellow))
                snackbar.setTextColor(ContextCompat.getColor(it.context, R.color.black))
                snackbar.context.copyToClipboard(rewardCode)
                snackbar.show()
            }
        }
        // Runs on every call, even when nothing was copied because the fragment had no view.
        fragment.viewModel.isCodePopupVisible.value = false
    }
}
