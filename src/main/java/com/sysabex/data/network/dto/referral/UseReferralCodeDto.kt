/*
 * Result of using a referral code, holding only an optional PopupDto.
 */
package com.sysabex.data.network.dto.referral

import com.sysabex.data.network.dto.popup.PopupDto

data class UseReferralCodeDto(
    val popupDto: PopupDto? = null
)
