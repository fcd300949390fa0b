/*
 * Holds response header fields Gson reads, each kept as a nullable string.
 */
package com.galrator.remote.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No defaults are given, so building one in code needs all five arguments.
 */
@Parcelize
data class ResponseHeader(
    @SerializedName("transactionId")
    var transactionId: String?,
    @SerializedName("responseDateTime")
    var responseDateTime: String?,
    @SerializedName("responseCode")
    var responseCode: String?,
    @SerializedName("responseDescription")
    var responseDescription: String?,
    @SerializedName("displayText")
    var displayText: String?
) : Parcelable
