/*
 * Pairs a layout design type with the edit items grouped under it; either one may be null.
 */
package com.sysabex.data.network.dto.startApp

data class ProfileEditLayout(
    val designType: ProfileEditLayoutDesignType? = null,
    val items: List<ProfileEditItem>? = null
)
