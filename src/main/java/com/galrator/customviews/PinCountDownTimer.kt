/*
 * Counts down a pin layout's resend wait in one-second ticks. Each tick writes the remaining time
 * into its timeView unless timerStopped is set, and shows an error at zero; when the timer
 * finishes it calls cancelTimer.
 */
package com.galrator.customviews

import com.galrator.extensions.formatDuration

import android.os.CountDownTimer
import com.eltetra.R

class PinCountDownTimer(millis: Long, private val pinLayout: CVPinLayout) :
    CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        if (!pinLayout.timerStopped) {
            pinLayout.timeView.text = "Kodunuz " + millisUntilFinished.let { formatDuration(it) } + " içinde numaranıza gönderilecektir."
            // Compares formatted text, so this relies on formatDuration yielding exactly "00 : 00".
            if (millisUntilFinished.let { formatDuration(it) } == "00 : 00") pinLayout.showError(pinLayout.context.getString(R.string.sure_doldu_tekrar_kod_isteyebilirsiniz))
        }
    }

    override fun onFinish() {
        pinLayout.cancelTimer()
    }
}
