/*
 * Carries user profile fields as mutable strings that default to null, so a caller may set only
 * some.
 */
package com.sysabex.data.network.dto.userInfo

data class UserInfoRequestDto(
    var email: String? = null,
    var name: String? = null,
    var lastName: String? = null,
    var educationStatus: String? = null,
    var universityName: String? = null,
    var nickname: String? = null,
    var birthDate: String? = null,
    var profileImageUrl: String? = null,
)
