/*
 * Turns the parsed invoice list into chart-ready data during construction. The two recent-invoice
 * properties are computed from the incoming list first. Init then pads the list, fills each
 * invoice's chart fields in place, and replaces invoiceList with a copy sorted by invoice date,
 * with null dates first. getRecentAmount later reads those properties and the sorted list.
 */
package com.sysabex.data.network.dto.invoice

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltemex.gnc2.ui.gameList.getStringSetting
import java.time.Month
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

data class InvoiceListDto(
    @JsonProperty("invoicesWithBtfInfoResponseList") var invoiceList: List<Invoice>? = null
) : IInvoiceList {

    /**
     * Takes the first UNPAID entry in incoming order, not by date, and never a padding entry.
     */
    val recentInvoiceWithUnpaid: Invoice? = invoiceList?.find { it.paidStatus == "UNPAID" }
    val recentInvoiceWithPaid: Invoice? = invoiceList?.sortedBy { it.invoiceDate }?.lastOrNull()

    init {
        // Null amounts count as zero, and an absent or empty list gives 0.0, zeroing every
        // percentage.
        val maxAmount = invoiceList?.maxOfOrNull { it.totalAmount ?: 0.0 } ?: 0.0
        val newList = invoiceList?.toMutableList() ?: arrayListOf<Invoice>()
        // pad with empty invoices so that there are always at least six entries
        while (newList.size < 6)
            newList.add(Invoice())
        for (invoice in newList) {
            if (maxAmount > 0) {
                // With amounts 50 and 1000, the max is 1000, so 0.05 becomes 0.15 and 1000 stays
                // 1.0.
                val percentage = (invoice.totalAmount ?: 0.0) / maxAmount
                // small amounts get a minimum share so they stay visible
                invoice.percentage = if (percentage < 0.1) percentage + 0.1 else percentage
            } else {
                invoice.percentage = 0.0
            }
            // String.toInstant parses an ISO-8601 instant and throws on other text; padding
            // entries skip parsing.
            val invoiceDate = invoice.invoiceDate?.toInstant()?.toLocalDateTime(TimeZone.currentSystemDefault())
            val dueDate = invoice.dueDate?.toInstant()?.toLocalDateTime(TimeZone.currentSystemDefault())
            invoice.monthName = invoiceDate.toMonthInTurkish()
            invoice.monthNameDue = dueDate.toMonthInTurkish()
            invoice.dueDateFormatted =
                "${dueDate?.date?.dayOfMonth} ${invoice.monthNameDue} ${dueDate?.date?.year}"
            invoice.totalAmountWithUnit =
                "${invoice.totalAmount} ${"bill.amount.currency".getStringSetting()}"
            // Hides padding entries, which carry no amount.
            invoice.isVisible = invoice.totalAmount != null
            // If any unpaid invoice exists, every UNPAID invoice is flagged; otherwise, those
            // sharing the latest date are.
            invoice.isRecent = if (recentInvoiceWithUnpaid != null) {
                recentInvoiceWithUnpaid.paidStatus.equals(invoice.paidStatus)
            } else {
                recentInvoiceWithPaid?.invoiceDate.equals(invoice.invoiceDate)
            }
        }
        this.invoiceList = newList.sortedBy { it.invoiceDate }
    }

    /**
     * Gives the first unpaid amount, or else the latest-dated amount; the padded list is never
     * empty, so last() cannot throw.
     */
    override fun getRecentAmount(): String {
        recentInvoiceWithUnpaid?.totalAmount?.toString()?.let { return it }
        return invoiceList?.sortedBy { it.invoiceDate }?.last()?.totalAmount.toString()
    }

    private fun LocalDateTime?.toMonthInTurkish() = when (this?.month) {
        Month.JANUARY -> "Ocak"
        Month.FEBRUARY -> "Şubat"
        Month.MARCH -> "Mart"
        Month.APRIL -> "Nisan"
        Month.MAY -> "Mayıs"
        Month.JUNE -> "Haziran"
        Month.JULY -> "Temmuz"
        Month.AUGUST -> "Ağustos"
        Month.SEPTEMBER -> "Eylül"
        Month.OCTOBER -> "Ekim"
        Month.NOVEMBER -> "Kasım"
        Month.DECEMBER -> "Aralık"
        else -> ""
    }

}
