/*
 * Shows a modal bottom sheet that confirms a reward was taken, and it is already expanded when it
 * enters composition. The title and description come from getStringSetting lookups. The last text
 * is clickable and hides the sheet through a coroutine. The sheet state and coroutine scope are
 * remembered, so the click handler acts on the same sheet that is on screen. The layout's content
 * behind the sheet is empty, so only the scrim and the sheet itself are drawn.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfBold12
import com.meltemex.gnc2.ui.theme.getGfBold20
import com.meltemex.gnc2.ui.theme.getGfMedium14
import com.meltemex.gnc2.ui.theme.getSpacing
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun RewardSuccessBottomSheet() {

    // Starting at Expanded shows the sheet without any show call. Nothing here expands it again
    // after hide(), so it stays hidden until this state is created anew.
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded)
    // The scope is tied to this composition, so a hide animation still running when the composable
    // leaves is cancelled.
    val coroutineScope = rememberCoroutineScope()

    // The sheet's height follows its content. With content = {} there is nothing of its own behind
    // the scrim.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.getSpacing().large)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            ) {
                // Drag handle
                Divider(
                    modifier = Modifier
                        .width(40.dp)
                        .padding(
                            vertical = MaterialTheme.getSpacing().small
                        ),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    thickness = 4.dp
                )
                // A null contentDescription makes accessibility services treat the image as
                // decorative and skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_check_completed),
                    contentDescription = null,
                    modifier = Modifier
                        .width(215.dp)
                        .height(107.dp)
                        .padding(bottom = MaterialTheme.getSpacing().large)
                )

                // This key is read again on every recomposition of the sheet content, so a changed
                // setting shows up then.
                val title: String = getStringSetting("gnc.ekstra.reward.taken.toas.message.title")

                Text(
                    text = title,
                    color = AppColors.primaryText,
                    style = MaterialTheme.typography.getGfBold20()
                )
                Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().large))

                val subTitle: String =
                    getStringSetting("gnc.ekstra.reward.taken.toas.message.desc")

                Text(
                    text = subTitle,
                    color = AppColors.secondaryText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.getGfMedium14()
                )

                Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().large))
                // Unlike the title and description, this label is fixed text and not read from
                // settings.
                Text(
                    text = "Kapat",
                    modifier = Modifier.clickable {
                        // clickable takes a plain lambda while hide() is a suspend function, so it
                        // must run inside launch.
                        coroutineScope.launch {
                            // hide() animates the sheet to Hidden and returns once the animation
                            // ends.
                            modalBottomSheetState.hide()
                        }
                    },
                    style = MaterialTheme.typography.getGfBold12()
                )

            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        sheetBackgroundColor = MaterialTheme.colorScheme.surface,
        content = {}
    )
}
