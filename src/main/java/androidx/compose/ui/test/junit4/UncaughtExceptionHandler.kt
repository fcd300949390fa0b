/*
 * Collects exceptions from coroutines that use this handler in their context and holds them until
 * a test rethrows them on its own thread. The first exception is kept, and any later ones are
 * attached to it as suppressed. Both methods lock on the instance, so coroutines on other threads
 * can report while the test reads.
 */
package androidx.compose.ui.test.junit4

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UncaughtExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    private var exception: Throwable? = null

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        synchronized(this) {
            if (this.exception == null) {
                this.exception = exception
            } else {
                // A second or later failure is not lost: it appears in the suppressed list of the
                // first exception that was caught.
                this.exception!!.addSuppressed(exception)
            }
        }
    }

    fun throwUncaught() {
        synchronized(this) {
            if (exception != null) {
                val localExp = exception!!
                // The field is cleared before throwing, so a following call throws nothing until a
                // new exception arrives.
                exception = null
                throw localExp
            }
        }
    }
}
