/*
 * Restarts the app. The icon is set back to the default at once, and a background coroutine does
 * the rest: an optional logout, a one-second pause, then MainActivity as the root of a new task,
 * and finally the process ends.
 */
package com.meltemex.gnc2.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meltemex.gnc2.MainActivity
import com.sysabex.data.AndroidDeviceInfo
import com.sysabex.data.util.AppIconType
import com.sysabex.dssgate.DGLoginCoordinator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Moved out of ContextExtensions.kt: it needs MainActivity, AndroidDeviceInfo and the login SDK.
fun Context.restartApp(logout: Boolean) {
    updateAppIcon(AppIconType.DEFAULT.value)
    GlobalScope.launch {
        if (logout) {
            DGLoginCoordinator.logout(this@restartApp, AndroidDeviceInfo.fastLoginId)
            getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE).getString("clientSecret", null)
        }
        delay(1000)
        val launchIntent = Intent(this@restartApp, MainActivity::class.java)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity gives null when no activity matches, and then nothing is started, but
        // the process still exits below.
        launchIntent.resolveActivity(packageManager)?.also {
            try {
                startActivity(launchIntent)
            } catch (e: Exception) {
                // A failed start sets the default icon again before the process exits.
                this@restartApp.updateAppIcon(AppIconType.DEFAULT.value)
            }
        }
        // Checks the context here, not the coroutine scope
        (this@restartApp as? Activity)?.finish()
        // Ends the process whether or not the launch succeeded.
        Runtime.getRuntime().exit(0)
    }
}
