/*
 * Draws a one-row header for the invoice screen, with a back icon at the top start and a title
 * across the full width. Both texts are looked up by key through getStringSetting. Tapping the
 * icon pops the navigation back stack that belongs to the passed-in view.
 */
package com.meltemex.gnc2.ui.invoice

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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.gfBold16

@Composable
fun InvoiceHeader(view: View) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // These references let the title tie its vertical position to the icon's bounds.
        val (backIcon, title) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_back_black),
            contentDescription = getStringSetting("voice.access.back.page"),
            modifier = Modifier
                .constrainAs(backIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(16.dp)
                .clickable {
                    // findNavController searches up from the given view, so that view must sit
                    // inside a navigation host.
                    view.findNavController().popBackStack()
                }
        )

        Text(
            text = getStringSetting("bill.page.title"),
            modifier = Modifier
                .constrainAs(title) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // Linking both top and bottom to the icon centres the title vertically on the
                    // icon's height.
                    top.linkTo(backIcon.top)
                    bottom.linkTo(backIcon.bottom)
                    // The title spans the whole row, from parent start to parent end, so centred
                    // text sits in the middle of the screen rather than in the space beside the
                    // icon.
                    width = Dimension.fillToConstraints
                }
                .padding(16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.gfBold16,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
