package com.sysabex.data.network.dto.popup

/**
 * PopupDto defaults to INFO; its built-in error presets use FAIL.
 */
enum class PopupType {
    SUCCESS,
    FAIL,
    INFO,
    PUSH_NOTIFICATION,
    CAMPAIGN
}
