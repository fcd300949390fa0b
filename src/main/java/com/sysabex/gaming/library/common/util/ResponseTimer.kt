package com.sysabex.gaming.library.common.util

import android.os.CountDownTimer

class ResponseTimer {

    /**
     * Timer state lives in the companion, so one timer is shared by every caller.
     */
    companion object {
        private var secondsUntilFinished: Long = 0
        private var timer: CountDownTimer? = null
        private var timerSeconds: Long = 0
        private var finishCallback: ((Long) -> Unit)? = null

        fun startTimer(seconds: Long, callback:((Long) -> Unit)) : CountDownTimer {
            secondsUntilFinished = seconds
            finishCallback = callback
            // A new timer only for a new duration: CountDownTimer makes its Handler on the calling
            // thread's Looper, and requests are also sent from IO threads, which have none.
            if (timer == null || timerSeconds != seconds) {
                timer?.cancel()
                timerSeconds = seconds
                timer = object : CountDownTimer(seconds * 1000, 1000) {
                    override fun onFinish() {
                        finishCallback?.invoke(secondsUntilFinished)
                    }
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds left, truncated; for example, 2500 ms gives 2.
                        secondsUntilFinished = millisUntilFinished / 1000
                    }
                }
                timer!!.start()
            } else {
                timer!!.start()
            }
            return timer!!
        }

        fun stopTimer() {
            if (timer != null) {
                timer!!.cancel()
                // onFinish is called directly so the callback also fires on a manual stop, with
                // the last seconds value.
                timer!!.onFinish()
            }
        }
    }
}
