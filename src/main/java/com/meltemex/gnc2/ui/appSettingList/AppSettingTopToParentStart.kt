/*
 * Pins a composable to the parent's start edge and centres it vertically by linking top and bottom
 * to the parent.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.constraintlayout.compose.ConstrainScope

object AppSettingTopToParentStart : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
    }
}
