/*
 * Centers a composable vertically in its ConstraintLayout parent and aligns it to the parent's
 * start edge.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.constraintlayout.compose.ConstrainScope

object ReferralRedeemHintConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }
}
