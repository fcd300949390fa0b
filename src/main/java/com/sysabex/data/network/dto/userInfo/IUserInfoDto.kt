/*
 * Declares derived user flags and an icon key that implementations compute from their own data.
 */
package com.sysabex.data.network.dto.userInfo

interface IUserInfoDto {
    val nonSysabex: Boolean
    val appIcon: String?
    val isPrepaid: Boolean
}
