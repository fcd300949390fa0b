/*
 * Draws a single header row with a back icon at the start, a one-line title in the middle and a
 * second icon at the end, placed with ConstraintLayout. When no callback is given, each icon falls
 * back to popping the fragment's navigation back stack. Whether a bottom sheet state is passed
 * decides the right icon's image, description and tap action. With a sheet it shows a question
 * icon that opens the sheet; without one it shows a cancel icon.
 */
package com.meltemex.gnc2.ui.ai.img2img

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.textStyle
import kotlinx.coroutines.launch

@Composable
fun PiksoHeader(
    fragment: Fragment,
    pageTitle: String,
    modifier: Modifier = Modifier,
    bottomSheetState: ModalBottomSheetState? = null,
    leftIconClick: (() -> Unit)? = null,
    rightIconClick: (() -> Unit)? = null,
) {
    // The scope is needed because ModalBottomSheetState.show is a suspend function, and the click
    // lambda cannot call it directly. The scope follows this composable's lifetime.
    val coroutineScope = rememberCoroutineScope()

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.appSpacing.vertical)
    ) {
        // The three references let the title be constrained between the two icons.
        val (backImg, title, helpImg) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_pikso_back),
            contentDescription = stringResource(R.string.content_description_geri_don),
            modifier = Modifier
                .constrainAs(backImg) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable {
                    // When leftIconClick is given, it replaces the default back navigation, and
                    // popBackStack is not called.
                    if (leftIconClick != null) {
                        leftIconClick()
                    } else {
                        fragment.findNavController().popBackStack()
                    }
                }
        )

        Image(
            painter = painterResource(id = if (bottomSheetState != null) R.drawable.ic_pikso_question else R.drawable.ic_pikso_cancel),
            contentDescription = bottomSheetState?.let {
                stringResource(R.string.content_description_yardim)
            }
                ?: stringResource(R.string.content_description_kapat),
            modifier = Modifier
                .constrainAs(helpImg) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable {
                    // With a bottom sheet the right icon opens it; otherwise it acts as a close button.
                    if (bottomSheetState == null) {
                        // rightIconClick is only checked when there is no bottom sheet state, so
                        // it is ignored whenever a sheet is passed.
                        if (rightIconClick != null) {
                            rightIconClick()
                        } else {
                            fragment.findNavController().popBackStack()
                        }
                    } else {
                        coroutineScope.launch {
                            bottomSheetState.show()
                        }
                    }
                }
        )

        Text(
            text = pageTitle,
            color = Color.White,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle(MaterialTheme.typography),
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(backImg.end)
                    end.linkTo(helpImg.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Both sides are linked to the icons and the width uses fillToConstraints. The
                    // title therefore takes exactly the space between the icons and is held to one
                    // line by maxLines instead of overlapping them.
                    width = Dimension.fillToConstraints
                }
                .padding(start = MaterialTheme.appSpacing.start)
        )
    }
}
