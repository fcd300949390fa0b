/*
 * Runs one process-wide CountDownTimer held in the companion object. The timer reports the
 * remaining whole seconds to a callback on each tick and once more at the end. All callers share
 * the timer, its duration, its callback and the started flag. stopTimer cancels the timer and then
 * invokes onFinish itself, so the callback still receives a final value.
 */
package com.meltemex.gnc2.utils

import android.os.CountDownTimer

class CustomTimer {

    companion object {
        private lateinit var timer: CountDownTimer
        private var secondsUntilFinished: Long = 0
        private var started: Boolean = false
        private var timerSeconds: Long = 0
        private var timerCallback: ((Long) -> Unit)? = null

        /**
         * The timer is rebuilt when the duration or callback changes; otherwise later calls
         * restart it with the same duration and callback, and reset secondsUntilFinished.
         */
        fun startTimer(seconds: Long, callback: (Long) -> Unit): CountDownTimer {
            // Reset first, so a restarted timer that finishes before any tick reports the full
            // duration.
            secondsUntilFinished = seconds

            // Callbacks are compared by identity, so a new but equivalent lambda still rebuilds
            // the timer.
            if (!::timer.isInitialized || seconds != timerSeconds || callback !== timerCallback) {
                if (::timer.isInitialized) {
                    timer.cancel()
                }
                timerSeconds = seconds
                timerCallback = callback
                timer = object : CountDownTimer(seconds * 1000, 1000) {
                    override fun onFinish() {
                        started = false
                        callback.invoke(secondsUntilFinished)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 4999 ms reports 4.
                        secondsUntilFinished = millisUntilFinished / 1000
                        callback.invoke(secondsUntilFinished)
                    }
                }.start()
                started = true
            } else {
                // CountDownTimer.start() restarts the countdown from the full duration.
                timer.start()
                started = true
            }
            return timer
        }

        fun stopTimer() {
            if (::timer.isInitialized && started) {
                timer.cancel()
                // Calling onFinish clears started and reports the last tick's seconds.
                timer.onFinish()
            }
        }

        fun isTimerStarted(): Boolean {
            return ::timer.isInitialized && started
        }
    }
}
