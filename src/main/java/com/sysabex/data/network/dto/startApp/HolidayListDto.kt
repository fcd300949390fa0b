/*
 * Wraps an optional list of holiday strings.
 */
package com.sysabex.data.network.dto.startApp

data class HolidayListDto(
    val holidayList: List<String>? = null,
)
