/*
 * Hour, minute and second kept as nullable strings, each defaulting to null.
 */
package com.sysabex.data.network.dto.startApp

data class ReferralTimeParam(
    val hour: String? = null,
    val minute: String? = null,
    val second: String? = null
)
