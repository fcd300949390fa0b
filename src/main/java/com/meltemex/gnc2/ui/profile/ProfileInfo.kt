/*
 * Shows a one-row profile header made of a remote avatar, the current user's msisdn and full name,
 * and an edit icon. The two text values are read directly from UserInfoHolder.userInfo, and both
 * fall back to empty strings when it is null. Text colour follows the passed context's dark-mode
 * state. Tapping the icon routes the given fragment to the profile edit deeplink.
 */
package com.meltemex.gnc2.ui.profile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.components.RemoteProfileImage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.gfMedium12
import com.meltemex.gnc2.ui.theme.gfMedium14
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.UserInfoHolder
import androidx.constraintlayout.compose.ChainStyle

@Composable
fun ProfileInfo(fragment: Fragment, profileIcon: String?, context: Context) {
    // The row spans the full width and centres the avatar, text block and icon vertically, so they
    // line up whatever their heights.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RemoteProfileImage(
            modifier = Modifier.padding(MaterialTheme.spacing.profileImagePadding),
            url = profileIcon,
            size = 76
        )

        // The 150.dp upper bound is what lets the name line below ellipsize instead of pushing the
        // edit icon off the row.
        ConstraintLayout(
            modifier = Modifier.widthIn(0.dp, 150.dp)
        ) {
            val (nameRef, lastNameRef) = createRefs()
            // The packed vertical chain keeps the two texts directly stacked as a single group
            // inside the constraint layout.
            createVerticalChain(nameRef, lastNameRef, chainStyle = ChainStyle.Packed)
            Text(
                modifier = Modifier
                    .constrainAs(nameRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .padding(3.dp),
                text = UserInfoHolder.userInfo?.msisdn.orEmpty(),
                style = AppTypographyStyles.gfMedium12,
                color = if (context.isDarkMode()) AppColors.darkModeTextColor else MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Start
            )
            // Name and last name are joined with a space even when either is missing. For example,
            // a name of "Ana" with a null last name gives "Ana ", and a null userInfo gives " ".
            Text(
                modifier = Modifier
                    .constrainAs(lastNameRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(3.dp),
                text = UserInfoHolder.userInfo?.name
                    .orEmpty() + " " + UserInfoHolder.userInfo?.lastName.orEmpty(),
                style = MaterialTheme.typography.gfMedium14,
                color = if (context.isDarkMode()) AppColors.darkModeTextColor else MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The accessibility description comes from the settings key rather than a string resource.
        // The click pushes Deeplink.ProfileEdit through Router, using the fragment passed in.
        Image(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = getStringSetting("voice.access.profile.edit"),
            modifier = Modifier
                .padding(4.dp)
                .clickable { Router.push(fragment, Deeplink.ProfileEdit) }
        )
    }
}
