/*
 * Renders the primary button label from the view model's redeem data in the app's button text
 * color, styled with the getGfMedium12 typography extension.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfMedium12

class ReferralRedeemPrimaryButtonText(
    private val viewModel: ReferralViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // If page1Content, its button or buttonDesc is null, an empty label is shown.
        Text(
            text = viewModel.redeemDto.page1Content?.button?.buttonDesc ?: "",
            color = AppColors.buttonTextColor,
            style = MaterialTheme.typography.getGfMedium12(),
        )
    }
}
