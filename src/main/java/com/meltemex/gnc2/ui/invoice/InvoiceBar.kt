/*
 * Draws one invoice as a vertical bar above its month name inside a ConstraintLayout. InvoiceBar
 * creates the two constraint references and passes them to Bar, so that the bar is bounded below
 * by the title's top edge. The bar's height is the invoice's percentage of the available height,
 * and its colours depend on both selection and dark mode. The title shrinks its own font while it
 * wraps, which feeds back through Compose state into another layout pass.
 */
package com.meltemex.gnc2.ui.invoice

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.gfMedium10
import com.meltemex.gnc2.ui.theme.gfMedium12
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.invoice.Invoice
import unnamed.linkEndToParentEnd
import unnamed.linkEndToParentStart

/**
 * Must be called inside the ConstraintLayout that owns barRef and barTitleRef, because the bar's
 * bottom is linked to the title's top. Clicks reach onClick only while invoice.isVisible is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConstraintLayoutScope.Bar(
    onClick: () -> Unit = {},
    invoice: Invoice,
    barRef: ConstrainedLayoutReference,
    barTitleRef: ConstrainedLayoutReference,
    context: Context
) {

    // Dark mode: a selected bar gets primary with onPrimary text, and an unselected one gets
    // surface with primary text.
    val cardBackgroundDark = if (invoice.isSelected) AppColors.primary else AppColors.surface
    // Light mode swaps the roles: a selected bar is onPrimary with textColor text, and an
    // unselected one is textColor with onPrimary text.
    val cardBackgroundLight = if (invoice.isSelected) AppColors.onPrimary else AppColors.textColor
    val textColorNight = if (invoice.isSelected) AppColors.onPrimary else AppColors.primary
    val textColorDay = if (invoice.isSelected) AppColors.textColor else AppColors.onPrimary

    val cardBackground = if (context.isDarkMode()) cardBackgroundDark else cardBackgroundLight

    Card(
        onClick = {
            if (invoice.isVisible) {
                onClick()
            }
        },
        modifier = Modifier
            .fillMaxHeight(invoice.percentage.toFloat())
            .constrainAs(barRef) {
                // Bar grows upwards from the month title
                linkTo(
                    top = parent.top,
                    bottom = barTitleRef.top,
                    bias = 1f
                )
            },
        shape = RoundedCornerShape(6.dp),
        backgroundColor = cardBackground
    ) {

        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {

            // The amount is pinned to the bar's bottom edge on one line, so a short bar shows it
            // nearest the month title.
            Text(
                text = invoice.totalAmountWithUnit,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = MaterialTheme.spacing.medium),
                color = if (context.isDarkMode()) textColorNight else textColorDay,
                maxLines = 1,
                style = AppTypographyStyles.defaultTypography.gfMedium10
            )
        }
    }
}

@Composable
fun InvoiceBar(
    invoice: Invoice,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    context: Context,
) {
    // Held in remembered state so each shrink in onTextLayout recomposes the title at the new
    // size.
    var barTitleSize by remember { mutableStateOf(12.sp) }

    // At alpha 0 a hidden invoice is still measured and keeps its slot, so neighbouring bars do
    // not shift.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp)
            .fillMaxHeight()
            .alpha(if (invoice.isVisible) 1f else 0f)
            .then(modifier)
    ) {
        val (barRef, barTitleRef) = createRefs()


        Bar(
            onClick = onClick,
            invoice = invoice,
            barRef = barRef,
            barTitleRef = barTitleRef,
            context = context
        )


        Text(
            modifier = Modifier
                .constrainAs(barTitleRef) {
                    // The title's bottom anchor goes into linkBottomToParentBottom, and the start
                    // anchor it returns is then passed through linkEndToParentStart and
                    // linkEndToParentEnd.
                    linkEndToParentEnd(linkEndToParentStart(linkBottomToParentBottom(bottom)))
                }
                .padding(vertical = MaterialTheme.spacing.small),
            text = invoice.monthName,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = barTitleSize,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.gfMedium12,
            onTextLayout = { textLayoutResult ->
                // Shrink the month title while it wraps onto more than one line
                if (textLayoutResult.lineCount - 1 >= 1) {
                    // Each pass that still lays out two or more lines scales the size by 0.9, for
                    // example 12sp to 10.8sp to 9.72sp, until the text fits on one line.
                    barTitleSize *= .9f
                }
            }
        )
    }
}

/** Links the given bottom anchor to the parent's bottom and hands on this scope's start anchor. */
private fun ConstrainScope.linkBottomToParentBottom(bottom: HorizontalAnchorable): VerticalAnchorable {
    // Linking here, before returning, means the bottom constraint is already set when the caller
    // chains on the start anchor.
    bottom.linkTo(parent.bottom)
    return start
}
