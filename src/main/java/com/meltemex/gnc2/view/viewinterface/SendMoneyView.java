package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;

public interface SendMoneyView extends BaseView {
    /**
     * Only the transfer limits are delivered to this view.
     */
    void transferLimits(GalratorCardTransferLimit galratorCardTransferLimit);
}
