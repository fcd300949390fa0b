/*
 * Draws a full-width header with a back icon pinned to the top start and a centered single-line
 * title below it. Tapping the icon pops the fragment's navigation back stack.
 */
package com.meltemex.gnc2.ui.ai.agreement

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
import com.meltemex.gnc2.ui.theme.spacing
import com.meltemex.gnc2.ui.theme.titleStyle

@Composable
fun AiAgreementHeader(fragment: Fragment, modifier: Modifier = Modifier, text: String) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.screenPadding, vertical = MaterialTheme.spacing.screenPadding
            )
    ) {
        // These references tie the title's vertical position to the bottom edge of the icon.
        val (back, title) = createRefs()
        // The icon has no content description. Its click handler calls popBackStack on the
        // fragment's NavController to return to the previous destination.
        Image(painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(back) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .clickable(onClick = {
                    fragment.findNavController().popBackStack()
                }))

        Text(text = text,
            modifier = Modifier.constrainAs(title) {
                // Linking both start and end to the parent centers the title across the full width
                // below the icon. maxLines = 1 keeps longer text to a single line.
                top.linkTo(back.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            },
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.titleStyle)
    }
}
