package com.meltemex.gnc2.ui.crack.regular.home

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout

/** Today's crack page: the title, description and crack day over the egg; tapping the egg cracks it. */
@Composable
fun CrackRegular(crackDay: String?, crackExtra: Boolean, toInfoScreen: () -> Unit) {
    CrackRegularBackground(
        content = {
            ConstraintLayout {
                CrackRegularConstraintContent(this, {}, crackExtra, crackDay.orEmpty())()
            }
        },
        onResult = toInfoScreen
    )
}
