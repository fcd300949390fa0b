/*
 * Report for a highlight response: ids, numeric result and optional error message.
 */
package com.sysabex.data.network.dto.homePage

data class HighlightReportDto(
    val responseId: Long? = null,
    val directionTypeId: Int? = null,
    val result: Int? = null,
    val errorMessage: String? = null
)
