/*
 * Draws a header row for a privileges screen, with a back icon pinned to the top-left and a title
 * centered across the full width, laid out with ConstraintLayout. Tapping the icon pops the
 * fragment's navigation back stack, and when the fragment is null the tap does nothing.
 */
package com.meltemex.gnc2.ui.privileges

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun PrivilegeListHeader(title: String, fragment: Fragment?) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.headerPadding)
    ) {
        val (backIcon, titleRef) = createRefs()
        val backModifier = Modifier
            .constrainAs(backIcon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            .padding(MaterialTheme.spacing.contentPadding)
            .clickable {
                // popBackStack reports whether anything was popped, and that result is ignored
                // here.
                fragment?.findNavController()?.popBackStack()
            }
        Image(
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = getStringSetting("voice.access.back.page"),
            modifier = backModifier
        )
        val titleModifier = Modifier
            .constrainAs(titleRef) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                // Linking the title's top and bottom to the icon's edges centers it vertically on
                // the icon rather than on the parent.
                top.linkTo(backIcon.top)
                bottom.linkTo(backIcon.bottom)
                // Start and end both link to the parent, so fillToConstraints gives the title the
                // full row width, icon area included. Centered text is therefore centered on the
                // whole row, not shifted by the icon's width.
                width = Dimension.fillToConstraints
            }
            .padding(MaterialTheme.spacing.contentPadding)
        val gfBold16 = getGfBold16(MaterialTheme.typography)
        Text(
            modifier = titleModifier,
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = gfBold16
        )
    }
}
