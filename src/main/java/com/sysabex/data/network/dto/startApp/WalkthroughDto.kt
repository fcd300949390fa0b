/*
 * Wraps a single nullable walktroughtList field that defaults to null.
 */
package com.sysabex.data.network.dto.startApp

data class WalkthroughDto(
    val walktroughtList: WalkthroughList? = null
)
