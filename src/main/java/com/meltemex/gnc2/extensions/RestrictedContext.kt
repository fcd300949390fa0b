package com.meltemex.gnc2.extensions

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/**
 * Whether the AI chat may take input here: true when the context is free of restrictions, that is
 * not a restricted context (Context.isRestricted) and, from Android 9, the user has not restricted
 * the app in the background, where the push that brings the generated picture cannot arrive.
 */
fun isRestrictedContext(context: Context): Boolean {
    if (context.isRestricted) return false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityManager?.isBackgroundRestricted == true) return false
    }
    return true
}
