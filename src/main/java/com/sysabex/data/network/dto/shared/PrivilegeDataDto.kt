/*
 * Pairs a left and a right entry, each with title, deep link, icon and finish time, all as
 * nullable strings defaulting to null.
 */
package com.sysabex.data.network.dto.shared

data class PrivilegeDataDto(
    val leftTitle: String? = null,
    val leftDeepLink: String? = null,
    val leftIcon: String? = null,
    val rightTitle: String? = null,
    val rightDeepLink: String? = null,
    val rightIcon: String? = null,
    val rightFinishTime: String? = null,
    val leftFinishTime: String? = null
)
