/*
 * Holds the dark theme settings as one data class: a title, a game SDK theme value, and color
 * strings for general, navigation bar, primary and secondary button, and bottom bar areas.
 */
package com.sysabex.data.network.dto.startApp

/**
 * Every property is a nullable String that defaults to null, so the class can be built with no
 * arguments and any unset value stays null.
 */
data class DarkThemeDto(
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
