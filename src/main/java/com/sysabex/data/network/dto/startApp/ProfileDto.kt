/*
 * Holds the optional list of profile entries, each one a design type with its details.
 */
package com.sysabex.data.network.dto.startApp

data class ProfileDto(
    val profileItemList: List<ProfileItem>? = null
)
