package com.sysabex.data.network.dto.button

/**
 * type defaults to FILLED; url is var, so it can change after construction.
 */
data class ButtonDto(
    val title: String? = null,
    var url: String? = null,
    val type: ButtonType = ButtonType.FILLED,
)
