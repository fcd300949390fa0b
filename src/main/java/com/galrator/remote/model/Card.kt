/*
 * Describes one card that Gson maps from same-named JSON keys. It extends AdapterItem, so it can
 * be used wherever that type is expected.
 */
package com.galrator.remote.model

import com.galrator.helper.AdapterItem

import com.google.gson.annotations.SerializedName

/**
 * isChecked may be null, and cardBrand defaults to an empty string when omitted in code.
 */
data class Card(

    @SerializedName("cardId") val cardId: String,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("isChecked") val isChecked: Boolean?,
    @SerializedName("cardBrand") val cardBrand: String? = ""
    ) : AdapterItem()
