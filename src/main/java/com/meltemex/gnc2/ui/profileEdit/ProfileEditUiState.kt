/*
 * Screen state listing the profile-edit layout entries, which starts as an empty mutable list.
 */
package com.meltemex.gnc2.ui.profileEdit

import com.sysabex.data.network.dto.startApp.ProfileEditLayout

data class ProfileEditUiState(
    val profileEditLayout: MutableList<ProfileEditLayout> = mutableListOf()
)
