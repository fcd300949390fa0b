/*
 * Pairs an optional design kind with an id, title and deep link.
 */
package com.sysabex.data.network.dto.button

data class ButtonTypeDto(
    val buttonDesignType: ButtonDesignType? = null,
    val uniqueId: String? = null,
    val title: String? = null,
    val deepLink: String? = null,
)
