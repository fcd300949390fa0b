/*
 * Pairs an optional left and right PrivilegeDto; either may be null.
 */
package com.sysabex.data.network.dto.privilegeList

data class CampaignDto(
    val leftPrivilege: PrivilegeDto? = null,
    val rightPrivilege: PrivilegeDto? = null
)
