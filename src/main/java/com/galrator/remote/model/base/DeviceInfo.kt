/*
 * Describes the device as five optional strings that Gson serializes by key. Parcelable lets it
 * travel between Android components in a Bundle or Intent.
 */
package com.galrator.remote.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from primary-constructor properties only, so every field
 * to be written must stay in the constructor.
 */
@Parcelize
data class DeviceInfo(
    @SerializedName("deviceManufacturer")
    var deviceManufacturer: String? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("deviceOs")
    var deviceOs: String? = null,
    @SerializedName("deviceModel")
    var deviceModel: String? = null,
    @SerializedName("deviceOsVersion")
    var deviceOsVersion: String? = null
) : Parcelable {
    /**
     * Lists all five fields in constructor order, in the form a data class prints by default.
     */
    override fun toString(): String =
        "DeviceInfo(deviceManufacturer=$deviceManufacturer, " +
            "deviceId=$deviceId, " +
            "deviceOs=$deviceOs, " +
            "deviceModel=$deviceModel, " +
            "deviceOsVersion=$deviceOsVersion)"
}
