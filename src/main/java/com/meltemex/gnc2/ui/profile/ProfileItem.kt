/*
 * Renders a profile screen from a server-supplied ProfileDto as a column of sections in Jetpack
 * Compose. ProfileItem walks the DTO's item list and classifies each entry with getProfileItems.
 * It then picks a layout by the resulting ProfileItems subtype: full-width rectangle cards, a
 * square card grid (ProfileItemSquare), primary buttons, or plain text secondary buttons
 * (ProfileSecondaryButton). Card taps go to Router.handleDeeplink with the item's deeplink
 * converted by toRoute. Secondary buttons all call one shared callback instead. Every width is
 * derived from the current screen width in dp, read from LocalConfiguration.
 */
package com.meltemex.gnc2.ui.profile

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowColumn
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getSpacing
import com.meltemex.gnc2.ui.theme.gfMedium13
import com.meltemex.gnc2.ui.theme.gfMedium14
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.startApp.ProfileDto
import com.sysabex.data.network.dto.startApp.ProfileItem
import com.sysabex.data.network.dto.startApp.ProfileItems
import com.sysabex.data.network.dto.startApp.getProfileItems

/**
 * Sections are drawn in the order of profileDto.profileItemList, stacked top to bottom from the
 * start edge. The fragment serves as the routing target for card taps and supplies the view for
 * primary buttons. The context is used only for the dark mode checks.
 */
