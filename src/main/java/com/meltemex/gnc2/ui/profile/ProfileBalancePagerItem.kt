/*
 * Renders one pager page per balance package: a circular chart showing the package's percentage,
 * and beside it a column with the package name, an amount row and a title. The pager calls invoke
 * with a page index, which picks that DTO and passes it to BalanceItem. Both text sizes are
 * MutableState objects supplied by the caller and shared by every page this instance draws, so
 * shrinking the title on one page shrinks it on all of them. Title layout callbacks write the
 * smaller size back into that state, which recomposes the Text with it.
 */
package com.meltemex.gnc2.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.PagerScope
import com.meltemex.gnc2.ui.chart.CircularChart
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.sysabex.data.network.dto.balance.BalanceUnitDto

internal class ProfileBalancePagerItem(
    private val balancePackages: List<BalanceUnitDto>,
    private val context: Context,
    private val balanceTitleSize: MutableState<TextUnit>,
    private val balanceAmountSize: MutableState<TextUnit>
) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // page must be within 0 until balancePackages.size, or list indexing throws
        // IndexOutOfBoundsException, so the pager's page count has to match this list.
        val item = balancePackages[page]
        BalanceItem(item, context)
    }

    @Composable
    private fun BalanceItem(
        item: BalanceUnitDto,
        context: Context
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
        ) {
            val (chartRef, amountBoxRef) = createRefs()

            // Padding comes after constrainAs, so the 16dp is part of the chart's laid-out box and
            // also forms the gap before the amount column linked to its end.
            CircularChart(
                item.getPercentage(),
                48.dp, 12.dp, 12.dp, 0.dp,
                Modifier
                    .constrainAs(chartRef) { balanceIconConstraint() }
                    .padding(16.dp),
                context
            )

            Column(
                Modifier
                    .constrainAs(amountBoxRef) {
                        constrainAmountTo(chartRef)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null package name shows as empty text. fontSize reads balanceTitleSize, so
                // each overflow write recomposes this Text smaller: 20sp overflowing twice becomes
                // 18sp, then 16.2sp. remember keeps one callback instance across recompositions.
                Text(
                    text = item.balancePackageName.orEmpty(),
                    color = Color.White,
                    fontSize = balanceTitleSize.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    onTextLayout = remember { onTitleTextLayout(balanceTitleSize) },
                    style = AppTypographyStyles.getGfMedium14(AppTypographyStyles.defaultTypography)
                )
                // Both sizes are read here as plain values, so a change to either state recomposes
                // this call with the new size.
                BalanceRow(item, balanceAmountSize.value, balanceTitleSize.value)
                BalanceTitle(item)
            }
        }
    }
}

/** The chart sits at the start of the page, centred on its height. */
private fun ConstrainScope.balanceIconConstraint() {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

/** The amount column follows the chart, centred on the chart's height. */
private fun ConstrainScope.constrainAmountTo(chart: ConstrainedLayoutReference) {
    // Because top and bottom both link to the chart, the column is centred on the chart's height,
    // not the parent's.
    start.linkTo(chart.end)
    top.linkTo(chart.top)
    bottom.linkTo(chart.bottom)
}

/** Shrinks the shared title size by a tenth each time a title overflows its bounds. */
private fun onTitleTextLayout(titleSize: MutableState<TextUnit>): (TextLayoutResult) -> Unit = { result ->
    if (result.hasVisualOverflow) titleSize.value = titleSize.value * 0.9f
}
