/*
 * Gson fills these nullable popup fields from JSON keys that exactly match the property names,
 * including the lowercase closebuttonUrl; absent keys stay null.
 */
package com.sysabex.data.network.dto.crack

import com.google.gson.annotations.SerializedName

data class CrackPaidExitPopupDto(
    @SerializedName("buttonTitle")
    val buttonTitle: String? = null,
    @SerializedName("buttonUrl")
    val buttonUrl: String? = null,
    @SerializedName("closebuttonUrl")
    val closebuttonUrl: String? = null,
    @SerializedName("popupMainImageUrl")
    val popupMainImageUrl: String? = null,
    @SerializedName("popupTitleImageUrl")
    val popupTitleImageUrl: String? = null
)
