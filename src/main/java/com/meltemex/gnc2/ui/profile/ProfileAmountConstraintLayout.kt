/*
 * Renders a profile amount block inside a ConstraintLayout scope supplied by the caller: a title,
 * an optional centered placeholder, an optional amount row with a remote image below it, and a
 * loading indicator. All inputs are fixed at construction, and the layout runs only when the
 * instance is invoked as a composable. Each invocation resets the scope, creates new references,
 * places the children and then compares the scope's helpers hash with its earlier value, calling
 * onHelpersChanged only if the two differ. The file-level suppression lets this code use scope
 * members that are not normally visible outside their library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltemex.gnc2.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.loading.LoadingIndicator
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.defaultTypography
import com.meltemex.gnc2.ui.theme.getGfBold12
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.getGfBold20
import com.meltemex.gnc2.ui.theme.getGfMedium12
import com.sysabex.data.network.dto.startApp.ProfileItemDetail

class ProfileAmountConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val amountItem: ProfileItemDetail?,
    private val showPlaceholder: Boolean,
    private val showContent: Boolean,
    private val isPrepaid: Boolean,
    private val showLoadingState: MutableState<Boolean>,
    private val amount: String?
) {

    @Composable
    operator fun invoke() {
        // Running inside apply lets createRefs, constrainAs and the helpers hash resolve against
        // the caller's scope rather than a new one.
        scope.apply {
            // The hash is read before reset so that the comparison at the end can tell whether
            // this composition changed the constraint helpers.
            val prevHelpersHashCode = helpersHashCode
            // Clearing the scope first keeps constraints from an earlier composition from mixing
            // with the refs created below.
            reset()
            // All five refs are created on every call, even when the placeholder, content or image
            // is not composed, so some refs can go unused.
            val (placeholder, title, content, image, loading) = createRefs()
            Text(
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                text = amountItem?.title.orEmpty(),
                color = AppColors.labelText,
                style = defaultTypography.getGfMedium12()
            )
            // The placeholder and content flags are checked independently, so when both are true,
            // both are anchored directly below the title.
            if (showPlaceholder) {
                Text(
                    modifier = Modifier.constrainAs(placeholder) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    text = amountItem?.placeHolderText.orEmpty(),
                    color = AppColors.labelText,
                    textAlign = TextAlign.Center,
                    style = defaultTypography.getGfBold16()
                )
            }
            if (showContent) {
                Row(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Baseline alignment puts the 20-size amount and the 12-size currency label on
                    // one text line, which verticalAlignment Top would not do.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = amount.orEmpty(),
                        color = Color.White,
                        style = defaultTypography.getGfBold20()
                    )
                    Text(
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 4.dp),
                        text = "bill.amount.currency".getStringSetting(),
                        color = Color.White,
                        style = defaultTypography.getGfBold12()
                    )
                }
                // Prepaid profiles show a larger image with wider padding
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(amountItem?.imageUrl)
                        .build(),
                    contentDescription = amountItem?.title,
                    modifier = Modifier
                        .padding(if (isPrepaid) 8.dp else 4.dp)
                        .size(if (isPrepaid) 96.dp else 32.dp)
                        .constrainAs(image) {
                            // Padding comes before size in the chain, so it sits outside the
                            // image: a prepaid image takes 8+96+8 = 112dp, and any other takes
                            // 4+32+4 = 40dp.
                            top.linkTo(content.bottom)
                            if (isPrepaid) {
                                centerHorizontallyTo(parent)
                            } else {
                                end.linkTo(parent.end)
                            }
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
            // The indicator is always composed, and showLoadingState decides whether it is shown;
            // because it is placed last, it draws above the earlier children.
            LoadingIndicator(
                modifier = Modifier.constrainAs(loading) {
                    centerTo(parent)
                },
                show = showLoadingState
            )
            // The callback fires only when the helpers hash actually changed, so a recomposition
            // that leaves the helpers unchanged does not notify the caller.
            if (helpersHashCode != prevHelpersHashCode) onHelpersChanged()
        }
    }

}
