/*
 * Draws a full-width header row for the favourites screen with a back icon, a title and a
 * favourite-state icon, all placed by one ConstraintLayout. Tapping the back icon pops the
 * navigation back stack of the given fragment. The title sits between the back icon and a fixed
 * end margin. The favourite icon sits in the space that margin leaves and only shows isFav as a
 * filled or outlined drawable.
 */
package com.meltemex.gnc2.ui.favourites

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getSpacing
import com.meltemex.gnc2.ui.theme.gfBold16

@Composable
fun FavouritesHeader(fragment: Fragment?, isFav: Boolean, title: String) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.getSpacing().contentPadding,
                vertical = MaterialTheme.getSpacing().contentPadding
            )
    ) {
        // The title's start is tied to the back icon's end, and the favourite icon's start is tied
        // to the title's end, so these references link the three constraint blocks below.
        val (backIcon, favIcon, titleRef) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = getStringSetting("voice.access.back.page"),
            modifier = Modifier
                .constrainAs(backIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable {
                    // When fragment is null, the safe calls make the tap do nothing, and the
                    // Boolean result of popBackStack is ignored.
                    fragment?.findNavController()?.popBackStack()
                }
        )
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            maxLines = 1,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.gfBold16(),
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .constrainAs(titleRef) {
                    // The 28dp end margin keeps space clear for the favourite icon, which is
                    // anchored 8dp after the title and 8dp before the parent end.
                    end.linkTo(parent.end, 28.dp)
                    start.linkTo(backIcon.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Because the width fills the constraints, the title spans exactly from the
                    // back icon to the 28dp margin, so a long title is cut with an ellipsis and
                    // centred text is centred in that span.
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = MaterialTheme.getSpacing().titlePadding)
        )
        Image(
            painter = painterResource(
                id = if (isFav) R.drawable.ic_favourite else R.drawable.ic_favourite_border
            ),
            contentDescription = "favorilerim",
            modifier = Modifier
                .constrainAs(favIcon) {
                    start.linkTo(titleRef.end, 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 8.dp)
                }
                .padding(MaterialTheme.getSpacing().contentPadding)
        )
    }
}
