/*
 * Holds an image URL, description text and a nested button, each optional.
 */
package com.sysabex.data.network.dto.startApp

data class CrackSecondScreenDto(
    val imageUrl: String? = null,
    val description: String? = null,
    val button: CrackSecondScreenButtonDto? = null,
)
