/*
 * Bundles device, merchant and transaction details into one Gson-mapped, parcelable request
 * header.
 */
package com.galrator.remote.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Nested types must themselves be Parcelable for this to parcel.
 */
@Parcelize
data class RequestHeader(
    @SerializedName("deviceInfo")
    var deviceInfo: DeviceInfo? = null,
    @SerializedName("merchant")
    var merchant: Merchant? = null,
    @SerializedName("transactionInfo")
    var transactionInfo: TransactionInfo? = null
) : Parcelable
