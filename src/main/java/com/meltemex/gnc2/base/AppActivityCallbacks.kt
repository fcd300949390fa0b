/*
 * Counts how many of the application's activities are started, in the shared
 * TaskModel.startedActivityCount, and forwards pause and resume to Adjust. When the count falls to
 * zero the app counts as backgrounded and the launcher icon is updated.
 */
package com.meltemex.gnc2.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.meltemex.gnc2.core.GncApp
import com.meltemex.gnc2.extensions.updateAppIcon

class AppActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("TActivityLifecycleCallBacks", "onActivityCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("TActivityLifecycleCallBacks", "onActivityDestroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("TActivityLifecycleCallBacks", "onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        // count of started activities; the first one brings the app to foreground
        TaskModel.startedActivityCount += 1
        if (TaskModel.startedActivityCount == 1) {
            Log.d("TActivityLifecycleCallBacks", "app is in foreground")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Each stop pairs with an earlier start, so the count returns to zero only when no
        // activity of the app is started.
        TaskModel.startedActivityCount -= 1
        if (TaskModel.startedActivityCount == 0) {
            Log.d("TActivityLifecycleCallBacks", "app is in background")
            // The icon change runs only on the transition to background, using the icon type held
            // by GncApp.
            activity.updateAppIcon(GncApp.instance.iconType)
        }
    }
}
