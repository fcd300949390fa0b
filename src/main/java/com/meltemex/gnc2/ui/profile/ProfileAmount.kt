package com.meltemex.gnc2.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.theme.AppColors
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.startApp.ProfileItemDetail

/**
 * The tile beside the balance on the profile: the remaining TL of a prepaid line or the amount of
 * the recent bill, drawn by ProfileAmountConstraintLayout. Like the balance tile, it follows its
 * item's link once the amount has loaded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileAmount(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    amount: String,
    showLoadingState: MutableState<Boolean>,
    detail: ProfileItemDetail?
) {
    val showContent = amount.isNotEmpty() && !showLoadingState.value
    val showPlaceholder = amount.isEmpty() && !showLoadingState.value
    Card(
        onClick = {
            if (showContent) {
                Router.handleDeeplink(fragment, detail?.deeplink?.toRoute())
            }
        },
        modifier = Modifier
            .padding(start = 4.dp, end = 8.dp, top = 8.dp, bottom = 8.dp)
            .then(modifier),
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp,
        backgroundColor = AppColors.textColor
    ) {
        ConstraintLayout(modifier = Modifier.padding(8.dp)) {
            ProfileAmountConstraintLayout(
                this,
                {},
                detail,
                showPlaceholder,
                showContent,
                UserInfoHolder.userInfo?.isPrepaid == true,
                showLoadingState,
                amount
            )()
        }
    }
}
