/*
 * Draws the search screen's top bar: a back icon pinned to the top-start corner and a one-line
 * centred title. The title's top and bottom are tied to the icon so both share one row, and
 * tapping the icon pops the host fragment's navigation back stack.
 */
package com.meltemex.gnc2.ui.search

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
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun SearchHeader(fragment: Fragment?) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.screenPadding)
    ) {
        val (backIcon, title) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_back_black),
            modifier = Modifier
                .constrainAs(backIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(MaterialTheme.spacing.itemPadding)
                .clickable {
                    // With a null fragment, or a null controller, the safe calls make the tap do
                    // nothing; otherwise one back-stack entry is popped.
                    fragment?.findNavController()?.popBackStack()
                },
            contentDescription = "voice.access.back.page".getStringSetting()
        )


        Text(
            modifier = Modifier
                .constrainAs(title) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // Tying top and bottom to the icon's edges centres the title vertically on the
                    // icon.
                    top.linkTo(backIcon.top)
                    bottom.linkTo(backIcon.bottom)
                    // Linked to both parent edges and sized to fill between them, the title spans
                    // the whole row, so centred text sits in the middle of the full width rather
                    // than in the space right of the icon.
                    width = Dimension.fillToConstraints
                }
                .padding(MaterialTheme.spacing.itemPadding),
            textAlign = TextAlign.Center,
            text = "search.page.title".getStringSetting(),
            style = AppTypographyStyles.getGfBold16(MaterialTheme.typography),
            color = MaterialTheme.colorScheme.onBackground,
            maxLines = 1
        )

    }
}
