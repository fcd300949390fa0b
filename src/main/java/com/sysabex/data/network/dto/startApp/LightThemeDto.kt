/*
 * Holds the light theme settings, with the same property names and types as DarkThemeDto: a title,
 * a game SDK theme value and color strings.
 */
package com.sysabex.data.network.dto.startApp

/**
 * Each property is a nullable String that defaults to null, so a partially filled instance is
 * valid and callers must handle missing values.
 */
data class LightThemeDto(
    val title: String?=null,
    val generalBackgroundColor: String?=null,
    val generalTextColor: String?=null,
    val navigationBarBackgroundColor: String?=null,
    val navigationBarTextColor: String?=null,
    val gameSdkTheme: String?=null,
    val primaryButtonBackgroundColor: String?=null,
    val primaryButtonTextColor: String?=null,
    val secondaryButtonBackgroundColor: String?=null,
    val secondaryButtonTextColor: String?=null,
    val bottomBarColor: String?=null,
)
