/*
 * Draws the top bar of a privilege detail screen as one ConstraintLayout row: a back arrow at the
 * start, a centred one-line title, and a favourite toggle at the end. The back arrow pops the host
 * fragment's navigation back stack. A tap on the favourite icon reads the DTO's isFavourite flag
 * and chooses between the view model's add and delete calls, then sends a matching analytics
 * event. The icon image and its spoken description come from the same flag. The header keeps no
 * state of its own, so the icon changes only when the caller passes a DTO with a different
 * isFavourite value.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto

@Composable
fun PrivilegeDetailHeader(
    fragment: Fragment,
    viewModel: PrivilegeDetailViewModel,
    urlPostFix: String,
    privilegeDetailDto: PrivilegeDetailDto?,
    analyticsSender: AnalyticsSender
) {
    val spacing = MaterialTheme.getSpacing()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.medium,
                vertical = spacing.medium
            )
    ) {
        // The refs reference each other: the title starts at the back icon's end, and the
        // favourite icon starts at the title's end.
        val (backIcon, favouriteIcon, title) = createRefs()
        Image(
            modifier = Modifier
                .constrainAs(backIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable {
                    // findNavController throws if the fragment has no NavController, so this
                    // header must live inside a fragment hosted by a navigation graph.
                    fragment.findNavController().popBackStack()
                },
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = getStringSetting("voice.access.back.page"),
        )
        Image(
            modifier = Modifier
                .constrainAs(favouriteIcon) {
                    // The favourite icon sits in the space between the title's end and the
                    // parent's end, with an 8dp margin on each side.
                    start.linkTo(title.end, margin = 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, margin = 8.dp)
                }
                .padding(spacing.medium)
                .clickable {
                    // A loaded DTO whose isFavourite is not true adds, matching the icon, and
                    // lets uniqueId be read without a null check. A null DTO does nothing.
                    if (privilegeDetailDto != null && privilegeDetailDto.isFavourite != true) {
                        // A null uniqueId is passed on as an empty string.
                        viewModel.addToFavourites(urlPostFix, privilegeDetailDto.uniqueId.orEmpty())
                        // Both branches send the same keys and buttonTitle. isfavorite records the
                        // state the tap asks for: "true" when adding and "false" when removing.
                        analyticsSender.trackButtonClickEvent(
                            "urlPostfix" to urlPostFix,
                            "buttonTitle" to "favorileme",
                            "isfavorite" to "true"
                        )
                    } else if (privilegeDetailDto?.isFavourite == true) {
                        // Reached only when isFavourite is true, so a tap before the detail
                        // loads sends nothing.
                        viewModel.deleteFromFavourites(urlPostFix)
                        analyticsSender.trackButtonClickEvent(
                            "urlPostfix" to urlPostFix,
                            "buttonTitle" to "favorileme",
                            "isfavorite" to "false"
                        )
                    }
                },
            painter = painterResource(
                id = if (privilegeDetailDto?.isFavourite == true) R.drawable.ic_favourite else R.drawable.ic_favourite_border
            ),
            contentDescription = if (privilegeDetailDto?.isFavourite == true) getStringSetting("voice.access.deletefromfavorite") else getStringSetting(
                "voice.access.addtofavorite"
            )
        )
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(backIcon.end)
                    // The title stops 28dp before the parent's end, which leaves the gap where the
                    // favourite icon is drawn.
                    end.linkTo(parent.end, margin = 28.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints stretches the title exactly between the back icon and that
                    // 28dp margin, so a long title is cut off with an ellipsis instead of pushing
                    // the icons.
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = spacing.small),
            text = privilegeDetailDto?.title ?: "",
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.getGfBold16()
        )
    }
}
