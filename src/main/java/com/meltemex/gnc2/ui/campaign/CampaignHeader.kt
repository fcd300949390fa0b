/*
 * Draws the campaign screen's top bar: a back icon pinned to the top-start corner that pops the
 * given fragment's navigation back stack, and a centred, single-line bold title placed below it.
 * Spacing and text style come from theme extension functions, so the bar follows the app's theme
 * values.
 */
package com.meltemex.gnc2.ui.campaign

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
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun CampaignHeader(
    fragment: Fragment
) {
    // One medium spacing value pads all four sides, so changing it moves both the icon and the
    // title inward.
    val spacing = MaterialTheme.getSpacing()
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.medium, vertical = spacing.medium)
    ) {
        // The title's top is tied to the icon's bottom through these refs, so the two stack
        // vertically instead of overlapping.
        val (back, title) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_back_black),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(back) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .clickable {
                    // This uses the fragment's own nav controller; on an empty back stack
                    // popBackStack returns false and nothing happens.
                    fragment.findNavController().popBackStack()
                }
        )
        Text(
            text = "Kampanyalarım",
            modifier = Modifier.constrainAs(title) {
                // Linking both start and end to the parent centres the title horizontally across
                // the full width.
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(back.bottom)
            },
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.getGfBold16()
        )
    }
}
