/*
 * Draws the remote profile image with a small edit badge overlapping its lower end corner. Tapping
 * the badge clears keyboard focus and opens the caller's modal bottom sheet. A ConstraintLayout
 * positions the badge from the image's end and bottom edges, so the badge moves with the image.
 * Because show() suspends, it runs in the scope the caller passes in rather than in composition.
 */
package com.meltemex.gnc2.ui.profileEdit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.components.RemoteProfileImage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getSpacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileEditIcon(
    bottomSheetScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    profileIcon: String?
) {
    // Read here because a CompositionLocal can't be read inside the non-composable click lambda.
    val focusManager = LocalFocusManager.current
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()) {
        val (logo, icon) = createRefs()
        RemoteProfileImage(
            size = 100,
            modifier = Modifier
                .constrainAs(logo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(MaterialTheme.getSpacing().padding), profileImage = profileIcon
        )

        // Only the badge is clickable, and its null indication means the tap shows no ripple.
        Image(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = getStringSetting("voice.access.profile.edit"),
            modifier = Modifier
                .constrainAs(icon) {
                    // The negative margin moves the 28dp badge back 42dp from the image's end, so
                    // its far edge sits 14dp inside the image (42 − 28).
                    start.linkTo(logo.end, (-42).dp)
                    // Raises the badge 16dp above the image's bottom, which includes the padding
                    // applied after constrainAs.
                    bottom.linkTo(logo.bottom, 16.dp)
                }
                .size(28.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        focusManager.clearFocus()
                        bottomSheetScope.launch {
                            // show() suspends until the sheet animation ends, so it has to run in
                            // a coroutine.
                            bottomSheetState.show()
                        }
                    }
                )
        )
    }
}
