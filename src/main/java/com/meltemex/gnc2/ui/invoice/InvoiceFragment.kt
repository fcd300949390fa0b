/*
 * Loads the invoice list through the view model, then hands each emitted state of invoiceListState
 * to an InvoiceStateCollector bound to this fragment, which swaps the Compose content for loading,
 * success or error.
 */
package com.meltemex.gnc2.ui.invoice

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentInvoiceBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InvoiceFragment :
    Hilt_InvoiceFragment<FragmentInvoiceBinding>(R.layout.fragment_invoice) {

    private val viewModel: InvoiceViewModel by viewModels()

    override fun getScreenName(): String {
        return deeplinkPath
    }

    private val deeplinkPath: String = DeeplinkTypes.INVOICE.path

    override fun setupViews() {
        // The request is started before collection is set up, so the collector may first see a
        // state already produced by this call.
        viewModel.getInvoiceList()

        launchCoroutineRepeatOnLifecycle {
            viewModel.invoiceListState.collect(InvoiceStateCollector(this@InvoiceFragment))
        }
    }
}
