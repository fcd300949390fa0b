/*
 * Pins a composable to the top-start corner of its ConstraintLayout parent and leaves its other
 * edges unconstrained.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.constraintlayout.compose.ConstrainScope

object ReferralRedeemTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

}
