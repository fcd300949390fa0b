/*
 * Holds a button's title, description and target URL, each optional.
 */
package com.sysabex.data.network.dto.startApp

data class CrackSecondScreenButtonDto(
    val buttonTitle: String? = null,
    val buttonDesc: String? = null,
    val buttonUrl: String? = null,
)
