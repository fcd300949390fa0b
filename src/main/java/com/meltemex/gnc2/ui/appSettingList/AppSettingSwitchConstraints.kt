/*
 * Places the description between the settings icon and a trailing reference, anchored to the
 * parent's bottom. Despite the parameter name, Text and Point rows pass the arrow reference here,
 * not a switch.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AppSettingSwitchConstraints(
    private val icSetting: ConstrainedLayoutReference,
    private val switchRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(icSetting.end)
        end.linkTo(switchRef.start)
        bottom.linkTo(parent.bottom)
        // Bounds the width to the gap between the icon and the trailing element.
        width = Dimension.fillToConstraints
    }
}
