/*
 * Reacts to each state of the profile image request by updating the fragment's loader view and the
 * shared popup. An error shows the popup sent with it, with a ProfileErrorAction button. Loading
 * only swaps the loader content. Success stores the new photo URL in the ProfileEditViewModel and
 * shows a fixed popup whose button runs ProfileSuccessAction. Loader updates are skipped when the
 * binding or composeLoader is null, but the popups and view model are still updated.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.util.Log
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.profile.ProfilePhotoDto
import kotlinx.coroutines.flow.FlowCollector
import popup.PopupState

class ProfileImageCollector(private val fragment: PiksoGeneralFragment) :
    FlowCollector<ResponseState<Any>?> {
    override suspend fun emit(value: ResponseState<Any>?) {
        when (value) {
            is ResponseState.Error -> {
                // The loader gets content e for errors, f for loading and g for success.
                fragment.binding?.composeLoader?.let {
                    fragment.setLoaderContent(
                        it,
                        `ComposableSingletons$PiksoGeneralFragmentKt`.e
                    )
                }
                // The title and description come straight from the error's popup; a missing button
                // gives a null button title.
                fragment.sharedViewModel.showPopup(
                    PopupState(
                        title = value.popup.title,
                        description = value.popup.description,
                        buttonTitle = value.popup.button?.title,
                        onButtonClick = ProfileErrorAction(fragment, value)
                    )
                )
            }

            is ResponseState.Loading -> {
                fragment.binding?.composeLoader?.let {
                    fragment.setLoaderContent(
                        it,
                        `ComposableSingletons$PiksoGeneralFragmentKt`.f
                    )
                }
            }

            is ResponseState.Success -> {
                fragment.binding?.composeLoader?.let {
                    fragment.setLoaderContent(
                        it,
                        `ComposableSingletons$PiksoGeneralFragmentKt`.g
                    )
                }

                val profileEditViewModel =
                    fragment.profileEditViewModel.value as ProfileEditViewModel
                // A null response gives a null URL; a non-null response of any other type makes
                // the cast throw.
                profileEditViewModel.photoUrl.value =
                    (value.response as ProfilePhotoDto?)?.profilePhotoUrl

                fragment.sharedViewModel.showPopup(
                    PopupState(
                        title = "Tebrikler!",
                        description = "Görsel başarılı şekilde profil olarak ayarlandı.",
                        buttonTitle = getStringSetting("gnc.ai.image2image.exit.error.popup.button1"),
                        onButtonClick = ProfileSuccessAction(fragment),
                        showDialog = true
                    )
                )
            }

            else -> {
                // Reached for a null emission or any other ResponseState subtype; it is only
                // logged.
                Log.d("ProfileEditFragment", "collectProfileImage: null")
            }
        }
    }

}
