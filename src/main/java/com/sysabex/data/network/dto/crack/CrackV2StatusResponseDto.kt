/*
 * Holds CrackStatusDto's fields except message and crackEligible, all nullable and defaulting to
 * null, without its time-formatting methods.
 */
package com.sysabex.data.network.dto.crack

import com.sysabex.data.network.dto.popup.PopupDto

data class CrackV2StatusResponseDto(
    val crackStatusList: List<CrackItem>? = null,
    val firstCrackDay: String? = null,
    val secondCrackDay: String? = null,
    val nextCrackDay: String? = null,
    val systemDate: String? = null,
    val popupDto: PopupDto? = null
)
