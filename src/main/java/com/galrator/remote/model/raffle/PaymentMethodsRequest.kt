/*
 * Request body for fetching payment methods by merchant, card filter and wallet flag. @Parcelize
 * generates the Parcelable code, and every field defaults to null.
 */
package com.galrator.remote.model.raffle

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentMethodsRequest(
    @SerializedName("requestHeader")
    val requestHeader: RequestHeader? = null,
    @SerializedName("appMerchantId")
    val appMerchantId: Long? = null,
    @SerializedName("cardFilter")
    val cardFilter: String? = null,
    @SerializedName("isWallet")
    val isWallet: Boolean? = null
) : Parcelable
