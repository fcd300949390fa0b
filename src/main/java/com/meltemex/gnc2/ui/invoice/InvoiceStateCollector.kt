/*
 * Turns each ResponseState from the invoice flow into Compose content on the fragment's binding.
 * Every branch first rebinds composeLoader with one of the fragment's loading lambdas. On success
 * it fills composeView with the invoice screen, and on error it fills composePopup with a popup.
 * If the binding is null, nothing is bound.
 */
package com.meltemex.gnc2.ui.invoice

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.invoice.InvoiceListDto
import kotlinx.coroutines.flow.FlowCollector

class InvoiceStateCollector<T>(private val fragment: InvoiceFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type parameter is unchecked, so a value that is not a ResponseState throws
        // ClassCastException here.
        val state = value as ResponseState<*>
        // bindCompose is declared on the fragment, so it needs the fragment in scope
        with(fragment) {
            when (state) {
                is ResponseState.Loading -> {
                    fragment.binding?.composeLoader?.bindCompose(loadingDialogShownLambda)
                }
                is ResponseState.Success -> {
                    fragment.binding?.composeLoader?.bindCompose(loadingDialogLambda1)
                    fragment.binding?.composeView?.bindCompose {
                        // A null response, or a null invoiceList, falls back to an empty list.
                        val invoiceList = (state.response as InvoiceListDto?)?.invoiceList ?: emptyList()
                        InvoiceScreen(
                            view = fragment.requireView(),
                            invoiceList = invoiceList,
                            context = fragment.requireContext()
                        )
                    }
                }
                is ResponseState.Error -> {
                    fragment.binding?.composeLoader?.bindCompose(loadingDialogLambda2)
                    fragment.binding?.composePopup?.bindCompose {
                        // The dialog state starts as true, so the popup is visible as soon as it
                        // is composed.
                        fragment.ShowPopup(state.popup, showDialog = mutableStateOf(true))
                    }
                }
                else -> {
                    // Any other ResponseState subtype only logs and leaves the current views as
                    // they are.
                    Log.d("InvoiceFragment", "collectInvoiceList: ")
                }
            }
        }
    }
}
