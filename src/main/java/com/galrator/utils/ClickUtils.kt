package com.galrator.utils

import android.os.Handler
import android.os.Looper
import android.view.View

// Ignores further clicks on the view for 500 ms after each click.
fun View.setDebouncedClickListener(onClick: () -> Unit) {
    setOnClickListener {
        handleClick(this, onClick)
    }
}

/**
 * If onClick throws, the re-enable is never posted and the view stays unclickable.
 */
private fun handleClick(view: View, onClick: () -> Unit) {
    view.isClickable = false
    onClick()
    Handler(Looper.getMainLooper()).postDelayed({
        enableClick(view)
    }, 500)
}

private fun enableClick(view: View) {
    view.isClickable = true
}
