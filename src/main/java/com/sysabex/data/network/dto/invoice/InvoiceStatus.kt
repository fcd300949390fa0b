/*
 * Names the payment states an invoice can be in.
 */
package com.sysabex.data.network.dto.invoice

enum class InvoiceStatus {
    ACTUAL,
    PAID,
    UNPAID,
    OVERDUE
}
