/*
 * Adapts a coroutine Continuation that receives a map of remote config entries into two callbacks.
 * A successful result goes to onRemoteConfigFetched, and a failure goes to onRemoteConfigError as
 * the exception's text.
 */
package com.obsalio.callbacks

import com.obsalio.RemoteConfigEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

abstract class NMRemoteConfigCallback: Continuation<HashMap<String, RemoteConfigEntry>> {
    abstract fun onRemoteConfigFetched(
        remoteConfigEntryList: HashMap<String, RemoteConfigEntry>?,
    )

    abstract fun onRemoteConfigError(
        errorMessage: String,
    )

    /**
     * Coroutines resumed through this continuation carry the main dispatcher in their context.
     */
    override val context: CoroutineContext
        get() = Dispatchers.Main
    override fun resumeWith(result: Result<HashMap<String, RemoteConfigEntry>>) {
        if (result.isSuccess) {
            onRemoteConfigFetched(result.getOrNull())
        } else {
            // Throwable.toString gives the class name plus the message, for example
            // "java.io.IOException: timeout".
            onRemoteConfigError(result.exceptionOrNull().toString())
        }
    }
}
