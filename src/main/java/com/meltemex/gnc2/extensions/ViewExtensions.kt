package com.meltemex.gnc2.extensions

import android.os.SystemClock
import android.view.View

/** Runs action on each tap of the view. */
fun View.setClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Runs action on a tap, ignoring taps that follow the previous one within half a second. */
fun View.setSingleClickListener(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            action()
        }
    }
}
