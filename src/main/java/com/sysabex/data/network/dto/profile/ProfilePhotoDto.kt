/*
 * Carries one optional profile photo URL, which defaults to null.
 */
package com.sysabex.data.network.dto.profile

data class ProfilePhotoDto(
    val profilePhotoUrl: String? = null
)
