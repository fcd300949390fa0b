/*
 * Wraps the list of settings entries, which may itself be null.
 */
package com.sysabex.data.network.dto.startApp

data class AppSettingsDto(
    val applicationSettingsList: List<AppSettingItem>? = null,
)
