/*
 * Contract for a list that reports its most relevant amount as text.
 */
package com.sysabex.data.network.dto.invoice

interface IInvoiceList {

    fun getRecentAmount(): String
}
