/*
 * A process-wide singleton that holds the current user info; it is null until some code assigns
 * it.
 */
package com.sysabex.data

import com.sysabex.data.network.dto.userInfo.UserInfoDto

object UserInfoHolder {
    var userInfo: UserInfoDto? = null
}
