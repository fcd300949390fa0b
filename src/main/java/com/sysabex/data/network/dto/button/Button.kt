/*
 * Holds a button's optional title and deep link, both defaulting to null.
 */
package com.sysabex.data.network.dto.button

data class Button (
    val title: String? = null,
    val deepLink: String? = null
)
