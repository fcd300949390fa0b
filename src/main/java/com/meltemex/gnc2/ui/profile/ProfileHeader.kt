/*
 * Draws the profile page's top bar in one ConstraintLayout padded by theme spacing. It holds a
 * back icon, a centred single-line title and a notification icon. Both taps act through the passed
 * Fragment: back pops its navigation stack, and notification routes to Deeplink.Notification.
 */
package com.meltemex.gnc2.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun ProfileHeader(fragment: Fragment) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.getSpacing().horizontal,
                vertical = MaterialTheme.getSpacing().vertical,
            )
    ) {
        // One constraint reference per child, each bound to its composable by constrainAs below.
        val (back, title, notification) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_back_black),
            contentDescription = getStringSetting("voice.access.back.page"),
            modifier = Modifier
                .constrainAs(back) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .clickable {
                    // Pops the top destination of the fragment's NavController; the returned
                    // Boolean is ignored.
                    fragment.findNavController().popBackStack()
                }
        )

        val gfBold: TextStyle

        with(MaterialTheme.typography) {
            // getGfBold16 needs the theme Typography as its receiver, hence the with block; the
            // val is declared outside so the Text below can read it.
            gfBold = getGfBold16()
        }

        Text(
            text = getStringSetting("profile.page.header"),
            modifier = Modifier.constrainAs(title) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // With its top on the parent and its bottom on the back icon's bottom, the title
                // is centred vertically on that icon; its start and end on the parent centre it
                // across the full width.
                bottom.linkTo(back.bottom)
            },
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = gfBold
        )


        Image(
            painter = painterResource(R.drawable.ic_oval_black_notification),
            contentDescription = getStringSetting("voice.access.notification"),
            modifier = Modifier
                .constrainAs(notification) {
                    // Only a horizontal link is given, so the icon keeps the default top position,
                    // level with the back icon.
                    end.linkTo(parent.end)
                }
                .clickable {
                    Router.push(fragment, Deeplink.Notification)
                }
        )
    }
}
