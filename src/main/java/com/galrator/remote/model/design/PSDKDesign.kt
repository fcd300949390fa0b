/*
 * Holds five hex color strings, read by Gson under their serialized names, for header, icon, body
 * and text styling.
 */
package com.galrator.remote.model.design

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, which Gson uses,
 * keeping these colors for keys missing from the JSON.
 */
data class PSDKDesign(
    @SerializedName("headerBgColor") var headerBgColor: String = "#FFFFFF",
    @SerializedName("iconBgColor") var iconBgColor: String = "#F1F2F3",
    @SerializedName("bodyColor") var bodyColor: String = "#F1F2F3",
    @SerializedName("iconColor") var iconColor: String = "#02A9F6",
    @SerializedName("textColor") var textColor: String = "#091229"
)
