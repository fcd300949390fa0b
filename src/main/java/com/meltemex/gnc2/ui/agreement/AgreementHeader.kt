/*
 * Draws a header row holding a centered single-line title and, when showBackIcon is true, a back
 * image at the top-left that pops the navigation back stack of the controller found from the given
 * view. The title's vertical constraints depend on the same flag, so it is vertically centered on
 * the icon when the icon is present and on the parent otherwise.
 */
package com.meltemex.gnc2.ui.agreement

import android.view.View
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
import androidx.navigation.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfBold18
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun AgreementHeader(view: View, showBackIcon: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the full width and header padding, so its modifiers
    // wrap the already padded layout.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.headerPadding)
            .then(modifier)
    ) {
        // Both references are always created, but backIcon is only bound when the image is drawn,
        // and the title links to it only in that same case.
        val (backIcon, title) = createRefs()

        if (showBackIcon) {
            // Padding comes before clickable in the chain, so taps register only inside the padded
            // area around the image.
            Image(painter = painterResource(id = R.drawable.ic_back_black),
                contentDescription = getStringSetting("voice.access.back.page"),
                modifier = Modifier
                    .constrainAs(backIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .padding(MaterialTheme.spacing.itemPadding)
                    .clickable(onClick = {
                        view.findNavController().popBackStack()
                    })
            )
        }

        Text(
            text = getStringSetting("user.agreement.title"),
            modifier = Modifier
                .constrainAs(title) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // This branch must match the one that draws the image, since linking to an
                    // unbound reference would leave the title without a valid anchor.
                    if (showBackIcon) {
                        top.linkTo(backIcon.top)
                        bottom.linkTo(backIcon.bottom)
                    } else {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    // The width stretches between the parent's start and end, so the centered text
                    // is centered on the full row.
                    width = Dimension.fillToConstraints
                }
                .padding(MaterialTheme.spacing.itemPadding),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = getGfBold18(MaterialTheme.typography)
        )

    }
}
