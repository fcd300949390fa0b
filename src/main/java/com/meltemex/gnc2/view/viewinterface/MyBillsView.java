/*
 * Receives an InvoicesResponse for display, plus BaseView's progress and failure callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.tapimodel.InvoicesResponse;

public interface MyBillsView extends BaseView {

    void showBill(InvoicesResponse response);
}
