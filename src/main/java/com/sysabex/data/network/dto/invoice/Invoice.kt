/*
 * Holds one invoice as received from the network, plus mutable chart fields that InvoiceListDto
 * fills in after parsing.
 */
package com.sysabex.data.network.dto.invoice

data class Invoice(
    val invoiceId: String? = null,
    val totalAmount: Double? = null,
    val invoiceDate: String? = null,
    val invoiceStartDate: String? = null,
    val dueDate: String? = null,
    val paidStatus: String? = null,
    val title: String? = null,
    val payUrl: String? = null,
) : IInvoiceChartItem {
    /**
     * These defaults hold only until InvoiceListDto's init overwrites each of them except
     * isSelected.
     */
    override var totalAmountWithUnit: String = ""
    override var isRecent: Boolean = false
    override var isVisible: Boolean = true
    override var monthName: String = ""
    override var monthNameDue: String = ""
    override var percentage: Double = 0.0
    override var dueDateFormatted: String = ""
    override var isSelected: Boolean = false

}
