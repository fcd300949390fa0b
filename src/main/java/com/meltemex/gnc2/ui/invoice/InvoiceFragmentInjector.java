package com.meltemex.gnc2.ui.invoice;

/**
 * Injects the dependencies of an {@link InvoiceFragment}.
 */
public interface InvoiceFragmentInjector {
    /**
     * The object from generatedComponent() is cast to this before injecting.
     */
    void injectInvoiceFragment(InvoiceFragment invoiceFragment);
}
