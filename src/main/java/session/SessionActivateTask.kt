/*
 * Marks a session as active again for a given timestamp. It creates the shared SessionTracker
 * session if none exists and stamps its last event time. When no activities are counted, it
 * schedules a delayed deactivation after the session timeout. It then logs a resume event with the
 * seconds since the last suspend and persists the session. CrashShield wraps both the outer task
 * and the deferred one: each returns early when its object is reported as crashing, and it hands
 * any throwable to handleThrowable instead of throwing.
 */
package session

import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import crashshield.CrashShield
import java.util.concurrent.TimeUnit

internal class SessionActivateTask(
    private val timestamp: Long,
    private val appId: String?
) : Runnable {
    override fun run() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            if (SessionTracker.sessionInfo == null) {
                SessionTracker.sessionInfo = SessionInfo(timestamp, null)
            }
            SessionTracker.sessionInfo?.sessionLastEventTime = timestamp
            if (SessionTracker.activityCount.get() <= 0) {
                // The deferred job re-checks the activity count when it runs, so an activity that
                // returned during the timeout cancels the deactivation. Only a count still at zero
                // or below logs deactivation, clears the stored session and source-application
                // preference keys, and drops the in-memory session.
                val deactivateApp = object : Runnable {
                    override fun run() {
                        if (CrashShield.isObjectCrashing(this)) {
                            return
                        }
                        try {
                            if (SessionTracker.sessionInfo == null) {
                                SessionTracker.sessionInfo = SessionInfo(timestamp, null)
                            }
                            if (SessionTracker.activityCount.get() <= 0) {
                                SessionLogger.logDeactivateApp(appId, SessionTracker.sessionInfo, SessionTracker.sourceApplication)
                                PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                                    .edit()
                                    .remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                                    .remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                                    .remove("com.facebook.appevents.SessionInfo.interruptionCount")
                                    .remove("com.facebook.appevents.SessionInfo.sessionId")
                                    .apply()
                                PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                                    .edit()
                                    .remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                                    .remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                                    .apply()
                                SessionTracker.sessionInfo = null
                            }
                            // scheduledFuture is read and written only under SessionTracker.lock.
                            // Clearing it here, whether or not deactivation happened, shows that
                            // no deactivation is pending anymore.
                            synchronized(SessionTracker.lock) {
                                SessionTracker.scheduledFuture = null
                            }
                        } catch (t: Throwable) {
                            CrashShield.handleThrowable(this, t)
                            return
                        }
                    }
                }
                synchronized(SessionTracker.lock) {
                    // session timeout in seconds, 60 when no app settings are available
                    SessionTracker.scheduledFuture = SessionTracker.executor.schedule(
                        deactivateApp,
                        (FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                            ?.sessionTimeoutInterval
                            ?: 60).toLong(),
                        TimeUnit.SECONDS
                    )
                }
            }
            val lastSuspendTime = SessionTracker.lastSuspendTime
            var eventTime: Long = 0
            // With no recorded suspend (zero or below), the elapsed time stays 0. Otherwise
            // milliseconds become whole seconds, e.g. timestamp 10_500 and lastSuspendTime 4_000
            // give 6.
            if (lastSuspendTime > 0L) {
                eventTime = (timestamp - lastSuspendTime) / 1000
            }
            ResumeLogger.logAppSessionResumeEvent(eventTime, appId)
            SessionTracker.sessionInfo?.writeSessionToDisk()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }
}
