/*
 * Draws a full-width header with a back icon at the start, a help icon at the end and a centred
 * logo and title between them. A ConstraintLayout places the back icon and title relative to the
 * help icon, so the help icon sets the row's vertical position. Tapping back pops the fragment's
 * navigation back stack. Tapping help only calls the caller's openSheet callback.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.getGfMedium18
import com.meltemex.gnc2.ui.theme.getSpacing

/**
 * The fragment is used only to reach its navigation controller, and the help sheet's behaviour
 * stays with the caller.
 */
@Composable
fun GncExtraHeader(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    openSheet: () -> Unit,
) {
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .padding(MaterialTheme.getSpacing().medium)) {

        // Named references let each child be constrained to the others, with the help icon as the
        // anchor.
        val (ctnBack, ctnCurrency, ctnInfo) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_black_back),
            contentDescription = stringResource(R.string.back_button),
            modifier = Modifier
                .constrainAs(ctnBack) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking top and bottom to the help icon centres the back icon vertically on
                    // it.
                    top.linkTo(ctnInfo.top)
                    bottom.linkTo(ctnInfo.bottom)
                }
                .clickable {
                    // The Boolean result of popBackStack is ignored.
                    fragment.findNavController().popBackStack()
                },
        )

        Image(
            painter = painterResource(R.drawable.ic_question_mark),
            contentDescription = stringResource(R.string.help_info),
            modifier = Modifier
                .constrainAs(ctnInfo) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .clickable {
                    openSheet()
                },
        )

        HeaderTitleWithLogo(Modifier.constrainAs(ctnCurrency) {
            start.linkTo(ctnBack.end)
            end.linkTo(ctnInfo.start)
            top.linkTo(ctnInfo.top)
            bottom.linkTo(ctnInfo.bottom)
            // fillToConstraints makes the title span exactly the gap between the two icons. The
            // Row's centred arrangement then centres the logo and text within that gap, not across
            // the full width.
            width = Dimension.fillToConstraints
        })
    }
}

//region components

@Composable
fun HeaderTitleWithLogo(
    modifier: Modifier = Modifier,
    logoResId: Int = R.drawable.ic_gnc_logo,
    title: String = "EKSTRA",
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = logoResId),
            contentDescription = stringResource(R.string.gnc_logo_description),
            modifier = Modifier.size(40.dp)
        )
        // The offset moves the drawn text 2 dp up without changing the Row's measured size.
        Text(
            modifier = Modifier.offset(y = (-2).dp),
            text = title,
            style = getGfMedium18(MaterialTheme.typography),
            color = Color.Black
        )
    }
}

//endregion
