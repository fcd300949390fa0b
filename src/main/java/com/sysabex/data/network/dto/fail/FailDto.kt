/*
 * Pairs an optional integer status with an optional PopupDto, both null by default.
 */
package com.sysabex.data.network.dto.fail

import com.sysabex.data.network.dto.popup.PopupDto

data class FailDto(
    val status: Int? = null,
    val popupDto: PopupDto? = null,
)
