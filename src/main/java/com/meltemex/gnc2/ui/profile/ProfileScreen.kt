/*
 * Builds the profile page from a JSON-described layout. It picks a profile list file by user type,
 * reads it into a ProfileDto, and takes the first item of the primary and secondary square
 * sections. The page stacks the header, the profile info, an optional balance and amount row, and
 * a list drawn by ProfileItem. The MutableState loading flags are passed through unchanged, so the
 * caller can toggle loading display in those children.
 */
package com.meltemex.gnc2.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.balance.BalanceUnitDto
import com.sysabex.data.network.dto.startApp.ProfileDto
import com.sysabex.data.network.dto.startApp.ProfileItemType

/**
 * A stored composable lambda that only draws the doodle background at full size; ProfileScreen
 * itself does not call it.
 */
val profileScreenLambda: @Composable () -> Unit = {
    DoodleBackground(modifier = Modifier.fillMaxSize())
}

@Composable
fun ProfileScreen(
    fragment: Fragment,
    profilePhotoUrl: String?,
    balancePackages: List<BalanceUnitDto>,
    amount: String?,
    secondaryButtonClicked: () -> Unit,
    showLoadingStateBalance: MutableState<Boolean>,
    showLoadingStateAmount: MutableState<Boolean>
) {
    // Resolve which JSON file to load based on user type
    val profilePath = when {
        // A null userInfo fails the == true check, so unknown users get the non-Sysabex list.
        UserInfoHolder.userInfo?.isSysabex == true -> {
            // Reached only for Sysabex users; a null isPrepaid counts as postpaid.
            if (UserInfoHolder.userInfo?.isPrepaid == true) {
                "prepaid.profilelist.json"
            } else {
                "postpaid.profilelist.json"
            }
        }
        else -> "nonturkcell.profilelist.json"
    }

    // profileDto is non-null here, but its profileItemList may be null, which the safe calls below
    // handle.
    val profileDto: ProfileDto = fromJsonOrNew(
        ProfileDto::class.java,
        profilePath
    )

    // Null when no section has the PrimarySquare design type or that section's items is null;
    // otherwise the first item of the first matching section.
    val profileInfo=profileDto.profileItemList
        ?.firstOrNull { it.designType == ProfileItemType.PrimarySquare }
        ?.items
        ?.first()

    // Same lookup for the SecondarySquare section; the result feeds ProfileAmount.
    val paymentInfo=profileDto.profileItemList
        ?.firstOrNull { it.designType == ProfileItemType.SecondarySquare }
        ?.items
        ?.first()


    Column(
        Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // HEADER
        ProfileHeader(fragment)

        // PROFILE INFO
        ProfileInfo(fragment, profilePhotoUrl, fragment.requireContext())

        // The row is shown when at least one of the two items exists, and each child then receives
        // its item, which may still be null.
        if (profileInfo != null || paymentInfo != null) {
            ConstraintLayout(
                modifier=Modifier
                    .fillMaxWidth()
            ) {
                val (balance, amountRef) = createRefs()

                ProfileBalance(
                    fragment, modifier = Modifier.constrainAs(
                        balance
                    ) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    balancePackages,
                    showLoadingStateBalance,
                    profileInfo,
                    fragment.requireContext()
                )

                // Fills the space from the balance's end to the parent end and takes the balance's
                // height, so both share one row; a null amount is passed as an empty string.
                ProfileAmount(
                    modifier = Modifier.constrainAs(amountRef) {
                        top.linkTo(balance.top)
                        bottom.linkTo(balance.bottom)
                        start.linkTo(balance.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    fragment, amount ?: "", showLoadingStateAmount, paymentInfo
                )
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // An empty Card with rounded top corners; as the Box's first child it is drawn beneath
            // the LazyColumn.
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ) { }

            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 0.dp, vertical = 8.dp)
            ) {
                // All ProfileItem content sits in a single lazy item, so it is composed as one
                // block rather than row by row.
                item {
                    ProfileItem(fragment, profileDto, secondaryButtonClicked, fragment.requireContext())
                }
            }
        }
    }
}
