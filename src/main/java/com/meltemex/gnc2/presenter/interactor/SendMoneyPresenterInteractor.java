/*
 * Single operation fetching transfer limits for a given msisdn.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface SendMoneyPresenterInteractor {

    void getTransferLimits(String msisdn);
}
