/*
 * Draws a circular profile avatar with a status badge, stacked inside a ConstraintLayout whose
 * side is profileIconSize. isPro picks the outer ring drawable, the badge drawable and the badge's
 * description together. The avatar comes from the current user's profileImageUrl in
 * UserInfoHolder, or a bundled default image when none is set. Children paint in the order they
 * are declared: ring, then filled inner circle, then avatar, then badge on top.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.components.RemoteProfileImage
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.UserInfoHolder

@Composable
fun ProfileIcon(
    isPro: Boolean,
    modifier: Modifier = Modifier
) {
    // A null userInfo, a null URL or an empty string all lead to the default icon below.
    val profileImageUrl = UserInfoHolder.userInfo?.profileImageUrl
    val backgroundRes = if (isPro) R.drawable.ic_pro_circle else R.drawable.ic_normal_circle
    val statusIconRes = if (isPro) R.drawable.ic_pro else R.drawable.ic_normal

    ConstraintLayout(
        modifier = modifier
            .size(MaterialTheme.getSpacing().profileIconSize)
    ) {
        // bg fills the whole box, while profileBackground is the anchor that both the avatar and
        // the badge are constrained to.
        val (profileBackground, image, proNormal, bg) = createRefs()

        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier
                .size(MaterialTheme.getSpacing().profileIconSize)
                .constrainAs(bg) {
                    // Linking all four edges to the parent centres the ring, which is as large as
                    // the parent.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
        )

        Box(
            modifier = Modifier
                .size(MaterialTheme.getSpacing().profileBackgroundSize)
                .background(
                    color = AppColors.profileCircleBackground,
                    shape = CircleShape
                )
                .constrainAs(profileBackground) {
                    // There is no bottom link, so the inner circle is centred horizontally but
                    // pinned 8dp below the top rather than centred vertically.
                    top.linkTo(parent.top, 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        // Both branches bind the same image reference and centre it on profileBackground, so only
        // one avatar is ever laid out.
        if (!profileImageUrl.isNullOrEmpty()) {
            // Size is passed as a plain 80 here, while the fallback icon uses 80.dp.
            RemoteProfileImage(
                imageUrl = profileImageUrl,
                modifier = Modifier
                    .constrainAs(image) {
                        top.linkTo(profileBackground.top)
                        start.linkTo(profileBackground.start)
                        end.linkTo(profileBackground.end)
                        bottom.linkTo(profileBackground.bottom)
                    },
                size = 80
            )
        } else {
            // Color.Unspecified draws the drawable in its own colours instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.image_profile),
                contentDescription = stringResource(id = R.string.default_profile_picture_description),
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(80.dp)
                    .constrainAs(image) {
                        top.linkTo(profileBackground.top)
                        start.linkTo(profileBackground.start)
                        end.linkTo(profileBackground.end)
                        bottom.linkTo(profileBackground.bottom)
                    },
            )
        }


        // The badge's bottom meets the circle's top, and the 12dp offset then shifts it down when
        // drawn so that it overlaps the edge.
        Icon(
            painter = painterResource(id = statusIconRes),
            contentDescription = if (isPro) stringResource(id = R.string.pro_user_status_description) else stringResource(id = R.string.normal_user_status_description),
            modifier = Modifier
                .size(MaterialTheme.getSpacing().statusIconSize)
                .offset(x = 0.dp, y = 12.dp)
                .constrainAs(proNormal) {
                    // Status badge sits on the top edge of the profile circle
                    bottom.linkTo(profileBackground.top)
                    start.linkTo(profileBackground.start)
                    end.linkTo(profileBackground.end)
                },
            tint = Color.Unspecified
        )
    }
}
