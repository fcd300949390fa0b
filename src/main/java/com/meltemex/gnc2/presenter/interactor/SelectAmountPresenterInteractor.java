/*
 * Declares a transfer-limit lookup for an msisdn and a no-argument customer check;
 * EnterAmountPresenterLayer implements it.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface SelectAmountPresenterInteractor {

    void getTransferLimits(String msisdn);

    void checkCustomer();
}
