package com.meltemex.gnc2.base

import android.util.Log

/**
 * The app's log lines, under one tag.
 */
object AppLog {
    private const val TAG = "Gnc"

    @JvmStatic
    fun verbose(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
