/*
 * One editable profile field: its title, which field it is, and an optional list of strings in
 * sublist.
 */
package com.sysabex.data.network.dto.startApp

data class ProfileEditItem(
    val title: String? = null,
    val type: ProfileEditItemType? = null,
    val sublist: List<String>? = null
)
