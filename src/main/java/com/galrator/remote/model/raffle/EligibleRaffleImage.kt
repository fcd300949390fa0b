/*
 * Holds an image's channel name, type and URL, filled from JSON by Gson and sent between Android
 * components as a Parcelable.
 */
package com.galrator.remote.model.raffle

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EligibleRaffleImage(
    @SerializedName("channelName")
    val channelName: String? = null,
    @SerializedName("imageType")
    val imageType: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
) : Parcelable
