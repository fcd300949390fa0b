/*
 * Mutable display state for one invoice chart bar: labels, bar-height fraction and flags.
 */
package com.sysabex.data.network.dto.invoice

interface IInvoiceChartItem {
    var totalAmountWithUnit: String

    var isRecent: Boolean
    var isVisible: Boolean
    var monthName: String
    var monthNameDue: String
    var percentage: Double
    var dueDateFormatted: String
    var isSelected: Boolean
}
