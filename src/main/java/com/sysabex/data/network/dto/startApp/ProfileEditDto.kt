/*
 * Holds the optional list of profile edit layouts, each grouping edit items under one design type.
 */
package com.sysabex.data.network.dto.startApp

data class ProfileEditDto(
    val profileEditItemList: List<ProfileEditLayout>? = null
)
