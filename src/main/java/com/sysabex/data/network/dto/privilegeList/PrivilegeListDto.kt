/*
 * Wraps a nullable list of CampaignDto pairs; absent data leaves it null.
 */
package com.sysabex.data.network.dto.privilegeList

data class PrivilegeListDto(
    val privilegeTuples: List<CampaignDto>? = null
)
