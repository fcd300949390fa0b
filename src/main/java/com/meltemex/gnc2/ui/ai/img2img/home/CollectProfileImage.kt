/*
 * Suspends while handing each profile image response to ProfileImageCollector; the cast throws for
 * any other view model type.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel

suspend fun collectProfileImage(fragment: PiksoGeneralFragment) {
    (fragment.profileEditViewModel.value as ProfileEditViewModel).profileImageFlow.collect(
        ProfileImageCollector(
            fragment
        )
    )
}
