/*
 * Draws the referral screen's top bar, with a back icon pinned to the top-start corner and a
 * one-line bold title centred across the full width. Tapping the icon pops the navigation back
 * stack of the given fragment, so that fragment must be hosted in a navigation graph for
 * findNavController to succeed.
 */
package com.meltemex.gnc2.ui.referral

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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun ReferralHeader(fragment: Fragment) {
    // The same contentPadding is applied on both axes, so the icon and the title sit equally inset
    // from every edge of the bar.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.getSpacing().contentPadding,
                vertical = MaterialTheme.getSpacing().contentPadding
            )
    ) {
        // The title's constraints refer to backRef, so the icon acts as the vertical anchor for
        // the whole row.
        val (backRef, titleRef) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(backRef) {
                    // Anchored only at start and top, the icon keeps its own size and sets the
                    // row's height.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .clickable {
                    // popBackStack returns false and stays put when there is nothing to pop, and
                    // that result is ignored here.
                    fragment.findNavController().popBackStack()
                })
        Text(
            text = getStringSetting("referral.code.generate.title"),
            // Centred horizontally in the parent, vertically between the parent top and the back icon bottom
            modifier = Modifier.constrainAs(titleRef) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // Linking to backRef.bottom rather than parent.bottom lines the title up with the
                // icon's height.
                bottom.linkTo(backRef.bottom)
            },
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.getGfBold16(),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
