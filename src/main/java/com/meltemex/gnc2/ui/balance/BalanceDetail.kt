/*
 * Renders one balance package as a row. On the left is a circular chart of getPercentage(). Beside
 * it is a column with the package name, then either the remaining and full amounts or the
 * limitless title, then the end date when one is set.
 */
package com.meltemex.gnc2.ui.balance

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.chart.CircularChart
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.gfMedium12
import com.meltemex.gnc2.ui.theme.gfMedium14
import com.sysabex.data.network.dto.balance.BalanceUnitDto

/**
 * One package of the balance list: its chart, its name and what is left of it. A package without
 * a limit shows the limitless title in place of the amounts.
 */
@Composable
fun BalanceDetail(balanceUnit: BalanceUnitDto, context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The four dp values are passed by position, so their order must match CircularChart's
        // parameter list; the 16.dp end padding separates the chart from the text column.
        CircularChart(
            balanceUnit.getPercentage(),
            48.dp, 12.dp, 12.dp, 0.dp,
            Modifier.padding(end = 16.dp),
            context
        )
        Column {
            // A null package name is shown as an empty line rather than as the text "null".
            Text(
                text = balanceUnit.balancePackageName.orEmpty(),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.gfMedium14
            )
            // Amounts are shown only when packageLimited == true; both false and null show the
            // limitless title. For example, if the two getters return "3 GB" and "10 GB", the line
            // reads "3 GB / 10 GB".
            Text(
                text = if (balanceUnit.packageLimited == true)
                    "${balanceUnit.getRemainingBalanceWithUnit()} / ${balanceUnit.getFullBalanceWithUnit()}"
                else
                    getStringSetting("balance.limitless.title"),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.gfBold16
            )
            // The date line is left out when endDate is null; otherwise the setting's title and
            // the date are joined with one space, and the date appears exactly as the DTO holds
            // it.
            balanceUnit.endDate?.let {
                Text(
                    text = getStringSetting("balance.end.date.title") + " " + it,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.gfMedium12
                )
            }
        }
    }
}
