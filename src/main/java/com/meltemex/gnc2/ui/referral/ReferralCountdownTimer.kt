/*
 * Counts down once a second from the given duration and writes two-digit hours, minutes and
 * seconds into three view model fields. When it finishes, all three become "00".
 */
package com.meltemex.gnc2.ui.referral

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class ReferralCountdownTimer(private val viewModel: ReferralViewModel, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        val string = "00"
        viewModel.infoMessage.value = string
        viewModel.shareMessage.value = string
        viewModel.copyMessage.value = string
    }

    /**
     * Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01",
     * "02", "05". Hours do not wrap, so 100 or more hours shows three digits.
     */
    override fun onTick(millisUntilFinished: Long) {
        val hours = String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        )
        viewModel.infoMessage.value = hours
        val minutes = String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1L)
        )
        viewModel.shareMessage.value = minutes
        val seconds = String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1L)
        )
        viewModel.copyMessage.value = seconds
    }
}
