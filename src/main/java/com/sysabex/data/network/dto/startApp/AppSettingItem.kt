/*
 * Holds one settings entry: its layout type, texts, light and dark icons and deeplink.
 */
package com.sysabex.data.network.dto.startApp

/**
 * Every property is nullable and defaults to null.
 */
data class AppSettingItem(
    val designType: AppSettingItemType? = null,
    val title: String? = null,
    val lightIcon: String? = null,
    val darkIcon: String? = null,
    val deeplink: String? = null,
    val okText: String? = null,
    val nokText: String? = null,
    val description: String? = null,
)
