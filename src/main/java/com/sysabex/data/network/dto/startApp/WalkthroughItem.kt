/*
 * Title and button values for a walkthrough entry, both nullable strings.
 */
package com.sysabex.data.network.dto.startApp

data class WalkthroughItem(
    val title: String? = null,
    val button: String? = null
)
