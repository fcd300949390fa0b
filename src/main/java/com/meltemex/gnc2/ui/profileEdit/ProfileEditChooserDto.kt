/*
 * One chooser option: an optional title, an Int icon and an optional update type.
 */
package com.meltemex.gnc2.ui.profileEdit

data class ProfileEditChooserDto(
    val title: String?,
    val icon: Int,
    val type: ProfileEditUpdateType?
)
