/*
 * Declares two no-argument operations: fetching transfer limits and checking the customer.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface EnterAmountPresenterInteractor {

    void getTransferLimits();

    void checkCustomer();
}
