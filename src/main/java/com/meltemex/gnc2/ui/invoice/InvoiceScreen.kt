/*
 * Shows a bar row of at most the first six invoices and a detail card for the selected one. The
 * selection lives in a remembered state holding an Invoice, and each Invoice's isSelected flag is
 * kept in step with it. The first pick is the first recent invoice among those six, and a bar
 * click clears every flag in the list before setting its own. The card reads the same state to
 * show details and, for an unpaid invoice, a payment button whose label and URL come from
 * settings.
 */
package com.meltemex.gnc2.ui.invoice

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.invoice.Invoice

@Composable
fun InvoiceScreen(view: View, invoiceList: List<Invoice>, context: Context) {

    // remember has no keys, so this first pick is computed only once, and a new invoiceList passed
    // to the same call keeps the old selection. If none of the first six is recent, the state
    // starts null and no bar is flagged.
    var selectedState = remember {
        mutableStateOf(invoiceList.take(6).firstOrNull { it.isRecent }
            ?.apply { this.isSelected = true })
    }

    Column(
        modifier = Modifier.background(
            color = MaterialTheme.colorScheme.background
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InvoiceHeader(view)

        // fillMaxHeight(0.25f) gives the bars a quarter of the available height, and weight(1f)
        // below splits the width equally, so six invoices get a sixth each.
        Row(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.horizontal,
                    top = MaterialTheme.spacing.vertical,
                    end = MaterialTheme.spacing.horizontal,
                )
                .fillMaxHeight(0.25f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {

            invoiceList.take(6).forEach { invoice ->
                InvoiceBar(
                    invoice,
                    Modifier.weight(1f),
                    {
                        // This clears the flag on the whole list, not only the six shown, so one
                        // invoice stays flagged. Assigning selectedState afterwards makes the
                        // detail card recompose.
                        invoiceList.forEach { it.isSelected = false }
                        invoice.isSelected = true
                        selectedState.value = invoice
                    },
                    context
                )
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box draws this first, so this empty card with rounded top corners is the
            // backdrop that the Column below is drawn over.
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                content = {}
            )

            Column(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.vertical)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The selection is null here when no recent invoice was found and nothing has been
                // tapped yet.
                RecentInvoice(selectedState.value, context)

                Spacer(
                    Modifier.height(MaterialTheme.spacing.vertical)
                )

                // Only an exact "UNPAID" status shows the button, and a null selection hides it.
                if (selectedState.value?.paidStatus == "UNPAID") {
                    PrimaryButton(
                        buttonLabel = getStringSetting("bill.payment.button"),
                        view = view,
                        url = getStringSetting("bill.payment.button.url")
                    )
                }
            }
        }
    }
}
