/*
 * Gson fills these KYC settings from JSON keys given by each @SerializedName, matching the
 * property names.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Margins and similarity rates stay strings, so callers must parse them.
 */
data class KycParams(
    @SerializedName("kycStatu") val kycStatu: String,
    @SerializedName("kycPilotList") val kycPilotList: ArrayList<String>,
    @SerializedName("lowerMargin") val lowerMargin: String,
    @SerializedName("upperMargin") val upperMargin: String,
    @SerializedName("kycLastStep") val kycLastStep: String,
    @SerializedName("kycRandomLive") val kycRandomLive: String,
    @SerializedName("similarityMinRateDecimal") val similarityMinRateDecimal: String,
    @SerializedName("similarityMaxRateDecimal") val similarityMaxRateDecimal: String
)
