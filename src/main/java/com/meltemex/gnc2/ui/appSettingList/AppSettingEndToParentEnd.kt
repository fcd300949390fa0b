/*
 * Pins a composable to the parent's end edge and centres it vertically by linking both its top and
 * bottom to the parent.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.constraintlayout.compose.ConstrainScope

object AppSettingEndToParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = with(constraintScope) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
