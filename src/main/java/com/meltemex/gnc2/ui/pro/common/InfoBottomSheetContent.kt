/*
 * Renders the body of a modal bottom sheet: a handle row with a close icon, an optional image, a
 * title, a description and a tappable close label. The close icon and the close label dismiss the
 * sheet the same way, by launching hide() on the passed ModalBottomSheetState in the caller's
 * CoroutineScope. SheetDragHandle takes only an onClose lambda and holds no sheet state, so the
 * caller of InfoBottomSheetContent owns both the scope and the sheet state.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Title and description default to values read through getStringSetting with fixed keys, so a
 * caller may pass only the scope and the sheet state.
 */
@Composable
fun InfoBottomSheetContent(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: ModalBottomSheetState,
    title: String = getStringSetting("gnc.ekstra.how.to.use.title"),
    description: String = getStringSetting("gnc.ekstra.how.to.use.text"),
    closeText: String = "Kapat",
    imageRes: Int? = null,
) {
    // Height is capped before verticalScroll, so content taller than 750 dp scrolls inside the cap
    // instead of growing the sheet; padding comes after the scroll, so it sits inside the scrolled
    // content.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(max = 750.dp)
                .verticalScroll(rememberScrollState())
                .padding(MaterialTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon in the handle row hides the sheet the same way the close label at the bottom
        // does.
        SheetDragHandle(onClose = { coroutineScope.launch { bottomSheetScaffoldState.hide() } })
        // With a null imageRes no image is drawn, and the title's top gap shrinks to match.
        imageRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
            )
        }
        // The top gap is spacing.medium under an image and spacing.small directly under the handle
        // row.
        Text(
            text = title,
            modifier =
                Modifier.padding(
                    top = if (imageRes != null) MaterialTheme.spacing.medium else MaterialTheme.spacing.small,
                ),
            color = AppColors.textPrimary,
            style = AppTypographyStyles.getGfBold16(MaterialTheme.typography),
        )
        Text(
            text = description,
            modifier = Modifier.padding(vertical = MaterialTheme.spacing.medium),
            color = AppColors.textSecondary,
            style = AppTypographyStyles.getGfMedium14(MaterialTheme.typography),
        )
        // No color is given, so this label takes the Text default color instead of the AppColors
        // used above.
        Text(
            text = closeText,
            modifier =
                Modifier
                    .padding(MaterialTheme.spacing.large)
                    .clickable {
                        // hide() is a suspending call, so it cannot run directly inside the click
                        // callback and is launched in the scope instead.
                        coroutineScope.launch {
                            bottomSheetScaffoldState.hide()
                        }
                    },
            style = AppTypographyStyles.getGfBold12(MaterialTheme.typography),
        )
    }
}

/**
 * Draws a 48 dp row with a centred drag pill and a close icon pinned to its top-end corner, and
 * calls onClose when that icon is tapped.
 */
@Composable
fun SheetDragHandle(onClose: () -> Unit) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (dragHandle, closeButton) = createRefs()
            // A corner radius of 3 dp is half the 6 dp height, so the pill has fully round ends;
            // linking both start and end centres it horizontally.
            Box(
                modifier =
                    Modifier
                        .width(40.dp)
                        .height(6.dp)
                        .background(
                            color = AppColors.dragHandle,
                            shape = RoundedCornerShape(3.dp),
                        ).constrainAs(dragHandle) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
            )
            // Constrained only at end and top, the 24 dp button sits in the top-right corner over
            // the same row as the pill.
            IconButton(
                onClick = onClose,
                modifier =
                    Modifier
                        .size(24.dp)
                        .constrainAs(closeButton) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
