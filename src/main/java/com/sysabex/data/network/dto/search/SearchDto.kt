/*
 * Groups two nullable PrivilegeDto lists, privileges and suggestions, both null by default.
 */
package com.sysabex.data.network.dto.search

import com.sysabex.data.network.dto.privilegeList.PrivilegeDto

data class SearchDto(
    val privileges: List<PrivilegeDto>? = null,
    val suggestions: List<PrivilegeDto>? = null
)
