/*
 * Builds the referral-code redeem screen as three stacked regions in a ConstraintLayout: an image
 * card pinned to the top, a content card stretched between the image and the footer, and a footer
 * holding the code-entry form. The input text, focus handles and length limits live here and are
 * passed down to the form. Because betweenMinMax reads code.value, every change to the code
 * recomposes this function and recomputes the length check.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.gameList.parseIntSetting
import com.meltemex.gnc2.ui.referral.ReferralImage
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun ReferralRedeem(
    fragment: Fragment,
    viewModel: ReferralViewModel
) {
    // Remembered so the typed code survives recomposition; it starts empty, and length 0 is below
    // any minimum of 1 or more, so betweenMinMax begins false.
    val code = remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // A null from parseIntSetting falls back to 6; the minimum reaches the form only through
    // betweenMinMax.
    val minInputLength = parseIntSetting("referral.code.use.min.char") ?: 6
    // Falls back to 15 and is passed to the form directly.
    val maxInputLength = parseIntSetting("referral.code.use.max.char") ?: 15
    // Letters, digits, underscore and hyphen only; the * quantifier also matches an empty string,
    // so length is enforced separately by betweenMinMax.
    val isValidRegex = "^[A-Za-z0-9_-]*$"
    // With the defaults, "ABC12" (5 chars) gives false and "ABC123" (6) gives true; if the
    // settings make min greater than max, the range is empty and this is always false.
    val betweenMinMax = code.value.length in minInputLength..maxInputLength

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (imageRef, contentRef, footerRef) = createRefs()

        Card(
            shape = RoundedCornerShape(MaterialTheme.getSpacing().cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MaterialTheme.getElevation().defaultElevation
            ),
            modifier = Modifier.constrainAs(imageRef) {
                // The image card is pinned to the top with 16dp margins and spans the width
                // between its start and end links.
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            },
        ) {
            ReferralImage(imageUrl = viewModel.redeemDto.page1Content?.imageUrl)
        }
        Card(
            shape = RoundedCornerShape(MaterialTheme.getSpacing().cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            ),
            modifier = Modifier
                .constrainAs(contentRef) {
                // The content card fills whatever height is left between the image and the footer,
                // so a taller footer shrinks it.
                top.linkTo(imageRef.bottom, 16.dp)
                bottom.linkTo(footerRef.top, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
                .fillMaxWidth()
        ) {
            // The scroll state is created above this call with rememberScrollState, so the scroll
            // position is kept across recompositions.
            ReferralRedeemContent(
                scrollState, viewModel, fragment
            )
        }

        Box(
            modifier = Modifier
                .constrainAs(footerRef) {
                    // The footer's placement is delegated to ReferralRedeemBottomConstraint, which
                    // receives the constrain scope.
                    ReferralRedeemBottomConstraint(this)
                }
                .background(Color.Transparent),
            contentAlignment = Alignment.Center) {

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(MaterialTheme.getSpacing().cornerRadius),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                border = BorderStroke(
                    1.dp, AppColors.borderColor
                ),
            ) {
                // The state holder itself is passed, not its current string, so any change to
                // code.value recomposes this screen and refreshes betweenMinMax.
                ReferralRedeemFormContent(
                    code,
                    focusRequester,
                    focusManager,
                    maxInputLength,
                    viewModel,
                    betweenMinMax,
                    isValidRegex,
                    fragment
                )
            }
        }
    }
}
