/*
 * Renders the picked invoice as four stacked texts on the background colour, taking fixed labels
 * from getStringSetting and the values from the Invoice DTO.
 */
package com.meltemex.gnc2.ui.invoice

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.gfBold20
import com.meltemex.gnc2.ui.theme.gfMedium14
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.invoice.Invoice

/**
 * The details of the invoice picked in the bar chart: its title, amount, due date and whether it
 * is paid. Nothing is shown while no invoice is picked.
 */
@Composable
fun RecentInvoice(invoice: Invoice?, context: Context) {
    // Returning before the Column is emitted means a null invoice leaves no empty padded space
    // behind.
    invoice ?: return
    Column(modifier = Modifier.padding(MaterialTheme.spacing.medium)) {
        // A null title falls back to the generic text under the bill.recent.title key.
        Text(
            text = invoice.title ?: getStringSetting("bill.recent.title"),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.gfMedium14
        )
        Text(
            text = invoice.totalAmountWithUnit,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.gfBold20
        )
        // The due-date label and the already formatted date are joined with one space.
        Text(
            text = getStringSetting("bill.due.date.title") + " " + invoice.dueDateFormatted,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.gfMedium14
        )
        // Only the exact string UNPAID picks the unpaid text; any other value, including null or a
        // differently cased one, shows the paid text.
        Text(
            text = getStringSetting(if (invoice.paidStatus == "UNPAID") "bill.status.unpaid" else "bill.status.paid"),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.gfMedium14
        )
    }
}
