/*
 * Restores the session from storage only when none is held in memory, leaving an existing
 * SessionTracker session untouched.
 */
package session

import crashshield.CrashShield

internal object SessionInitTask : Runnable {
    override fun run() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            if (SessionTracker.sessionInfo == null) {
                SessionTracker.sessionInfo = SessionInfo.getStoredSessionInfo()
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }
}
