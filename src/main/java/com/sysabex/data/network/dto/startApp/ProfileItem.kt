/*
 * One profile entry: a design type, which getProfileItems reads to pick a ProfileItems case, and
 * its list of details.
 */
package com.sysabex.data.network.dto.startApp

data class ProfileItem(
    val designType: ProfileItemType? = null,
    val items: List<ProfileItemDetail>? = null
)
