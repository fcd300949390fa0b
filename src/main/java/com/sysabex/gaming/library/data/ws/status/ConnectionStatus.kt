/*
 * Enumerates connection states, including failure, unauthorized access and waiting to connect.
 */
package com.sysabex.gaming.library.data.ws.status

enum class ConnectionStatus {
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    FAILED,
    UNAUTHORIZED,
    WAIT_FOR_CONNECTION
}
