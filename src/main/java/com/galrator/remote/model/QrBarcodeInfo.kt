/*
 * Gson reads both QR values from JSON keys equal to their property names.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class QrBarcodeInfo(
    @SerializedName("qrMerchant") val qrMerchant: String,
    @SerializedName("qrMoneyTransfer") val qrMoneyTransfer: String
)
