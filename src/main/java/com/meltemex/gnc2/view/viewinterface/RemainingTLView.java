/*
 * Receives a RemainingTLResponse through showBill, plus BaseView's progress and failure callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.appmodel.response.RemainingTLResponse;

public interface RemainingTLView extends BaseView{

    void showBill(RemainingTLResponse response);
}
