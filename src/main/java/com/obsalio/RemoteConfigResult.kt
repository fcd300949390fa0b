@file:JvmName("RemoteConfigResultKt")

package com.obsalio

import com.obsalio.callbacks.NMRemoteConfigCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Hands a remote configuration answer to its callback, which is a continuation: the entries, or
 * the error message when there are none.
 */
fun deliverRemoteConfig(callback: NMRemoteConfigCallback, entries: HashMap<String, RemoteConfigEntry>?, errorMessage: String?) {
    if (errorMessage == null) {
        callback.resume(entries ?: HashMap())
    } else {
        callback.resumeWithException(IllegalStateException(errorMessage))
    }
}
