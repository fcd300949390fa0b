package com.sysabex.data.network.dto.shared

/**
 * Left and right fields are all independently nullable; time values stay unparsed strings.
 */
data class PrivilegeDataDto(
    val leftTitle: String? = null,
    val leftDeeplink: String? = null,
    val leftImageUrl: String? = null,
    val rightTitle: String? = null,
    val rightDeeplink: String? = null,
    val rightImageUrl: String? = null,
    val timeUntilFinishR: String? = null,
    val timeUntilFinishL: String? = null
)
