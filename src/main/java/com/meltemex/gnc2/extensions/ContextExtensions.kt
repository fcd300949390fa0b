package com.meltemex.gnc2.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import androidx.core.app.NotificationManagerCompat

fun Context.copyToClipboard(text: String?) {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("clipboard", text)
    clipboard.setPrimaryClip(clip)
}

fun Context.isDarkMode(): Boolean {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}

/** The same check with the context as argument: isDarkMode(context). */
@JvmName("isDarkModeOf")
fun isDarkMode(context: Context): Boolean = context.isDarkMode()

// isDarkMode under the names the AI screens call it by
fun Context.isDarkTheme(): Boolean = isDarkMode()

fun Context.isNightMode(): Boolean = isDarkMode()

/** Whether the user allows this app's notifications. */
fun isNotificationEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

fun Context.closeApp() {
    if (this@closeApp is Activity) finish()
    // The process is killed right after finish, without waiting for the activity to close.
    Runtime.getRuntime().exit(0)
}
