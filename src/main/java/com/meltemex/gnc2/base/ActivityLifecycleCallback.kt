/*
 * Restarts the app after a long stay in the background and forwards pause and resume to Adjust.
 * onCreate clears the stored background time, onStop stores the current instant in the settings
 * DataStore, and onStart reads it back and compares it with now. Each DataStore access runs inside
 * runBlocking, so the callback returns only after the read or write has finished.
 */
package com.meltemex.gnc2.base

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adjust.sdk.Adjust
import com.meltemex.gnc2.extensions.restartApp
import com.sysabex.data.settings.AppSettings
import com.sysabex.data.settings.settingsDataStore
import com.sysabex.data.settings.instantPastBackgroundGetter
import com.sysabex.data.settings.instantPastBackgroundSetter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil

class ActivityLifecycleCallback(
    val context: Context,
    val appSettings: AppSettings,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.d("ActivityLifecycle", "onCreate")

        // Clearing here means the first onStart after creation finds no stored time and skips the
        // timeout check.
        runBlocking {
            //reset last back-ground time to null
            appSettings.context.settingsDataStore.edit(instantPastBackgroundSetter(null))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Adjust.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Adjust.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d("ActivityLifecycle", "onStart")

        runBlocking {
            //check whether the app stayed in background for too long
            checkTimeout()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d("ActivityLifecycle", "onStop")
        runBlocking {
            //set last background time
            setLastBackgroundTime()
        }
    }

    private suspend fun checkTimeout() {
        val timeString = appSettings.context.settingsDataStore.data.instantPastBackgroundGetter().first()

        if (timeString.isEmpty()) return

        val currentTime = Clock.System.now()
        // The stored text comes from Instant.toString in setLastBackgroundTime, so it is in the
        // ISO form that Instant.parse reads.
        val pastBackgroundTime = Instant.parse(timeString)

        //if the app stayed in background for more than 9 days, restart the app
        val diff = pastBackgroundTime.periodUntil(currentTime, TimeZone.UTC)
        // The gap is split into calendar units in UTC, so a restart needs at least ten full days
        // or any whole month or year; for example 9 days 23 hours gives days 9 and no restart,
        // while 10 days, or 1 month 2 days, restarts.
        if (diff.years > 0 || diff.months > 0 || diff.days > 9) {
            context.restartApp(false)
        }
    }

    private suspend fun setLastBackgroundTime() {
        val currentTime = Clock.System.now().toString()
        appSettings.context.settingsDataStore.edit(instantPastBackgroundSetter(currentTime))
    }
}
