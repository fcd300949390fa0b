/*
 * Enumerates lifecycle stages from start through connecting and disconnecting to destruction.
 */
package com.sysabex.gaming.library.data.ws.status

enum class LifecycleStatus {
    STARTED,
    STOPPED,
    COMPLETED,
    CONNECTING,
    WILL_CONNECT,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    DESTROYED,
    SHOULD_CONNECT
}
