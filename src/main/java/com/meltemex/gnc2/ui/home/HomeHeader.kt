/*
 * Draws the home screen's top bar as one Compose ConstraintLayout of tappable icons, each of which
 * hands the given fragment and a Deeplink to Router.push when clicked. The profile icon is pinned
 * to the right edge, the notification group is chained to its left, and the favourites icon is
 * chained to the notification group's left. The balance icon and the logo are both centred
 * vertically on the notification group. All accessibility labels are looked up through
 * getStringSetting keys.
 */
package com.meltemex.gnc2.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing

/**
 * The fragment is passed as-is to every Router.push call. A null or non-positive unread count
 * hides the badge, and a true isUserSegmentTypeNonTcellState hides the balance icon. isFav only
 * changes which favourites drawable is drawn.
 */
@Composable
fun HomeHeader(
    fragment: Fragment?,
    unreadNotificationCount: Int?,
    isUserSegmentTypeNonTcellState: Boolean = false,
    isFav: Boolean,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = MaterialTheme.spacing.medium,
                horizontal = MaterialTheme.spacing.large,
            ),
    ) {
        // Each of these five references is bound to exactly one child through constrainAs below,
        // so adding a child means adding a reference here.
        val (
            balanceIcon,
            notificationIcon,
            favIcon,
            profileIcon,
            logoIcon,
        ) = createRefs()

        // The balance icon is shown only while the flag is false, which is the default, and it
        // appears and disappears with an animation.
        AnimatedVisibility(
            visible = !isUserSegmentTypeNonTcellState,
            modifier = Modifier.constrainAs(balanceIcon) {
                start.linkTo(parent.start)
                // Linking both top and bottom to the notification group centres this icon
                // vertically on it.
                top.linkTo(notificationIcon.top)
                bottom.linkTo(notificationIcon.bottom)
            },
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_usage),
                contentDescription = getStringSetting("voice.access.balance"),
                modifier = Modifier
                    .padding(MaterialTheme.spacing.medium)
                    .clickable {
                        Router.push(
                            fragment,
                            Deeplink.Usage,
                        )
                    },
            )
        }

        // The profile icon anchors the right-hand chain, because the notification and favourites
        // icons are placed relative to it.
        Image(
            painter = painterResource(id = R.drawable.ic_profile_home),
            contentDescription = getStringSetting("voice.access.profile"),
            modifier = Modifier
                .constrainAs(profileIcon) {
                    bottom.linkTo(notificationIcon.bottom)
                    top.linkTo(notificationIcon.top)
                    end.linkTo(parent.end)
                }
                .padding(MaterialTheme.spacing.medium)
                .clickable {
                    Router.push(
                        fragment,
                        Deeplink.Profile,
                    )
                },
        )

        // When isFav is true the filled heart is drawn; otherwise the outlined one is used.
        Image(
            painter = painterResource(
                id = if (isFav) R.drawable.ic_favourite else R.drawable.ic_favourite_border,
            ),
            contentDescription = getStringSetting("voice.access.favoritespage"),
            modifier = Modifier
                .constrainAs(favIcon) {
                    top.linkTo(notificationIcon.top)
                    // This places the favourites icon directly left of the notification group,
                    // without any vertical centring.
                    end.linkTo(notificationIcon.start)
                }
                .padding(MaterialTheme.spacing.medium)
                .clickable {
                    Router.push(
                        fragment,
                        Deeplink.Favourites,
                    )
                },
        )

        // Notification bell with the unread count, laid out in its own constraint layout
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(notificationIcon) {
                    // The notification group shares its top with the profile icon and sits
                    // immediately to its left.
                    top.linkTo(profileIcon.top)
                    end.linkTo(profileIcon.start)
                }
                .padding(MaterialTheme.spacing.medium)
                .clickable {
                    Router.push(
                        fragment,
                        Deeplink.Notification,
                    )
                },
        ) {
            // These references are local to the nested layout, so they cannot be constrained
            // against the outer icons.
            val (bellIcon, countBadge) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.ic_notification),
                contentDescription = getStringSetting("voice.access.notifications"),
                modifier = Modifier.constrainAs(bellIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )

            // For example, a count of 3 shows "3" at the bell's top-end corner, while null or 0
            // shows nothing.
            if (unreadNotificationCount != null && unreadNotificationCount > 0) {
                Text(
                    text = unreadNotificationCount.toString(),
                    modifier = Modifier.constrainAs(countBadge) {
                        top.linkTo(bellIcon.top)
                        end.linkTo(bellIcon.end)
                    },
                )
            }
        }

        // Linking both horizontal edges to the parent centres the logo across the full width,
        // independent of the side icons.
        Image(
            painter = painterResource(id = R.drawable.ic_gnc_logo),
            contentDescription = getStringSetting("voice.access.gnc.app"),
            modifier = Modifier
                .constrainAs(logoIcon) {
                    bottom.linkTo(notificationIcon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(notificationIcon.top)
                }
                .size(40.dp)
                .padding(MaterialTheme.spacing.medium),
        )
    }
}
