/*
 * Centers a composable vertically in its ConstraintLayout parent and aligns it to the parent's end
 * edge.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.constraintlayout.compose.ConstrainScope

object ReferralRedeemFooterConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }

}
