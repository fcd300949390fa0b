/*
 * Places the title between the settings icon and whichever trailing reference is passed in,
 * anchored to the parent's top.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AppSettingIconConstraints(
    private val icSetting: ConstrainedLayoutReference,
    private val icNextRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top)
        start.linkTo(icSetting.end)
        end.linkTo(icNextRef.start)
        // With fillToConstraints, the width is the gap between the two links rather than the
        // text's own width, so a long title cannot overlap the trailing element.
        width = Dimension.fillToConstraints
    }
}
