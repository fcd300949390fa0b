/*
 * Receives a parsed customer check and the card transfer limits, alongside BaseView's progress and
 * failure callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.galrator.CheckCustomerResponse;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;

public interface EnterAmountView extends BaseView{

    void checkCustomerResponse(CheckCustomerResponse checkCustomerResponse);
    void transferLimits(GalratorCardTransferLimit galratorCardTransferLimit);
}
