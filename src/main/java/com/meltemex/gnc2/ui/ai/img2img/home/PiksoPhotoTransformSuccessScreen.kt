/*
 * Shows the finished image, read from the shared view model's messageFlow, under three buttons.
 * The first button downloads the image to a file and hands that file to the profile view model for
 * upload. The second saves the image to the device and, if that succeeds, posts a popup through
 * the shared view model. The third clears the shared state and sets the shared screen back to
 * SELECTION. The first two buttons read the latest collected URL when tapped and do nothing while
 * it is null.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.downloadImageToFile
import com.meltemex.gnc2.extensions.saveImageFromUrl
import com.meltemex.gnc2.ui.ai.img2img.PiksoHeader
import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen
import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appSpacing
import kotlinx.coroutines.launch
import popup.PopupState

/**
 * The finished photo (its address is the shared view model's message) with its three actions: set
 * it as the profile photo, save it to the device, or start again with a new photo.
 */
@Composable
fun PiksoPhotoTransformSuccessScreen(
    fragment: Fragment,
    sharedViewModel: PiksoSharedViewModel = hiltViewModel(fragment.requireActivity()),
    profileEditViewModel: ProfileEditViewModel = hiltViewModel(fragment),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // URL is refreshed once the screen is visible again.
    val imageUrl by sharedViewModel.messageFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This scope belongs to the composition, so a download or save that is still running is
    // cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()
    val spacing = MaterialTheme.appSpacing()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground)
            .padding(horizontal = spacing.medium),
        verticalArrangement = Arrangement.spacedBy(spacing.medium)
    ) {
        PiksoHeader(fragment, getStringSetting("gnc.ai.image2image.image.ready.page.header"))
        // The same drawable is used as the placeholder while loading and as the error image when
        // loading fails; Crop fills the square (aspectRatio 1f) by cutting off any overflow.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(spacing.medium)),
            placeholder = painterResource(R.drawable.ic_pikso_default_image),
            error = painterResource(R.drawable.ic_pikso_default_image),
            contentScale = ContentScale.Crop
        )
        // The upload runs only when a URL is present and downloadImageToFile returns a non-null
        // file; otherwise the tap ends silently, with no message.
        Button(
            onClick = {
                val url = imageUrl ?: return@Button
                scope.launch { context.downloadImageToFile(url)?.let { profileEditViewModel.uploadProfilePhoto(it) } }
            },
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$PiksoPhotoTransformSuccessScreenKt`.`lambda-1`
        )
        Button(
            onClick = {
                val url = imageUrl ?: return@Button
                scope.launch {
                    // From API 29 (Q) on, the image is saved through the MediaStore helper held by
                    // the profile view model; older versions use saveImageFromUrl. Both paths
                    // yield the Boolean checked below.
                    val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        profileEditViewModel.mediaStoreUtil.saveImage(url)
                    } else {
                        saveImageFromUrl(url)
                    }
                    // The confirmation popup appears only when saving reports true; a failed save
                    // shows nothing.
                    if (saved) sharedViewModel.setPopupData(PopupState(header = getStringSetting("gnc.aiphotogeneration.savepicture.toas.message")))
                }
            },
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$PiksoPhotoTransformSuccessScreenKt`.`lambda-2`
        )
        // The state is cleared first and the screen set to SELECTION afterwards; unlike the other
        // two buttons, this one works even when imageUrl is null.
        Button(
            onClick = {
                sharedViewModel.clearState()
                sharedViewModel.screen.value = PiksoScreen.SELECTION
            },
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$PiksoPhotoTransformSuccessScreenKt`.`lambda-3`
        )
    }
}