@Composable
fun ProfileItem(
    fragment: Fragment,
    profileDto: ProfileDto,
    secondaryButtonClicked: () -> Unit,
    context: Context
) {
    // A missing user info counts as non-Sysabex, so the square grid then falls back to two
    // columns.
    val isSysabex = UserInfoHolder.userInfo?.isSysabex ?: false
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null section list leaves the column empty. A null or unknown kind in one entry does
        // not stop the others from rendering.
        profileDto.profileItemList?.forEach { profileItem ->
            when (val profileItemList = getProfileItems(profileItem)) {
                is ProfileItems.Rectangle -> {
                    // Each rectangle card's slot is the full screen width. Because width is
                    // applied before padding in the card's modifier chain, the medium spacing sits
                    // inside that slot, so the card is inset from both screen edges.
                    val itemSize = LocalConfiguration.current.screenWidthDp.dp
                    FlowColumn(
                        mainAxisSize = SizeMode.Expand,
                        mainAxisAlignment = MainAxisAlignment.SpaceEvenly
                    ) {
                        // A null rectangleItemList draws no cards for this section. Each card
                        // routes its own item's deeplink, and a null deeplink passes null to the
                        // router.
                        profileItemList.rectangleItemList?.forEach { item ->
                            Card(
                                onClick = {
                                    Router.handleDeeplink(fragment, item.deeplink?.toRoute())
                                },
                                Modifier
                                    .width(itemSize)
                                    .padding(MaterialTheme.getSpacing().medium),
                                shape = RoundedCornerShape(10.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                                ),
                            ) {
                                ConstraintLayout(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(MaterialTheme.getSpacing().large)
                                ) {
                                    // The three references tie the image, the title and the next
                                    // arrow together in the constraint layout below.
                                    val (image, title, icon) = createRefs()
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(item.imageUrl)
                                            .build(),
                                        contentDescription = item.title,
                                        contentScale = ContentScale.FillBounds,
                                        modifier = Modifier
                                            .size(48.dp)
                                            .constrainAs(image) {
                                                // Linking the image's top and bottom to the parent
                                                // centres it vertically at the start edge, and the
                                                // 48dp image sets the row's height.
                                                top.linkTo(parent.top)
                                                start.linkTo(parent.start)
                                                bottom.linkTo(parent.bottom)
                                            },
                                    )
                                    Text(
                                        text = item.title ?: "",
                                        modifier = Modifier
                                            .padding(MaterialTheme.getSpacing().medium)
                                            .constrainAs(title) {
                                                // The title starts at the image's end and is centred
                                                // on the image's vertical span, so its text baseline
                                                // follows the image rather than the card.
                                                top.linkTo(image.top)
                                                start.linkTo(image.end)
                                                bottom.linkTo(image.bottom)
                                            },
                                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                                        style = MaterialTheme.typography.gfMedium14,
                                        textAlign = TextAlign.Center,
                                    )
                                    // The arrow is pinned to the card's end edge and centred
                                    // against the image, matching the title's vertical position.
                                    Image(
                                        painterResource(id = R.drawable.ic_next),
                                        contentDescription = getStringSetting("voice.access.next"),
                                        modifier = Modifier.constrainAs(icon) {
                                            top.linkTo(image.top)
                                            bottom.linkTo(image.bottom)
                                            end.linkTo(parent.end)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                is ProfileItems.Square -> {
                    // The original profileItem is passed, not the narrowed result, because the
                    // square grid reads its entries from profileItem.items.
                    ProfileItemSquare(isSysabex, profileItem, fragment)
                }
                is ProfileItems.PrimaryButton -> {
                    // Buttons are 16dp narrower than the screen, for example 344dp on a 360dp wide
                    // screen, and medium padding is added around each one.
                    val itemSize = LocalConfiguration.current.screenWidthDp.dp - 16.dp
                    FlowColumn(
                        mainAxisSize = SizeMode.Expand,
                        mainAxisAlignment = MainAxisAlignment.SpaceEvenly
                    ) {
                        // A null primaryButtonItemList draws nothing. Each button receives its
                        // item's own title and deeplink.
                        profileItemList.primaryButtonItemList?.forEach { item ->
                            Box(
                                Modifier
                                    .padding(MaterialTheme.getSpacing().medium)
                                    .width(itemSize),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // requireView throws IllegalStateException if the fragment has no
                                // view at composition time.
                                PrimaryButton(
                                    item.title,
                                    fragment.requireView(),
                                    item.deeplink,
                                    containerColor = if (isDarkMode(context)) {
                                        // In dark mode the button uses the theme container colour.
                                        // Otherwise it is filled with white.
                                        MaterialTheme.colorScheme.primaryContainer
                                    } else {
                                        Color.White
                                    }
                                )
                            }
                        }
                    }

                }
                is ProfileItems.SecondaryButton -> {
                    // The subtype narrowed by the when expression is passed straight on, so its
                    // secondary button list is read without a cast.
                    ProfileSecondaryButton(
                        profileItemList,
                        secondaryButtonClicked,
                        context
                    )
                }
                else -> {
                    // Any other kind is only logged at debug level and takes no space in the
                    // layout.
                    Log.d("ProfileItem", "ProfileItem: $profileItemList")
                }
            }
        }
    }
}

/**
 * A ColumnScope receiver is required because each card is aligned with Column's align modifier.
 * That alignment holds only when this is called inside a Column, as ProfileItem does.
 */
@Composable
fun ColumnScope.ProfileItemSquare(
    isUserSysabex: Boolean,
    profileItem: ProfileItem,
    fragment: Fragment
) {
    // Three items per row for Sysabex users, two otherwise
    val itemSize = (LocalConfiguration.current.screenWidthDp.dp -
            (if (isUserSysabex) 48 else 32).dp) / if (isUserSysabex) 3 else 2
    // The division applies to the whole difference. On a 360dp screen, Sysabex users get (360 -
    // 48) / 3 = 104dp cards and others get (360 - 32) / 2 = 164dp cards. The outer medium padding
    // is added on top of these widths.
    FlowRow(
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.SpaceEvenly
    ) {
        // A null items list draws an empty row. Cards wrap onto new rows when the screen width is
        // used up, and the leftover space in each row is spread evenly.
        profileItem.items?.forEach { item ->
            Card(
                onClick = {
                    Router.handleDeeplink(fragment, item.deeplink?.toRoute())
                },
                Modifier
                    .padding(MaterialTheme.getSpacing().medium)
                    .width(itemSize)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                ),
            ) {
                // The icon and title are centred horizontally inside the card, with medium padding
                // around them.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.getSpacing().medium)
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.imageUrl)
                            .build(),
                        contentDescription = item.title,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.size(48.dp)
                    )
                    // Setting minLines and maxLines to 2 gives every card a title of exactly two
                    // lines. Short titles still reserve the space, and long ones end in an
                    // ellipsis, so cards in a row stay the same height.
                    Text(
                        text = item.title ?: "",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        minLines = 2,
                        style = MaterialTheme.typography.gfMedium13,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Renders a full-width text row for each secondary button entry. This also needs a ColumnScope
 * receiver, so it can only be called from inside a Column.
 */
@Composable
fun ColumnScope.ProfileSecondaryButton(
    profileItemList: ProfileItems.SecondaryButton,
    secondaryButtonClicked: () -> Unit,
    context: Context
) {
    val itemSize = LocalConfiguration.current.screenWidthDp.dp
    FlowColumn(
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.SpaceEvenly
    ) {
        // A null secondaryButtonItemList draws nothing. Every row calls the same
        // secondaryButtonClicked callback, and which item was tapped is not passed to it.
        profileItemList.secondaryButtonItemList?.forEach { item ->
            Box(
                Modifier
                    .width(itemSize)
                    .clickable { secondaryButtonClicked() },
                contentAlignment = Alignment.Center
            ) {
                // The large padding around the text enlarges the tappable area of the row that
                // contains it.
                Text(
                    text = item.title ?: "",
                    modifier = Modifier
                        .padding(MaterialTheme.getSpacing().large),
                    style = MaterialTheme.typography.gfMedium16,
                    color = if (isDarkMode(context)) {
                        // Dark mode takes the theme's onBackground colour, and light mode uses the
                        // app's default text colour.
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        AppColors.textDefault
                    }
                )
            }
            // A medium gap follows every row, including the last one, so the section always ends
            // with trailing space.
            Spacer(modifier = Modifier.height(height = MaterialTheme.getSpacing().medium))
        }
    }
}
