/*
 * Adds one to the stored received-promo count (reading 3 stores 4), then may ask for a Play in-app
 * review. The when subject is fixed at PENNA, so only that switch is checked. When it is enabled,
 * a review flow is requested and ReviewFlowCompleteListener handles the result.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import com.google.android.play.core.review.ReviewManagerFactory
import com.meltemex.gnc2.core.SwitchManager.Companion.RatingType
import kotlinx.coroutines.flow.first

internal suspend inline fun PrivilegeDetailFragment.promoCountAndRatingBlock() {
    appSettings.receivedPromoCount(appSettings.receivedPromoCount.first() + 1)

    val activity = requireActivity()
    when (RatingType.PENNA) {
        RatingType.PENNA -> if (!switchManager.isAppRatingEnabledPenna()) return
        RatingType.GAMES -> if (!switchManager.isAppRatingEnabledGames()) return
        RatingType.CRACK_EXTRA -> if (!switchManager.isAppRatingEnabledExtraCrack()) return
    }

    val reviewManager = ReviewManagerFactory.create(activity)
    reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowCompleteListener(reviewManager, activity))
}
