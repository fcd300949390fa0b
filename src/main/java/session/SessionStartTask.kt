/*
 * Starts or continues a session at a given timestamp. With no session in memory, it creates one
 * and logs app activation. Otherwise the gap since the last event decides the outcome: a gap
 * longer than the session timeout closes the old session and opens a new one, and a gap over one
 * second only counts an interruption. In every case it updates the last event time and writes the
 * session to disk.
 */
package session

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import crashshield.CrashShield

internal class SessionStartTask(
    private val appContext: Context,
    private val appId: String?,
    private val timestamp: Long
) : Runnable {
    override fun run() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            // Read before the null check so the branch below compares against the previous
            // session's time, not the timestamp set later.
            val eventTime = SessionTracker.sessionInfo?.sessionLastEventTime
            if (SessionTracker.sessionInfo == null) {
                SessionTracker.sessionInfo = SessionInfo(timestamp, null)
                SessionLogger.logActivateApp(appId, SessionTracker.sourceApplication, appContext)
            } else if (eventTime != null) {
                val interruptionDurationMillis = timestamp - eventTime
                // session timeout in seconds, 60 when no app settings are available
                val sessionTimeoutInMillis =
                    (FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                        ?.sessionTimeoutInterval
                        ?: 60) * 1000
                // With the default 60-second timeout (60_000 ms), a 90_000 ms gap starts a new
                // session, a 5_000 ms gap adds one interruption, and a 500 ms gap changes nothing.
                if (interruptionDurationMillis > sessionTimeoutInMillis) {
                    SessionLogger.logDeactivateApp(appId, SessionTracker.sessionInfo, SessionTracker.sourceApplication)
                    SessionLogger.logActivateApp(appId, SessionTracker.sourceApplication, appContext)
                    SessionTracker.sessionInfo = SessionInfo(timestamp, null)
                } else if (interruptionDurationMillis > 1000) {
                    SessionTracker.sessionInfo?.let { it.interruptionCount++ }
                }
            }
            SessionTracker.sessionInfo?.sessionLastEventTime = timestamp
            SessionTracker.sessionInfo?.writeSessionToDisk()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }
}
