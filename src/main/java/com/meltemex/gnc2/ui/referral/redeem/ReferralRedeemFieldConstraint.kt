/*
 * Places the input field below the referenced hint, stretches it down to the parent's bottom and
 * aligns it to the parent's start.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ReferralRedeemFieldConstraint(
    private val hintRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        top.linkTo(hintRef.bottom)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        // The height equals the gap between the hint's bottom and the parent's bottom.
        height = Dimension.fillToConstraints
    }
}
