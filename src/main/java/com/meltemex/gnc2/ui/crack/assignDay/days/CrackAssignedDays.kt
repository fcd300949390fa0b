/*
 * Builds the assigned-days page by handing a centred column to CrackBackground and tagging it with
 * CrackPage.ASSIGNED_DAY, which tells the background which egg section to draw. The column holds a
 * title read from string settings, with CrackSideDays below it. CrackSideDays gets the day data
 * from crackDayDto.
 */
package com.meltemex.gnc2.ui.crack.assignDay.days

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.crack.CrackBackground
import com.meltemex.gnc2.ui.crack.CrackInfo
import com.meltemex.gnc2.ui.crack.CrackPage
import com.meltemex.gnc2.ui.crack.CrackSideDays
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.druk32
import com.sysabex.data.network.dto.crack.CrackDayDto

/** The two crack days the egg revealed, over the cracked eggs and the button to the crack page. */
@Composable
fun CrackAssignedDays(crackDayDto: CrackDayDto?, view: View) {
    // CrackBackground takes the view first, the content lambda second and the page info third.
    // crackDayDto may be null, and this function passes it on to CrackSideDays without checking
    // it.
    CrackBackground(view, {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title comes from string settings by key, so its wording can change without
            // touching this layout.
            Text(
                text = getStringSetting("crack.assigned.days.title"),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.druk32
            )
            CrackSideDays(Modifier.fillMaxWidth(), crackDayDto)
        }
    }, CrackInfo(CrackPage.ASSIGNED_DAY))
}
