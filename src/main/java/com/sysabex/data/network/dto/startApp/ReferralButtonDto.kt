/*
 * Holds one referral button's title, description and URL, all nullable and defaulting to null.
 */
package com.sysabex.data.network.dto.startApp

data class ReferralButtonDto(
    val buttonTitle: String? = null,
    val buttonDesc: String? = null,
    val buttonUrl: String? = null
)
