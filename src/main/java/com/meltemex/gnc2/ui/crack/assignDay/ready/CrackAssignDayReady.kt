/*
 * Shows the assign-day ready screen by passing the host view and the ASSIGN_DAY_READY page info to
 * CrackBackground.
 */
package com.meltemex.gnc2.ui.crack.assignDay.ready

import android.view.View
import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.crack.CrackBackground
import com.meltemex.gnc2.ui.crack.CrackInfo
import com.meltemex.gnc2.ui.crack.CrackPage

@Composable
fun CrackAssignDayReady(view: View) {
    CrackBackground(view, { }, CrackInfo(CrackPage.ASSIGN_DAY_READY))
}
