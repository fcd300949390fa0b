/*
 * Draws a full-width header row with a back icon pinned top-left, a help icon pinned top-right and
 * a single-line title centred between them. Tapping back pops the given fragment's navigation back
 * stack. Tapping help launches a coroutine in the caller's scope to show the bottom sheet, which
 * the caller owns. The title text comes from getStringSetting with the key ai.page.name.
 */
package com.meltemex.gnc2.ui.ai.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.titleStyle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AiHeader(
    fragment: Fragment,
    modifier: Modifier = Modifier,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    val theme = MaterialTheme
    // One spacing value pads all four sides, so both icons sit that far in from the row's edges.
    val spacing = theme.appSpacing()
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.padding, vertical = spacing.padding)
    ) {
        // Each child below binds itself to one of these references through constrainAs.
        val (backRef, titleRef, helpRef) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = null,
            modifier = Modifier.constrainAs(backRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }.clickable  {
                // popBackStack returns false and stays put when the back stack has nothing to pop.
                fragment.findNavController().popBackStack()
            }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_question_mark),
            contentDescription = null,
            modifier = Modifier.constrainAs(helpRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }.clickable {coroutineScope.launch {
                // show() is a suspend function that animates the sheet, so it has to run inside
                // the launched coroutine and not directly in the click handler.
                bottomSheetState.show()
            } }
        )

        // Title centred horizontally and aligned vertically with the back button
        Text(
            text = getStringSetting("ai.page.name"),
            modifier = Modifier.constrainAs(titleRef) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(backRef.bottom)
            },
            color = theme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = theme.typography.titleStyle()
        )
    }
}
