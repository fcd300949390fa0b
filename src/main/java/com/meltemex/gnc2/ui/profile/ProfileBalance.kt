/*
 * Shows a profile card holding a horizontal pager of balance packages, one page per list entry,
 * with a dot indicator below it. ProfileBalance uses the list and the shared loading flag to
 * decide whether the pager is visible and whether a tap follows the detail's deeplink through
 * Router. ProfileBalancePager owns the pager state and two font-size states that every page
 * receives, so a size reduced on one page applies to all pages. BalanceRow and BalanceTitle render
 * the amount line and the caption of one package, and both fall back to the same setting text when
 * the package is not limited.
 */
package com.meltemex.gnc2.ui.profile

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.home.HeroBannerIndicator
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.sysabex.data.network.dto.balance.BalanceUnitDto
import com.sysabex.data.network.dto.startApp.ProfileItemDetail

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileBalance(
    fragment: Fragment,
    modifier: Modifier = Modifier,
    balancePackages: List<BalanceUnitDto>,
    showLoadingState: MutableState<Boolean>,
    detail: ProfileItemDetail?,
    context: Context
) {
    // Content appears only when there is at least one balance and loading is off, so an empty list
    // or an active load keeps the pager hidden.
    val showContent = balancePackages.isNotEmpty() && !showLoadingState.value
    val showPlaceholder = balancePackages.isEmpty() && !showLoadingState.value
    // The card's own padding, 60% width and 120dp minimum height are applied first, and the
    // caller's modifier is chained after them.
    Card(
        onClick = {
            // Only navigate once balances are loaded
            if (showContent) {
                // If detail or its deeplink is null, the ?. calls pass null to the router.
                Router.handleDeeplink(fragment, detail?.deeplink?.toRoute())
            }
        },
        modifier = Modifier
            .padding(start = 8.dp, end = 4.dp, top = 8.dp, bottom = 8.dp)
            .fillMaxWidth(0.6f)
            .defaultMinSize(minHeight = 120.dp)
            .then(modifier),
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp,
        backgroundColor = AppColors.textColor
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(8.dp)
        ) {
            // The pager is pinned to the top of the card and stretched between both sides of its
            // inner padding.
            val pagerRef = createRef()
            ProfileBalancePager(
                modifier = Modifier.constrainAs(pagerRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                balancePackages = balancePackages,
                isVisible = showContent,
                context = context
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProfileBalancePager(
    modifier: Modifier = Modifier,
    balancePackages: List<BalanceUnitDto>,
    isVisible: Boolean,
    context: Context
) {
    // The pager and the indicator share one state, so the active dot follows the page being shown.
    val pagerState = rememberPagerState()
    // Shared by every page: titles start at 14sp and shrink when one overflows; amounts start at 24sp.
    val balanceTitleSize = remember { mutableStateOf(14.sp) }
    val balanceAmountSize = remember { mutableStateOf(24.sp) }
    // Showing and hiding are animated, and while isVisible is false neither the pages nor the
    // indicator are displayed.
    AnimatedVisibility(
        modifier = Modifier.then(modifier),
        visible = isVisible
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The page count follows the list size, so an empty list gives no pages. Each page
            // builds a ProfileBalancePagerItem from the whole list and the shared size states,
            // then calls it with its page index.
            HorizontalPager(
                count = balancePackages.size,
                state = pagerState,
                itemSpacing = 0.dp
            ) { pageIndex ->
                with(ProfileBalancePagerItem(
                    balancePackages,
                    context,
                    balanceTitleSize,
                    balanceAmountSize
                )) { invoke(pageIndex) }
            }
            HeroBannerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .padding(4.dp),
                inactiveColor = AppColors.indicatorInactiveColor,
                activeColor = AppColors.indicatorActiveColor,
                indicatorWidth = 6.dp
            )
        }
    }
}

/**
 * Shows one package's amount and unit side by side, aligned on their text baselines; the unit text
 * is empty when unitType is null.
 */
@Composable
fun BalanceRow(
    dto: BalanceUnitDto,
    titleFontSize: TextUnit,
    textLayoutSize: TextUnit
) {
    // Held in state because the parameter is read-only and this value may be reduced after layout.
    val layoutSize = remember(titleFontSize, dto) { mutableStateOf(titleFontSize) }
    // Only packageLimited == true shows the remaining amount, while false and null both show the
    // limitless setting text.
    val title =
        if (dto.packageLimited == true)
            dto.getRemainingBalanceChunked()
        else
            getStringSetting("balance.limitless.title")
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Text(
                modifier = Modifier
                    .alignByBaseline(),
                text = title,
                color = Color.White,
                fontSize = layoutSize.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.hasVisualOverflow) {
                        // Each overflowing layout cuts the size by 10%, and the new value causes
                        // another layout, so the text keeps shrinking until it fits: 24sp, then
                        // 21.6sp, then 19.44sp. The explicit fontSize overrides the size from the
                        // bold 24 style. Because the state is keyed on titleFontSize and dto, a
                        // new size or package restarts from the given size.
                        layoutSize.value = layoutSize.value * 0.9f
                    }
                },
                style = AppTypographyStyles.getGfBold24(AppTypographyStyles.defaultTypography)
            )
            Text(
                text = dto.unitType ?: "",
                modifier = Modifier
                    .alignByBaseline()
                    .padding(start = 4.dp),
                color = Color.White,
                style = AppTypographyStyles.getGfBold12(AppTypographyStyles.defaultTypography)
            )

        }
    )

}
/**
 * Shows the caption for a package in the theme's title colour.
 */
@Composable
fun BalanceTitle(dto: BalanceUnitDto) {
    // A limited package uses its own title, or empty text when that is null. False or null
    // packageLimited shows the same limitless setting text as BalanceRow.
    val title =
        if (dto.packageLimited == true)
            dto.title ?: ""
        else
            getStringSetting("balance.limitless.title")
    Text(
        text = title,
        color = AppColors.titleColor,
        style = AppTypographyStyles.getGfMedium12(AppTypographyStyles.defaultTypography)
    )
}
