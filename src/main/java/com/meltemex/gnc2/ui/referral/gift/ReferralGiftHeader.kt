/*
 * Draws a full-width header row with a back icon at the top-left, which pops the host fragment's
 * navigation back stack when tapped, and a single-line title centred across the row.
 */
package com.meltemex.gnc2.ui.referral.gift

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
import com.meltemex.gnc2.ui.theme.headerTitle
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun ReferralGiftHeader(fragment: Fragment) {
    val spacing = MaterialTheme.spacing

    // The same contentPadding on both axes insets the icon equally from the top and start edges.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.contentPadding,
                vertical = spacing.contentPadding
            )
    ) {
        val (back, title) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(back) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .clickable {
                    // popBackStack returns false when nothing is popped, and that result is
                    // ignored here.
                    fragment
                        .findNavController()
                        .popBackStack()
                },
        )

        Text(
            text = "Davet Ettiklerim",
            modifier = Modifier.constrainAs(title) {
                // Linking both start and end to the parent centres the title across the whole row
                // rather than in the space beside the icon.
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                // Vertically centred against the back icon
                top.linkTo(parent.top)
                bottom.linkTo(back.bottom)
            },
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.headerTitle
        )
    }
}
