/*
 * Anchors a composable to the bottom of its ConstraintLayout parent and spans it across the parent
 * horizontally.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ReferralRedeemBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
        // fillToConstraints makes the width equal the start-to-end span.
        width = Dimension.fillToConstraints
    }
}
