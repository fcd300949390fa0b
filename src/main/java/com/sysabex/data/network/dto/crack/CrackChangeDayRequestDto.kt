/*
 * Request body carrying the two chosen weekdays, both nullable with null defaults.
 */
package com.sysabex.data.network.dto.crack

data class CrackChangeDayRequestDto(
    val firstCrackDay: String? = null,
    val secondCrackDay: String? = null
)
