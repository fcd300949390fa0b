/*
 * Holds a reward coupon, its presentation type and an optional popup.
 */
package com.sysabex.data.network.dto.offerCode

import com.sysabex.data.network.dto.popup.PopupDto

data class OfferCodeDto(
    val rewardCoupon: String? = null,
    val returnType: PromoCodeType? = null,
    val popupDto: PopupDto? = null
)
