/*
 * Builds the body of a privilege detail card as a composable ColumnScope lambda. A doodle
 * background fills a Box, and a ConstraintLayout of the same size stacks an image at the top, a
 * footer column of up to two buttons at the bottom, and the description stretched between them. A
 * null privilege leaves the image URL and title null, the description text empty and both button
 * arguments null.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto

/**
 * The returned lambda holds the UI; it runs only when the caller invokes it inside a ColumnScope.
 */
@Composable
fun privilegeDetailCardContent(
    privilege: PrivilegeDetailDto?,
    fragment: PrivilegeDetailFragment,
    promoCode: String?
): @Composable ColumnScope.() -> Unit = {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared first, so it draws beneath the ConstraintLayout.
        DoodleBackground(
            modifier = Modifier
                .fillMaxSize()
        )

        // matchParentSize takes the Box's size without adding to its measurement, so the
        // background sets the card's area.
        ConstraintLayout(
            modifier = Modifier.matchParentSize()
        ) {
            val (imageRef, descriptionRef, footerRef) = createRefs()

            PrivilegeImage(
                url = privilege?.imageUrl,
                description = privilege?.title,
                modifier = Modifier.constrainAs(imageRef) {
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
            )

            fragment.PrivilegeDescription(
                modifier = Modifier.constrainAs(descriptionRef) {
                    top.linkTo(imageRef.bottom, 8.dp)
                    bottom.linkTo(footerRef.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                    // Both dimensions fill their constraints, so the description takes all space
                    // left between the image bottom and the footer top.
                    height = Dimension.fillToConstraints
                },
                text = privilege?.detailDescription ?: "",
            )

            Column(
                modifier = Modifier
                    .constrainAs(footerRef) {
                        // Only the bottom is linked; fillMaxWidth with the 16dp side padding sets
                        // its width instead of start/end links.
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                    }
                    .background(Color.Transparent)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 2.dp,
                        bottom = 8.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.buttonSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // Called in this order, so the first button sits above the second, separated by
                // buttonSpacing.
                fragment.SetPrivilegeDetailButton(privilege?.firstButton, promoCode)
                fragment.SetPrivilegeDetailButton(privilege?.secondButton, promoCode)
            }
        }
    }
}
