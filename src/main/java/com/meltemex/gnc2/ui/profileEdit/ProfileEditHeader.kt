/*
 * Draws the full-width header for the profile edit screen, with a back icon and a single-line
 * title whose text comes from getStringSetting. ConstraintLayout places the icon at the top-left
 * and centers the title on the icon vertically. Tapping the icon calls the function passed in as
 * click.
 */
package com.meltemex.gnc2.ui.profileEdit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

@Composable
fun ProfileEditHeader(click: () -> Unit) {
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),

        ) {
        val (backIconRef, titleRef) = createRefs()


        // Because padding comes before clickable, the 16dp padding lies outside the tappable area,
        // so only the icon itself responds to taps.
        Image(
            modifier = Modifier
                .constrainAs(backIconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(16.dp)
                .clickable { click() },
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = getStringSetting("voice.access.back.page"),
        )
        Text(text = getStringSetting("profile.edit.page.header"),
            modifier = Modifier
                .constrainAs(titleRef) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // Linking to both edges of the icon centers the title vertically on the icon's
                    // padded box.
                    top.linkTo(backIconRef.top)
                    bottom.linkTo(backIconRef.bottom)
                    // The title spans the whole row, so it centers on the screen rather than in
                    // the space beside the icon.
                    width = Dimension.fillToConstraints
                }
                .padding(16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style= AppTypographyStyles.getGfBold16(MaterialTheme.typography)
        )
    }
}
