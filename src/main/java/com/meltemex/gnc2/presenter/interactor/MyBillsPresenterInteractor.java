/*
 * Declares three no-argument bill actions: loading invoices, viewing a bill and paying.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface MyBillsPresenterInteractor extends BasePresenterInteractor {

    public void loadMyInvoices();

    public void viewBill();

    public void payNow();
}
