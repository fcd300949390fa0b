/*
 * Works like EnterAmountView, except that the customer check arrives as a raw okhttp ResponseBody
 * instead of a parsed CheckCustomerResponse.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;

import okhttp3.ResponseBody;

public interface SelectAmountView extends BaseView
{
    void checkCustomerResponse(ResponseBody lookupGalratorUser);
    void transferLimits(GalratorCardTransferLimit galratorCardTransferLimit);
}
